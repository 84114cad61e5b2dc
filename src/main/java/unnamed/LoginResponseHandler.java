/*
 * Handles a login reply frame: it sets the opcode, skips a leading short, copies the next 256
 * bytes and, unless the frame is the last one, decodes them through DigestHolder. It then clears
 * the current session's pending value and asks the shared action dispatcher to open a LOGIN
 * connection to the login session's host and port.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LoginResponseHandler extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buf, int bufSize, boolean isLastFrame, int frameFlags) {
        opcode = -28666;
        if (buf == null) {
            new ActivityCallbacks3().onActivityPrePaused(new Activity());
            return;
        }

        buf.getShort();

        // The buffer must hold at least 256 more bytes, or get throws BufferUnderflowException.
        byte[] keyBytes = new byte[256];
        if (buf == null) {
            new PaintHelper().getTrimPathOffset();
            return;
        }
        buf.get(keyBytes);

        if (isLastFrame) {
            return;
        }

        MessageDigest digest = DigestHolder.digest;
        DigestHolder.decode(keyBytes, 256, 2);

        ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;
        SocketSession session = actionDispatcher.session;
        if (session != null) {
            session.pending = null;
        }

        String username = GameLauncher.loginSession.host;
        int userId = GameLauncher.loginSession.loginPort;
        ConnectionType action = ConnectionType.LOGIN;
        Dispatcher dispatcher = GameLauncher.dispatcher;
        ConnectCallback callback = new ConnectCallback();
        // The same logout task is passed for both timer arguments.
        LogoutTask logoutTask = GameLauncher.logoutTask;
        LogoutTask ioThreadTimer = logoutTask;

        if (actionDispatcher == null) {
            new LinearLayoutManager()._͕̤́();
            return;
        }

        actionDispatcher.connect(
                username,
                userId,
                action,
                dispatcher,
                callback,
                logoutTask,
                ioThreadTimer
        );
    }
}

/*
 * Runnable that installs a fresh SocketSession on the dispatcher when run. It copies its captured
 * name, flags, header, writer and three callbacks into that session, then gives it an input source
 * and a working byte buffer sized from the dispatcher's settings. Once the session is ready, it
 * posts a ShowConnectingDialog task to GameLauncher.dispatcher. The constructor only captures
 * values, and each run replaces any session the dispatcher held before.
 */
package unnamed;

import android.app.Activity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public final class LoadTask implements Runnable {
    public final ActionDispatcher2 dispatcher;
    public final String name;
    public final int flags;
    public final ConnectionType header;
    public final SocketWriter writer;
    public final Runnable onSuccess;
    public final Runnable onFailure;
    public final Runnable onCancel;

    public LoadTask(ActionDispatcher2 dispatcher, String name, int flags, ConnectionType header,
                    SocketWriter writer, Runnable onSuccess, Runnable onFailure, Runnable onCancel) {
        super();
        this.dispatcher = dispatcher;
        this.name = name;
        this.flags = flags;
        this.header = header;
        this.writer = writer;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onCancel = onCancel;
    }

    @Override
    public final void run() {
        SocketSession session = new SocketSession();
        this.dispatcher.session = session;
        session.name = this.name;
        session.flags = this.flags;
        session.header = this.header;
        // A null writer falls back to GameLauncher.dispatcher, so the session gets a writer
        // whenever that static is set.
        session.writer = this.writer == null ? GameLauncher.dispatcher : this.writer;
        session.onSuccess = this.onSuccess;
        session.onFailure = this.onFailure;
        session.onCancel = this.onCancel;
        System.currentTimeMillis();
        this.dispatcher.session.source = new BufferSource(this.dispatcher.capacity);
        SocketSession target = this.dispatcher.session;
        ByteBuffer buffer = ByteBuffer.allocate(this.dispatcher.bufferLength);
        // Little-endian order stores multi-byte values low byte first; the buffer starts with
        // bufferLength zero bytes.
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        if (buffer == null) {
            new FlagHolder().setFlag(false);
            return;
        }
        ByteBuffer ordered = buffer.order(order);
        if (ordered == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityDestroyed(activity);
            return;
        }
        // Calling position through the Buffer type binds to Buffer.position(int), which returns
        // Buffer, hence the cast back to ByteBuffer.
        target.buffer = (ByteBuffer) ((Buffer) ordered).position(0);
        Objects.requireNonNull(this.dispatcher.session);
        Dispatcher defaultTarget = GameLauncher.dispatcher;
        ShowConnectingDialog task = new ShowConnectingDialog();
        if (defaultTarget == null) {
            new ViewAnimator().setRotation(8.0E-45F);
            return;
        }
        defaultTarget.post(task);
    }
}

/*
 * Builds a version packet whose value and payload depend on the login session's version code; each
 * version number is written one less than given.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ClientVersionPacket extends AbstractShortHolder {

    public ClientVersionPacket(int clientVersion, int clientSubVersion, int patchVersion) {
        // Codes at or above this get value 2007 plus sub-version and patch bytes; lower codes get
        // 258 and the main version only.
        if (GameLauncher.loginSession.versionCode >= 20090603) {
            super.value = 2007;
            buffer.putInt(clientVersion - 1);
            buffer.put((byte) (clientSubVersion - 1));
            buffer.put((byte) (patchVersion - 1));
            return;
        }

        super.value = 258;
        buffer.putInt(clientVersion - 1);
    }

}

/*
 * Builds an outgoing packet: a name encoded by DigestHolder.encode(name, 3, 24), followed by
 * slotId, class_id and level. The packet id stored in value and any filler after the name depend
 * on the session version.
 */
package unnamed;

public final class NameSetPacket extends AbstractShortHolder {
    public NameSetPacket(String name, byte slotId, short level, short class_id) {

        // Sessions with major version 3 and a versionCode of at least 20120307 use id 2416 and no
        // filler. All other sessions use id 103 and add six bytes of 5.
        if (GameLauncher.loginSession.majorVersion == 3 && GameLauncher.loginSession.versionCode >= 20120307) {
            value = 2416;
            buffer.put(DigestHolder.encode(name, 3, 24));
        } else {
            value = 103;
            buffer.put(DigestHolder.encode(name, 3, 24));
            buffer.put((byte) 5);
            buffer.put((byte) 5);
            buffer.put((byte) 5);
            buffer.put((byte) 5);
            buffer.put((byte) 5);
            buffer.put((byte) 5);
        }

        buffer.put(slotId);
        // class_id is written before level, the reverse of the constructor's parameter order.
        buffer.putShort(class_id);
        buffer.putShort(level);
    }
}

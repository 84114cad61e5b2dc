/*
 * Builds outgoing packets. Every constructor stores a packet id in the inherited value field, and
 * most append a payload to the inherited buffer. A type argument picks among layouts that share
 * one parameter shape. Strings go through DigestHolder.encode at fixed widths, some fields are
 * read from GameLauncher state, and one form carries a hash of the session key made by the native
 * library. Several constructors reject a zero argument by throwing NullPointerException, then
 * write the argument minus one.
 */
package unnamed;

import com.roworkshop.ro.natives;

/** Outgoing packet; each constructor sets the packet id and writes the payload. */
public final class PacketWriter extends AbstractShortHolder
{
    /**
     * Types 8, 15, 10 and 11 send only the id. Type 2 appends the current time cut to an int.
     * Every other type sends the session id and key hash.
     */
    public PacketWriter(int type) {
        switch(type) {
            case 2: {
                value = -28664;
                buffer.putInt((int) GameLauncher.currentTime());

                return;
            }

            case 8: {
                value = 536;

                return;
            }

            case 15: {
                value = 227;

                return;
            }

            case 20: {
                value = 596;
                buffer.put((byte) 0);

                return;
            }

            case 10: {
                value = 658;

                return;
            }

            case 11: {
                value = 535;

                return;
            }

            default: {
                // The session is marked not ready before its id and hash are written.
                GameLauncher.dispatcher.channel.session.setReady(false);
                value = -28639;
                buffer.putInt(GameLauncher.dispatcher.channel.session.sessionId);

                // Hash derived from the session key by the native library
                byte[] hash = new byte[32];
                Session session = GameLauncher.dispatcher.channel.session;
                byte[] key = session.sessionKey;
                // With no session key the 32-byte hash is left unfilled but still appended, so the
                // payload length stays fixed.
                if(key != null) {
                    natives.procpacketsend(key, key.length, session.keySeed, hash, 0);
                }
                buffer.put(hash);
            }
        }
    }

    /**
     * Every branch writes the int. Type 27 then pads with eight zero bytes.
     */
    public PacketWriter(int value, int type) {
        switch(type) {
            case 25: {
                this.value = 337;
                buffer.putInt(value);

                return;
            }

            case 27: {
                this.value = 360;
                buffer.putInt(value);
                buffer.put(new byte[8]);

                return;
            }

            default: {
                this.value = 2602;
                buffer.putInt(value);
            }
        }
    }

    public PacketWriter(int first, int second, int type) {
        switch(type) {
            case 13: {
                value = 294;
                // The short holds first plus two, so first = 5 is sent as 7. A first of 32766 or
                // more wraps when cast to short.
                buffer.putShort((short) (first + 2));
                buffer.putInt(second);

                return;
            }

            case 22: {
                value = 515;
                buffer.putInt(first);
                buffer.putInt(second);

                return;
            }

            default: {
                value = 295;
                buffer.putShort((short) (first + 2));
                buffer.putInt(second);
            }
        }
    }

    public PacketWriter(int value, boolean flag, int type) {
        // Type 28 gets id 363 and any other type 370. The flag is sent as a full int, 1 or 0.
        if(type == 28) {
            this.value = 363;
        }
        else {
            this.value = 370;
        }
        buffer.putInt(value);
        buffer.putInt(flag ? 1 : 0);
    }

    public PacketWriter(int chatroomSize, boolean isHidden, byte[] password, String title) {
        this.value = 213;

        // The password field has a fixed width of 8 bytes. Any other length throws AudioException
        // before anything is written.
        if(password.length != 8)
            throw new AudioException("Invalid chatroom password length " + password.length);

        buffer.putShort((short) chatroomSize);
        // The byte is inverted: a hidden room sends 0 and a public one sends 1.
        buffer.put     ((byte) (isHidden ? 0 : 1));
        buffer.put     (password);
        buffer.put(DigestHolder.encodeOptional(title, 3, false));
        flag = true;
    }

    public PacketWriter(String text, int type) {
        switch(type) {
            case 24: {
                this.value = 357;
                buffer.putInt(GameLauncher.instance.accountId);
                buffer.put(DigestHolder.encode(text, 3, 24));

                return;
            }

            case 29: {
                this.value = 345;
                // Type 29 places the session id and the current x and y before a 40-wide text
                // field.
                buffer.putInt(GameLauncher.dispatcher.session.id);
                buffer.putInt(GameLauncher.position.x);
                buffer.putInt(GameLauncher.position.y);
                buffer.put(DigestHolder.encode(text, 3, 40));

                return;
            }

            default: {
                this.value = 512;
                buffer.put(DigestHolder.encode(text, 2, 24));
            }
        }
    }

    public PacketWriter(String username, String password, int gameVersion, byte gameEdition, int type) {
        // Type 6 is the short form. Other types append the device name in a 16-wide field, the MAC
        // address with colons removed in a 13-wide field, and one zero byte.
        if(type == 6) {
            this.value = 100;

            buffer.putInt(gameVersion);
            buffer.put(DigestHolder.encode(username, 2, 24));
            buffer.put(DigestHolder.encode(password, 2, 24));
            buffer.put(gameEdition);

            return;
        }

        // This form's id is this build's own, shared with the stand-in server.
        this.value = 0x1403;
        buffer.putInt(gameVersion);
        buffer.put(DigestHolder.encode (username  , 2, 24));
        buffer.put(DigestHolder.encode (password  , 2, 24));
        buffer.put(gameEdition);
        buffer.put(DigestHolder.encode (StringTable.getDeviceName(), 2, 16));
        buffer.put(DigestHolder.encode((StringTable.getMacAddress()).replace(":", ""), 2, 13));
        buffer.put(new byte[1]);
    }

    public PacketWriter(byte value) {
        this.value = 16;
        buffer.put(value);
    }

    public PacketWriter(int first, int second, boolean flag) {
        this.value = 520;
        buffer.putInt(first);
        buffer.putInt(second);
        buffer.putInt(flag ? 1 : 0);
    }

    public PacketWriter(int value, String unused) {
        this.value = 217;
        buffer.putInt(value);
        buffer.put(DigestHolder.encode("", 3, 8));
    }

    public PacketWriter(int index, ArrayPool unused1) {
        this.value = 191;
        // A zero index raises NullPointerException.
        if(index == 0) throw null;

        // Index 34 is skipped
        int newIndex = index - 1;
        // Wire byte 34 is never produced. Index 34 sends 33, and index 35 sends 35.
        int value = newIndex >= 34 ? newIndex + 1 : newIndex;
        buffer.put((byte) value);
    }

    public PacketWriter(int value, ArrayPool x2, ArrayPool x3) {
        this.value = 2428;
        if(value == 0) throw null;
        // Value 1 is sent as 0. A value over 32768 wraps in the short.
        buffer.putShort((short) (value - 1));
    }

    public PacketWriter(int value, ArrayPool x2, ArrayPool x3, ArrayPool x4) {
        this.value = 335;
        if(value == 0) throw null;
        buffer.putInt(value - 1);
    }

    public PacketWriter(String itemName, int amount, int option) {
        this.value = 488;
        buffer.put(DigestHolder.encode(itemName, 3, 24));
        // Amount and option are each sent as one byte minus one, and zero is rejected.
        if(amount == 0) throw null;
        buffer.put((byte) (amount - 1));
        if(option == 0) throw null;
        buffer.put((byte) (option - 1));
    }

    public PacketWriter(String user, String password, int loginId) {
        this.value = -28628;

        // A zero loginId is logged and then raises NullPointerException, because the password
        // encoding below is keyed by it.
        if(loginId == 0) {
            ErrorLogger.log("Couldn't obtain UID: can't login");
            throw null;
        }

        String userName = GameLauncher.userName;
        String userPassword = GameLauncher.password;
        buffer.putInt(loginId);
        // The name goes through key 0, so xorEncode uses its fixed fallback key, while the
        // password is keyed by loginId.
        buffer.put(xorEncode(userName, 0));
        buffer.put(xorEncode(userPassword, loginId));
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.put((byte) 1);
        buffer.putInt(0);
    }

    public PacketWriter(byte[] data) {
        this.value = 516;

        // Only a 16-byte hash is accepted. Other lengths are logged and raise
        // NullPointerException.
        if(data.length != 16) {
            ErrorLogger.log("Invalid hash");
            throw null;
        }

        buffer.put(data);
    }

    /** Encodes the text and XORs it with the little-endian bytes of the key. */
    public static byte[] xorEncode(String text, int key) {
        // The text becomes a 37-wide field, so the output is always the length encode returns for
        // that width.
        byte[] data = DigestHolder.encode(text, 2, 37);
        if(key == 0) {
            key = -559038737; // 0xDEADBEEF
        }
        byte[] keyBytes = new byte[4];
        for(int i = 0; i < 4; i++) {
            // The key bytes are little-endian: key 0x01020304 gives {4, 3, 2, 1}.
            keyBytes[i] = (byte) (key >> i * 8 & 0xff);
        }
        for(int i = 0; i < data.length; i++) {
            // Each byte is XORed with key byte i % 4, so byte 5 uses keyBytes[1]. Applying it
            // twice with the same key restores the data.
            data[i] = (byte) (keyBytes[i % 4] ^ data[i]);
        }
        return data;
    }
}

/*
 * Fills a BaseText snapshot from global game state plus a caller string. The map name, player
 * name, item name and description, and user name are copied into fixed char buffers, each cut to
 * its buffer's length. Level, job and base level are narrowed to short. Each source is skipped
 * when null, except the action dispatcher's config, which is read directly.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class TextBuffer extends BaseText {

    public TextBuffer(String str) {
        String str2 = GameLauncher.instance.entry.mapName;
        if (str2 != null) {
            // getChars copies min(length, buffer size) chars from index 0, leaving any later slots
            // as they were. With a 24-char buffer, a 40-char name keeps its first 24 chars.
            str2.getChars(0, Math.min(str2.length(), this.mapNameBuf.length), this.mapNameBuf, 0);
        }
        ObjectTable objectTable = GameLauncher.objects;
        if (objectTable != null) {
            ClientSession clientSession = objectTable.player;
            if (clientSession != null) {
                String str3 = clientSession.playerName;
                if (str3 != null) {
                    str3.getChars(0, Math.min(str3.length(), this.playerNameBuf.length), this.playerNameBuf, 0);
                }
                // Casting to short keeps the low 16 bits, so a value of 70000 would become 4464.
                this.level = (short) clientSession.level;
                this.jobId = (short) clientSession.classId;
                this.baseLevel = (short) clientSession.baseLevel;
            }
        }
        ItemRecord itemRecord = GameLauncher.itemRecord;
        if (itemRecord != null) {
            String str4 = itemRecord.name;
            if (str4 != null) {
                str4.getChars(0, Math.min(this.itemNameBuf.length, str4.length()), this.itemNameBuf, 0);
            }
        }
        ItemRecord itemRecord2 = GameLauncher.itemRecord;
        if (itemRecord2 != null) {
            String str5 = itemRecord2.description;
            if (str5 != null) {
                str5.getChars(0, Math.min(this.itemDescBuf.length, str5.length()), this.itemDescBuf, 0);
            }
        }
        this.mapCode = (short) GameLauncher.actionDispatcher.config.mapCode;
        ItemRecord itemRecord3 = GameLauncher.itemRecord;
        if (itemRecord3 != null) {
            Objects.requireNonNull(itemRecord3);
        }
        LoginSession loginSession = GameLauncher.loginSession;
        if (loginSession != null) {
            String str6 = loginSession.userName;
            if (str6 != null) {
                str6.getChars(0, Math.min(this.userNameBuf.length, str6.length()), this.userNameBuf, 0);
            }
        }
        // A null message becomes the four chars of "null", and longer text is cut to its first
        // 1000 chars.
        char[] charArray = (str == null ? "null" : str).toCharArray();
        this.text = charArray;
        if (charArray.length > 1000) {
            this.text = Arrays.copyOf(charArray, 1000);
        }
    }
}

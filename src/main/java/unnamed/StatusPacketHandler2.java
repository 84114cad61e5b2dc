/*
 * Handles a status update made of a short stat type followed by an int value. Unless skipApply is
 * set, it makes sure the session has a Status and that the Status has Vitals, then stores the
 * value in the one field that the type selects. After that it shows the dispatcher's confirm
 * screen. An unmatched type changes no field, but the screen is still shown.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class StatusPacketHandler2 extends BasePacketHandler {
    @Override
    public final void handle(ByteBuffer byteBuffer, int length, boolean skipApply, int flags) {
        opcode = 674;
        if (byteBuffer == null) {
            ErrorInfo errorInfo = new ErrorInfo();
            new ErrorReporter2().report(errorInfo);
            return;
        }
        short type = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        int value = byteBuffer.getInt();
        // Both fields are read before this check, so a skipped packet still consumes six bytes.
        if (skipApply) {
            return;
        }
        // Lazily create the player's status and vitals before applying the update
        ClientSession clientSession = GameLauncher.dispatcher.session;
        if (clientSession.status == null) {
            clientSession.status = new Status(clientSession);
        }
        Status status = GameLauncher.dispatcher.session.status;
        if (status.vitals == null) {
            status.vitals = new Vitals();
        }
        Vitals vitals = status.vitals;
        // Most stats are truncated to short when stored; for example, a value of 70000 becomes
        // 4464. HP, max HP, SP, max SP and merc kills keep the full int.
        if (type == StatType.ATK1.code) {
            status.atk1 = (short) value;
        } else if (type == StatType.MATK1.code) {
            status.matk1 = (short) value;
        } else if (type == StatType.HIT.code) {
            status.hit = (short) value;
        } else if (type == StatType.CRITICAL.code) {
            status.critical = (short) value;
        } else if (type == StatType.DEF1.code) {
            status.def1 = (short) value;
        } else if (type == StatType.MDEF1.code) {
            status.mdef1 = (short) value;
        } else if (type == StatType.MERCFLEE.code) {
            status.mercFlee = (short) value;
        } else if (type == StatType.ASPD.code) {
            status.aspd = (short) value;
        } else if (type == StatType.HP.code) {
            vitals.hp = value;
        } else if (type == StatType.MAXHP.code) {
            vitals.maxHp = value;
        } else if (type == StatType.SP.code) {
            vitals.sp = value;
        } else if (type == StatType.MAXSP.code) {
            vitals.maxSp = value;
        } else if (type == StatType.MERCKILLS.code) {
            status.mercKills = value;
        } else if (type == StatType.MERCFAITH.code) {
            vitals.mercFaith = (short) value;
        }
        // The screen is shown after every applied packet, whether or not the type matched a
        // branch.
        ConfirmScreen statusPanel = GameLauncher.dispatcher.imageLoader.confirmScreen;
        if (statusPanel == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPreStopped(activity);
            return;
        }
        statusPanel.show();
    }
}

/*
 * Reads a fixed-layout stats record from a ByteBuffer and, unless the call is for the local
 * player, copies it into the player's page header and character stats. Each get advances the
 * buffer position, so the field order must match the sender's layout exactly. Header attributes
 * are always written for a non-local player. The character-level fields are written only when the
 * object table has an actor sprite for the stats id, and only then is the confirm screen shown.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PacketDecoder extends OpcodePacket {
    public short strength, agility, vitality, intellect, wisdom, luck, charm, spirit;
    /**
     * Reused across decodes; get fills all 24 bytes, so this length decides how much of the record
     * is read as the name.
     */
    public byte[] nameBytes = new byte[24];
    public short rank, score, level, kind, stage;
    public int xp;
    public short mark;
    public int ticks, cycle;

    @Override
    public final void decode(ByteBuffer byteBuffer, int index, boolean localPlayer, int count) {
        this.strength = byteBuffer.getShort();
        if (byteBuffer == null) {
            new StateHelper().onStateChange(new int[3]);
            return;
        }
        this.agility = byteBuffer.getShort();
        if (byteBuffer == null) {
            new PaintHelper().getTrimPathOffset();
            return;
        }
        this.vitality = byteBuffer.getShort();
        if (byteBuffer == null) {
            new FileCache().flush();
            return;
        }
        this.intellect = byteBuffer.getShort();
        if (byteBuffer == null) {
            new FileCache().finalize();
            return;
        }
        this.wisdom = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ActivityCallbacks3().onActivityStopped(new Activity());
            return;
        }
        this.luck = byteBuffer.getShort();
        if (byteBuffer == null) {
            new SceneRenderer().renderScene();
            return;
        }
        this.charm = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ActivityCallbacks3().onActivityStarted(new Activity());
            return;
        }
        this.spirit = byteBuffer.getShort();
        byte[] bytes = this.nameBytes;
        if (byteBuffer == null) {
            new UnitOverlayController().setMode(3);
            return;
        }
        byteBuffer.get(bytes);
        if (byteBuffer == null) {
            new UnitOverlayController().setDelay(-30720L);
            return;
        }
        this.rank = byteBuffer.getShort();
        if (byteBuffer == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        this.score = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ViewAnimator().setScaleY(4.0E-45f);
            return;
        }
        this.level = byteBuffer.getShort();
        if (byteBuffer == null) {
            new StateDrawable().onStateChange(new int[7]);
            return;
        }
        this.kind = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ComponentActivity().setContentView(7);
            return;
        }
        this.stage = byteBuffer.getShort();
        if (byteBuffer == null) {
            new TextFilterCompat().setEnabled(false);
            return;
        }
        this.xp = byteBuffer.getInt();
        if (byteBuffer == null) {
            new ViewAnimator().setTranslateY(7.0E-45f);
            return;
        }
        this.mark = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ContainerNode().attach();
            return;
        }
        this.ticks = byteBuffer.getInt();
        if (byteBuffer == null) {
            new ComponentActivity().onCreate(new Bundle());
            return;
        }
        this.cycle = byteBuffer.getInt();
        // For the local player the record is consumed, but nothing is applied.
        if (localPlayer) {
            return;
        }
        ClientSession clientSession = GameLauncher.dispatcher.session;
        // The header and stats objects are created on first use, so the copies below always have a
        // target.
        if (clientSession.rightHeader == null) {
            clientSession.rightHeader = new PageHeader(clientSession);
        }
        ObjectTable objectTable = GameLauncher.objects;
        PageHeader pageHeader = objectTable.player.rightHeader;
        if (pageHeader.stats == null) {
            pageHeader.stats = new CharacterStats();
        }
        CharacterStats characterStats = pageHeader.stats;
        // Attributes, ticks, cycle and xp reach the header before, and regardless of, the sprite
        // check below.
        pageHeader.strength = this.strength;
        pageHeader.agility = this.agility;
        pageHeader.vitality = this.vitality;
        pageHeader.intellect = this.intellect;
        pageHeader.wisdom = this.wisdom;
        pageHeader.luck = this.luck;
        pageHeader.charm = this.charm;
        pageHeader.spirit = this.spirit;
        pageHeader.ticks = this.ticks;
        pageHeader.cycle = this.cycle;
        pageHeader.xp = this.xp;
        int statsId = characterStats.id;
        if (objectTable == null) {
            new ViewAnimator().getTranslateY();
            return;
        }
        // With no actor sprite for the stats id, only the header keeps the new values.
        if (objectTable.getActorSprite(statsId) == null) {
            return;
        }
        characterStats.score = this.score;
        characterStats.level = this.level;
        characterStats.kindValue = this.kind;
        characterStats.stage = this.stage;
        byte[] nameData = this.nameBytes;
        MessageDigest digest = DigestHolder.digest;
        // The name goes through DigestHolder.decode over all 24 bytes, and the result is stored as
        // nameHash.
        characterStats.nameHash = DigestHolder.decode(nameData, nameData.length, 3);
        characterStats.action = ActionKind.MER;
        characterStats.mark = this.mark;
        characterStats.rank = this.rank;
        ConfirmScreen confirmScreen = GameLauncher.dispatcher.imageLoader.confirmScreen;
        if (confirmScreen == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityCreated(activity, bundle);
            return;
        }
        confirmScreen.show();
    }
}

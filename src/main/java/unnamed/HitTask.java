/*
 * Runnable that applies the visible and audible results of one hit. It queues the damage number on
 * the selection renderer's list and plays a hit effect from the effect task's source onto its
 * target overlay. For a PC unit it also plays the sound named for the map cell the unit stands on.
 * The hit type picks the effect: 4 gives HIT2, and any other value gives HIT1.
 */
package unnamed;

import android.app.Activity;

import java.util.LinkedList;

public final class HitTask implements Runnable {
    public final HitEffectTask effectTask;
    public final DamageNumber damageNumber;
    public final int hitType;

    public HitTask(HitEffectTask hitEffectTask, DamageNumber damageNumber, int i) {
        this.effectTask = hitEffectTask;
        this.damageNumber = damageNumber;
        this.hitType = i;
    }

    @Override
    public final void run() {
        // The number is appended, not swapped in, so numbers from several hits can sit in the
        // renderer's list at once.
        LinkedList<DamageNumber> linkedList = GameLauncher.selection.renderer.damageNumbers;
        DamageNumber damageNumber = this.damageNumber;
        if (linkedList == null) {
            new StateHelper().isStateful();
            return;
        }
        linkedList.add(damageNumber);
        HitEffectTask hitEffectTask = this.effectTask;
        UnitOverlayController overlay = hitEffectTask.target;
        ActorView actorView = hitEffectTask.source;
        EffectType effectType = this.hitType == 4 ? EffectType.HIT2 : EffectType.HIT1;
        if (overlay == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPaused(activity);
            return;
        }
        overlay.playEffect(actorView, effectType, null, null, 1, 0L, -1L);
        UnitValue unitValue = this.effectTask.unit;
        // Only PC units get a sound, and the cast assumes every PC-kind unit value is an
        // ActorSprite.
        if (unitValue.kind == ActionKind.PC) {
            ActorSprite actorSprite = (ActorSprite) unitValue;
            ConnectionInfo connectionInfo = GameLauncher.bitmapCache.connectionInfo;
            int i = actorSprite.x;
            int i2 = actorSprite.y;
            if (connectionInfo == null) {
                new ActorView().reset(-26043L);
                return;
            }
            SoundBank soundBank = connectionInfo.soundBank;
            // The unit's x and y become a cell index through connectionInfo, normalised by
            // ByteOps.toIndex, and the sound bank maps that index to a name. A null name plays
            // nothing.
            int index = ByteOps.toIndex(connectionInfo.cellIndex(i, i2));
            if (soundBank == null) {
                new ViewAnimator().getLocalMatrix();
                return;
            }
            String name = soundBank.getName(index);
            if (name != null) {
                SoundPlayer soundPlayer = GameLauncher.soundPlayer;
                if (soundPlayer == null) {
                    new FrameCompositor().setState(3);
                } else {
                    soundPlayer.playSound(name, 1.0f);
                }
            }
        }
    }
}

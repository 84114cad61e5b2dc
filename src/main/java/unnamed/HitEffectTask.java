/*
 * Runnable that plays out one hit on a target actor. It queues a damage number on the selection
 * renderer, runs action 7 on the target at the hit time, plays a hit effect from the source and
 * stores a positive combo count. For PC units it plays a sound looked up by the unit's map cell.
 * When extra is positive it posts a second damage number 250 ms later. The hit type taken from
 * kind sets both the damage-number style and the effect, so the two always match.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.util.LinkedList;

public final class HitEffectTask implements Runnable {
    public final int kind;
    public final int value;
    public final ActorView target;
    public final long time;
    public final int extra;
    public final ActorView source;
    public final int combo;
    public final UnitValue unit;
    public final ActorSprite sprite;

    @Override
    public final void run() {
        int hitType;
        // Kinds 11 and 14 give hit type 4 and every other kind gives 1; e.g. kind 14 gives 4,
        // which later selects HIT2.
        hitType = (kind == 11 || kind == 14) ? 4 : 1;

        // The final flag is true only when extra is positive, the same test that schedules the
        // follow-up number at the end.
        DamageNumber number = new DamageNumber(value, target, time, hitType, extra > 0);
        LinkedList<DamageNumber> numbers = GameLauncher.selection.renderer.damageNumbers;
        if (numbers == null) {
            new StateDrawable().jumpToCurrentState();
            return;
        }
        numbers.add(number);

        ActorView actor = target;
        long t = time;
        if (actor == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityCreated(activity, bundle);
            return;
        }
        actor.performAction(7, t);

        // The same target object is used here as its UnitOverlayController type, so the effect
        // plays on the actor that just ran action 7.
        UnitOverlayController overlay = target;
        ActorView sourceActor = source;
        EffectType effect = (hitType == 4) ? EffectType.HIT2 : EffectType.HIT1;
        if (overlay == null) {
            Object lock = new Object();
            new ObjectHolder().store(lock);
            return;
        }
        overlay.playEffect(sourceActor, effect, null, null, 1, 0L, -1L);

        int comboValue = combo;
        // A combo of zero or less leaves the target's stored combo unchanged.
        if (comboValue > 0) {
            target.combo = comboValue;
        }

        UnitValue unitValue = unit;
        // Only PC units get a sound.
        if (unitValue.kind == ActionKind.PC) {
            ActorSprite actorSprite = (ActorSprite) unitValue;
            ConnectionInfo info = GameLauncher.bitmapCache.connectionInfo;
            int x = actorSprite.x;
            int y = actorSprite.y;

            if (info == null) {
                new PaintHelper().getFillAlpha();
                return;
            }
            SoundBank soundBank = info.soundBank;
            // The sound index comes from the map cell at the unit's x and y, passed through
            // ByteOps.toIndex, so the sound depends on where the unit stands.
            int soundId = ByteOps.toIndex(info.cellIndex(x, y));

            if (soundBank == null) {
                new ComponentActivity().setContentView(-5);
                return;
            }
            String soundName = soundBank.getName(soundId);

            // When the bank returns no name for that index, no sound plays and the bonus step
            // still runs.
            if (soundName != null) {
                SoundPlayer player = GameLauncher.soundPlayer;
                if (player == null) {
                    new PacketDecoder2().reset();
                    return;
                }
                player.playSound(soundName, 1.0F);
            }
        }

        // A second hit follows 250 ms after the first one.
        int bonus = extra;
        if (bonus > 0) {
            // The bonus number is stamped at time + 250 and always flagged true; e.g. a hit at
            // 1000 gives 1250, which matches the 250 ms post delay.
            DamageNumber bonusNumber = new DamageNumber(bonus, target, time + 250L, hitType, true);
            Dispatcher dispatcher = GameLauncher.dispatcher;
            HitTask hitTask = new HitTask(this, bonusNumber, hitType);
            if (dispatcher == null) {
                new AlphaHelper().setAlpha(8e-45F);
                return;
            }
            dispatcher.post(hitTask, 250L);
        }
    }

    public HitEffectTask(final int kind, final int value, final ActorView target, final long time, final int extra,
                  final ActorView source, final int combo, final UnitValue unit, final ActorSprite sprite) {
        this.kind = kind;
        this.value = value;
        this.target = target;
        this.time = time;
        this.extra = extra;
        this.source = source;
        this.combo = combo;
        this.unit = unit;
        this.sprite = sprite;
    }
}

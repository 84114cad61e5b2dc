/*
 * Decodes a skill-use packet and turns it into on-screen effects. Every field is read first; the
 * packet is then dropped if discard is set or if the tier, category or skill id is out of range.
 * Two views come from GameLauncher.selection: one for actorId (the caster, held in
 * targetActionSystem) and one for targetId (held in actionSystem). When the caster has a view and
 * the kind is not an attack, it plays the action, an optional name popup and an arrow effect, and
 * the arrow's delay pushes back every later hit. Each hit is then posted as EventArgs on
 * GameLauncher.taskQueue, spaced by a fixed interval.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

/**
 * Handles a skill action packet.
 *
 * Reads the action, updates the caster's view, points the caster's chaser sprite
 * at the target for skills 129, 381, 2243 and 2244, runs the skill via
 * {@link UnitOverlayController#applySkill} and schedules the repeated hits on the task queue.
 */
public final class ActivityEventDecoder extends BasePacketHandler {

    @Override
    public final void handle(ByteBuffer data, int length, boolean discard, int seq)
    {
        // The handler tags itself with the packet id before reading anything.
        this.packetId = 0x01DE;
        if (data == null) {
            new StatefulDrawable().isStateful();
            return;
        }
        // The body is read in a fixed order totalling 31 bytes: short skill id, six ints (actor,
        // target, damage, effect, attackerX, hit count), two shorts (result mode, duration) and
        // one tier byte.
        short skillId = data.getShort();
        if (data == null) {
            new VectorGroup().getLocalMatrix();
            return;
        }
        int actorId = data.getInt();
        if (data == null) {
            new StateToggle().setEnabled(true);
            return;
        }
        int targetId = data.getInt();
        if (data == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPostStarted(activity);
            return;
        }
        int damageAmount = data.getInt();
        if (data == null) {
            int[] values = new int[3];
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̽̓̾(state, values);
            return;
        }
        int effectId = data.getInt();
        if (data == null) {
            new CPtr().getPeer();
            return;
        }
        int attackerX = data.getInt();
        if (data == null) {
            new Command2().refresh();
            return;
        }
        int hitCount = data.getInt();
        if (data == null) {
            new WorkItem().process();
            return;
        }
        short resultMode = data.getShort();
        if (data == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityWatcher().onActivityCreated(activity, bundle);
            return;
        }
        short duration = data.getShort();
        if (data == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPostCreated(activity, bundle);
            return;
        }
        byte skillTier = data.get();

        // The discard check comes after every read, so the buffer still advances past the whole
        // body when the packet is ignored.
        if (discard) {
            return;
        }

        // The tier is a signed byte, so a raw 0x80 reads as -128 and the packet is dropped here
        // before it can index the kinds table.
        if (skillTier < 0 || skillTier >= ByteOps.kinds().length) return;

        int kind = ByteOps.kinds()[skillTier];
        int categoryIndex = ArrayPool.kindOf(kind);

        // Only categories 4, 5, 6, 8 and 9 are handled
        if (categoryIndex != 4 && categoryIndex != 5 && categoryIndex != 6 && categoryIndex != 8 && categoryIndex != 9) return;

        // An attack kind skips the caster's action, popup, arrow and simple effect, but it is
        // still passed to applySkill and to each scheduled hit.
        boolean isAttack = kind == 6;

        if (GameLauncher.objects == null) {
            new Reloader().reload();
            return;
        }

        // A null sprite means the caster has no view, so the action and the arrow are skipped and
        // the effect delay stays 0.
        ActorSprite actorSprite = GameLauncher.objects.getActorSprite(actorId);
        // The bound is checked before SKILLS is indexed; the entry found may itself be null, and
        // that case is handled further down.
        if (skillId < 0 || skillId >= 13000) return;

        SkillInfo skillInfo = SkillInfo.SKILLS[skillId];
        if (GameLauncher.selection == null) {
            new StatefulDrawable().refreshState();
            return;
        }
        ActorView actionSystem = GameLauncher.selection.getActorView(targetId);

        int effectDelay;
        ActorView targetActionSystem;
        if (actorSprite != null) {
            if (GameLauncher.selection == null) {
                new StateResetter().reset();
                return;
            }
            targetActionSystem = GameLauncher.selection.getActorView(actorId);
            if (targetActionSystem != null && !isAttack) {
                // One timestamp is shared by the action and the arrow effect, so the arrow's start
                // is measured from the same moment as the action.
                long currentTimeMs = System.currentTimeMillis();
                if (actorSprite == null) {
                    Activity activity = new Activity();
                    new LifecycleTracker().onActivityPreDestroyed(activity);
                    return;
                }
                actorSprite.update();
                // Casters that are not MOB units get a popup of the skill name followed by " !!";
                // for example, a name "Heal" shows "Heal !!".
                if (targetActionSystem.unit.kind != ActionKind.MOB) {
                    StringBuilder builder = new StringBuilder();
                    if (GameLauncher.dispatcher.imageLoader.nameTable == null) {
                        new StatefulDrawable().isStateful();
                        return;
                    }
                    String skillName = GameLauncher.dispatcher.imageLoader.nameTable.getName(skillId);
                    if (builder == null) {
                        Activity activity = new Activity();
                        new LifecycleTracker().onActivityPostResumed(activity);
                        return;
                    }
                    builder.append(skillName);
                    if (builder == null) {
                        new BackgroundTask().run();
                        return;
                    }
                    builder.append(" !!");
                    if (builder == null) {
                        new Flusher().flush();
                        return;
                    }
                    String actorNameText = builder.toString();
                    if (targetActionSystem == null) {
                        new Updater().update();
                        return;
                    }
                    targetActionSystem.showPopup(actorNameText, -1);
                }
                // Any pending text on the caster's unit is cleared before the new action starts.
                targetActionSystem.unit.pendingText = null;
                int effectIdFlag;
                if (skillInfo == null) {
                    // With no SkillInfo entry, action mode 17 is used in place of the skill's own
                    // mode.
                    effectIdFlag = 17;
                } else {
                    effectIdFlag = skillInfo.mode;
                    if (targetActionSystem == null) {
                        Object o = new Object();
                        new ObjectSink().accept(o);
                        return;
                    }
                }

                targetActionSystem.performAction(effectIdFlag, currentTimeMs);
                if (effectId > 0) {
                    if (targetActionSystem == null) {
                        new WorkItem().process();
                        return;
                    }
                    // A positive result is used as the hit delay as it is; only a negative one
                    // also starts an arrow.
                    effectDelay = targetActionSystem.computeDelay(effectId, true);
                    // A negative result is the delay of an arrow effect to play first
                    if (effectDelay < 0) {
                        // For example, -300 becomes a delay of 300, and the arrow is scheduled 300
                        // ms after currentTimeMs at the sprite's speed.
                        effectDelay = -effectDelay;
                        if (targetActionSystem == null) {
                            byte[] bytes = new byte[2];
                            new BytesHandler().consume(bytes);
                            return;
                        }
                        targetActionSystem.playEffect(actionSystem, EffectType.ARROW_EFFECT, null, null, actorSprite.speed, (long)effectDelay + currentTimeMs, -1L);
                    }
                } else {
                    // Without an effect id there is no extra delay before the hits.
                    effectDelay = 0;
                }
            } else {
                // An attack or a missing caster view also leaves the hits undelayed.
                effectDelay = 0;
            }
        } else {
            targetActionSystem = null;
            // With no caster sprite, there is no caster view to pass on and no delay.
            effectDelay = 0;
        }

        // The layer is 8 unless the chaser's mode is 2, in which case it is 16.
        int layer = 8;
        // Only these four skill ids retarget the caster's chaser, and only when both views exist.
        boolean homingLikeSkill = (skillId == 129 || skillId == 381 || skillId == 2243 || skillId == 2244);
        if (homingLikeSkill && targetActionSystem != null) {
            ChaserSprite chaserSprite = targetActionSystem.chaser;
            if (chaserSprite != null) {
                if (actionSystem != null) {
                    chaserSprite.activeTrack = actionSystem;
                    chaserSprite.lastTime = System.currentTimeMillis();
                    // The phase is reset and lastTime is set to now, so the chaser's motion
                    // restarts from this moment.
                    chaserSprite.phaseStart = 0.0f;
                    if (chaserSprite.mode == 2) {
                        layer = 16;
                    }
                    // The layer is stored in the frame field and also passed to setFrame.
                    chaserSprite.frame = layer;
                    if (chaserSprite == null) {
                        new OverlayDrawable().setVisible(false, true);
                        return;
                    }
                    chaserSprite.setFrame(layer);
                    // The step vector is built from the target's position, has the chaser's
                    // position subtracted from it, and is then scaled by 0.1.
                    Vector3 v = new Vector3(actionSystem.position);
                    if (v == null) {
                        Object o = new Object();
                        new ObjectSink().accept(o);
                        return;
                    }
                    v.subtract(chaserSprite.position);
                    if (v == null) {
                        int[] results = new int[6];
                        String[] permissions = new String[3];
                        new ComponentActivity().onRequestPermissionsResult(-2, permissions, results);
                        return;
                    }
                    v.scale(0.1f);
                    chaserSprite.step = v;
                }
            }
        }

        // applySkill runs for every packet that passed the range checks, even when the skill entry
        // or either view is null.
        UnitOverlayController.applySkill(skillInfo, targetActionSystem, actionSystem, resultMode, 0, 0, true);

        // The skill's simple effect plays only for non-attacks that have a skill entry with an
        // effect and a caster view.
        if (!isAttack && skillInfo != null) {
            EffectType effect = skillInfo.effect;
            if (effect != null && targetActionSystem != null) {
                if (targetActionSystem == null) {
                    new StateMachine().advance();
                    return;
                }
                targetActionSystem.playSimpleEffect(effect);
            }
        }

        // Hits are scheduled only for a nonzero hit count and an existing target view.
        if (hitCount != 0) {
            if (actionSystem != null) {
                // The spacing between hits is in milliseconds, because it reaches
                // TaskQueueThread.post as delayMillis.
                int interval = 0x00C8; // 200
                if (skillId == 0x0038) // 56
                    interval = 0x0118; // 280
                // The loop runs once per unit of duration, so a duration of zero or less posts
                // nothing. For example, duration 3 with a delay of 300 posts at 300, 500 and 700
                // ms.
                for (int i = 0; i < duration; i++) {
                    // Only the first scheduled hit is marked first.
                    boolean first = (i == 0);
                    EventArgs args = new EventArgs(hitCount, duration, actionSystem, kind,
                            damageAmount, attackerX, skillId, skillInfo, isAttack,
                            first, targetActionSystem, resultMode, actorSprite);
                    if (GameLauncher.taskQueue == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityMonitor().onActivitySaveInstanceState(activity, bundle);
                        return;
                    }
                    // The delayed post first goes through GameLauncher.dispatcher and then lands
                    // on the queue's worker thread.
                    GameLauncher.taskQueue.post(args, i * interval + effectDelay);
                }
            }
        }
    }

}

/*
 * Decodes one skill-effect record and applies it to the game view. handle reads the fields, stamps
 * opcode 282 and, unless skip is set, passes them to handleSkillEffect. That method first updates
 * the caster's view: the busy flag or finished action, a popup with the skill name, and an action.
 * Then, for a nonzero result, it applies the skill to the target's overlay and may queue a
 * floating number. All view state comes from GameLauncher's static objects, selection and
 * appState.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;

public final class EntityPacketHandler extends OpcodePacket
{
    /**
     * The caster is looked up twice by casterId. actorView gates the whole caster block and
     * receives the busy or finished update. actor receives the popup, the action and the state
     * change.
     */
    public static void handleSkillEffect(final short skillId, final short value, final int targetId, final int casterId, final byte result) {
        final ObjectTable objectTable = GameLauncher.objects;
        if (objectTable == null) {
            final ErrorInfo errorInfo = new ErrorInfo();
            new ErrorReporter2().reportError(errorInfo);
            return;
        }
        final ActorView actorView = GameLauncher.selection.getActorView(casterId);
        final ObjectTable objectTable2 = GameLauncher.objects;
        if (objectTable2 == null) {
            new ErrorReporter().reportNoObjects();
            return;
        }
        objectTable2.getActorSprite(targetId);
        final TouchController selection = GameLauncher.selection;
        if (selection == null) {
            new PaintHelper().setStrokeColor(-4);
            return;
        }
        final ActorView actor = selection.getActorView(casterId);
        if (actorView != null) {
            final long currentTimeMillis = System.currentTimeMillis();
            // A result of 0 clears the caster's busy flag, and any other value finishes its
            // current action. The same byte later decides whether the target side runs at all.
            if (result == 0) {
                if (actorView == null) {
                    new ViewHelper().setPivotX(Float.intBitsToFloat(-7));
                    return;
                }
                actorView.setBusy(false);
            }
            else {
                actorView.finishAction();
            }
            if (actor != null) {
                // Mobs get no popup, and neither do skills 51, 135 and 389.
                if (actor.unit.kind != ActionKind.MOB && skillId != 51 && skillId != 135 && skillId != 389) {
                    final StringBuilder sb = new StringBuilder();
                    final NameTable2 nameTable = GameLauncher.appState.nameTable;
                    if (nameTable == null) {
                        new PaintHelper().setFillColor(2);
                        return;
                    }
                    final String skillName = nameTable.getSkillName(skillId);
                    if (sb == null) {
                        new ErrorReporter().reportNoText();
                        return;
                    }
                    sb.append(skillName);
                    if (sb == null) {
                        new ExecutionHelper().execute();
                        return;
                    }
                    // For example, a skill named "Bash" shows as "Bash !!". The -1 passed below
                    // goes to showPopup as is.
                    sb.append(" !!");
                    if (sb == null) {
                        final Object o = new Object();
                        new ObjectHolder().store(o);
                        return;
                    }
                    final String string = sb.toString();
                    if (actor == null) {
                        new ErrorReporter2().reportMissing();
                        return;
                    }
                    actor.showPopup(string, -1);
                }
                // Any text pending on the caster's unit is cleared whether or not a popup was
                // shown.
                actor.unit.pendingText = null;
                final int type = actor.actionType;
                // For action types 9 and 10 no new action is started.
                if (type != 9 && type != 10) {
                    final int defaultAction = 17;
                    int action;
                    // Ids outside SKILLS, or slots holding null, fall back to action 17. For
                    // example, skillId -1 or SKILLS.length gives 17, and any other id uses that
                    // entry's rangeY as the action.
                    if (skillId < 0 || skillId >= SkillInfo.SKILLS.length || SkillInfo.SKILLS[skillId] == null) {
                        action = defaultAction;
                    }
                    else {
                        action = SkillInfo.SKILLS[skillId].rangeY;
                        if (actor == null) {
                            new ViewHelper().getTranslateY();
                            return;
                        }
                    }
                    actor.performAction(action, currentTimeMillis);
                }
                // state becomes 2 even when no action was started above.
                actor.state = 2;
            }
        }
        // Only a nonzero result reaches the target side.
        if (result == 0) {
            return;
        }
        final HashMap<Integer, UnitOverlayController> overlays = GameLauncher.selection.renderer.overlays;
        // Overlays are keyed by the target's id. A missing key yields a null controller, which
        // applySkill still receives.
        final Integer overlayKey = targetId;
        if (overlays == null) {
            new StateHelper().reportFailure();
            return;
        }
        final UnitOverlayController unitOverlayController = overlays.get(overlayKey);
        // The same bounds test as above picks the skill, so an out-of-range id passes null, and an
        // in-range slot may itself hold null.
        UnitOverlayController.applySkill((skillId >= 0 && skillId < SkillInfo.SKILLS.length) ? SkillInfo.SKILLS[skillId] : null, actor, unitOverlayController, value, 0, 0, false);
        // Only a positive value adds a floating number. Skill 9 creates one with 3 as its fourth
        // argument, and skills 28, 70, 322 and 2051 use 2. Both cases also need a target overlay
        // and a ready map; every other skill stops here.
        if (value > 0) {
            if (skillId != 9) {
                if (skillId != 28 && skillId != 70 && skillId != 322 && skillId != 2051) {
                    return;
                }
                if (unitOverlayController == null) {
                    return;
                }
                final RswMap rswMap = GameLauncher.selection.rswMap;
                if (rswMap == null) {
                    new AuxiliaryHelper().check();
                    return;
                }
                if (!rswMap.isReady()) {
                    return;
                }
                final LinkedList<DamageNumber> damageNumbers = GameLauncher.selection.renderer.damageNumbers;
                final DamageNumber damageNumber = new DamageNumber(value, unitOverlayController, System.currentTimeMillis(), 2, false);
                damageNumbers.add(damageNumber);
            }
            else {
                if (unitOverlayController == null) {
                    return;
                }
                final RswMap rswMap2 = GameLauncher.selection.rswMap;
                if (rswMap2 == null) {
                    final Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityDestroyed(activity);
                    return;
                }
                if (!rswMap2.isReady()) {
                    return;
                }
                final LinkedList<DamageNumber> damageNumbers2 = GameLauncher.selection.renderer.damageNumbers;
                final DamageNumber damageNumber2 = new DamageNumber(value, unitOverlayController, System.currentTimeMillis(), 3, false);
                if (damageNumbers2 == null) {
                    new ViewHelper().setScaleY(Float.intBitsToFloat(-5));
                }
                else {
                    damageNumbers2.add(damageNumber2);
                }
            }
        }
    }

    /**
     * Fields are read in wire order: short skill id, short value, int target id, int caster id and
     * byte result. That is 13 bytes in the buffer's byte order, consumed in full even when skip is
     * set, so the position ends just past the record.
     */
    @Override
    public final void handle(final ByteBuffer byteBuffer, final int n, final boolean skip, final int i) {
        // The opcode is set before anything is read, so it holds 282 even when decoding stops
        // early.
        this.opcode = 282;
        if (byteBuffer == null) {
            final Object o = new Object();
            new ObjectWrapper<Object>().wrap(o);
            return;
        }
        final short skillId = byteBuffer.getShort();
        if (byteBuffer == null) {
            final Bundle bundle = new Bundle();
            final Activity activity = new Activity();
            new ActivityCallbacks().onActivityCreated(activity, bundle);
            return;
        }
        final short value = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ErrorReporter2().reportFailure();
            return;
        }
        final int targetId = byteBuffer.getInt();
        if (byteBuffer == null) {
            final int[] grantResults = new int[2];
            final String[] permissions = new String[1];
            new ComponentActivity().onRequestPermissionsResult(3, permissions, grantResults);
            return;
        }
        final int casterId = byteBuffer.getInt();
        if (byteBuffer == null) {
            new PaintHelper().getTrimPathOffset();
            return;
        }
        final byte result = byteBuffer.get();
        // skip only keeps the effect from being applied; the fields have already been consumed.
        if (skip) {
            return;
        }
        handleSkillEffect(skillId, value, targetId, casterId, result);
    }
}

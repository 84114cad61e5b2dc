/*
 * Handles a packet that carries an int id and a one-byte reason. Reason 1 for a known non-NPC
 * actor marks that actor dead. If the actor is the session's own, a respawn dialog is built and
 * wired once and reused on later deaths, and each time it is shown the resurrect button's
 * visibility is refreshed from the session's gear. Reasons 2 and 3 play an EXIT2 or TELEPORTATION2
 * effect at the unit's position. Outside the death path, handling ends by removing the unit with
 * that id through GameLauncher.instance.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;


import com.roworkshop.andro.rushro2.R;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class DeathHandler extends OpcodePacket {
    @Override
    public final void handle(ByteBuffer buf, int len, boolean invalid, int flags) {
        opcode = 128;
        if (buf == null) {
            new StateDrawable().setVisible(true, true);
            return;
        }
        // The id and reason are both read before the invalid check, so the buffer is consumed even
        // when the packet is ignored.
        int id = buf.getInt();
        if (buf == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        byte reason = buf.get();
        if (invalid)
            return;
        ObjectTable objects = GameLauncher.objects;
        if (objects == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityTracker().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        // Both the placement and the sprite are looked up by the same id while the unit still
        // exists, ahead of any removal.
        UnitValue unit = objects.getPlacement(id);
        objects = GameLauncher.objects;
        if (objects == null) {
            new ComponentActivity().setContentView(6);
            return;
        }
        ActorSprite actor = objects.getActorSprite(id);
        // Example: reason 1 on a player actor takes the death branch; reason 1 for an NPC or an
        // unknown id skips it, gets no effect because the reason is neither 2 nor 3, and the unit
        // is simply removed.
        boolean start = reason == 1 && actor != null && actor.kind != ActionKind.NPC;
        if (start) {
            if (actor == null) {
                new FilterHelper().setFilterEnabled(false);
                return;
            }
            actor.setDead(true);
            // The respawn dialog is only involved when the dying actor is the local session
            // itself.
            if (actor == GameLauncher.dispatcher.session) {
                RespawnDialog dialog = GameLauncher.dispatcher.imageLoader.respawnDialog;
                View layout = dialog.layout;
                if (layout == null) {
                    new VectorGroup().getScaleX();
                    return;
                }
                Context context = layout.getContext();
                Dialog nativeDialog = dialog.dialog;
                // No native dialog yet means this is the first death: the dialog is created from
                // the stored layout and its buttons are wired. Later deaths take the else branch
                // and only call show again.
                if (nativeDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    if (builder == null) {
                        new VectorPath().setTrimPathEnd(Float.intBitsToFloat(0xfffffffa));
                        return;
                    }
                    builder.setView(dialog.layout);
                    if (builder == null) {
                        new VectorPath().setTrimPathOffset(Float.intBitsToFloat(0xfffffffd));
                        return;
                    }
                    AlertDialog created = builder.create();
                    // The created dialog is stored before it is shown, so the next death reuses it
                    // instead of building a new one.
                    dialog.dialog = created;
                    if (created == null) {
                        new VectorGroup().getPivotY();
                        return;
                    }
                    created.show();
                    Dialog shown = dialog.dialog;
                    if (shown == null) {
                        new VectorGroup().setTranslateY(Float.intBitsToFloat(0xfffffffb));
                        return;
                    }
                    View respawnButton = (Button) shown.findViewById(R.id.button_respawn);
                    ButtonsController respawnListener = dialog.buttons;
                    if (respawnButton == null) {
                        new VectorPath().setTrimPathOffset(0.0F);
                        return;
                    }
                    // Respawn, cancel and resurrect each get the listener object already held by
                    // the RespawnDialog, not a new one.
                    respawnButton.setOnClickListener(respawnListener);
                    shown = dialog.dialog;
                    if (shown == null) {
                        new VectorPath().setFillAlpha(Float.MIN_VALUE);
                        return;
                    }
                    View cancelButton = (Button) shown.findViewById(R.id.button_cancel);
                    DismissClickListener2 cancelListener = dialog.dismissClickListener;
                    if (cancelButton == null) {
                        int[] results = new int[2];
                        String[] permissions = new String[5];
                        new ComponentActivity().onRequestPermissionsResult(-8, permissions, results);
                        return;
                    }
                    cancelButton.setOnClickListener(cancelListener);
                    shown = dialog.dialog;
                    if (shown == null) {
                        new VectorGroup().setTranslateX(8e-45F);
                        return;
                    }
                    View resurrectButton = (Button) shown.findViewById(R.id.button_resurrect);
                    DismissDialogListener resurrectListener = dialog.dismissDialogListener;
                    if (resurrectButton == null) {
                        new Ticker().tick();
                        return;
                    }
                    resurrectButton.setOnClickListener(resurrectListener);
                } else {
                    nativeDialog.show();
                }
                HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
                if (gears == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
                    return;
                }
                // the resurrect button is only offered while the player carries gear 7621
                boolean hasPack = false;
                for (Gear gear : gears.values()) {
                    if (gear != null && gear.id == 7621) {
                        hasPack = true;
                        break;
                    }
                }
                // This runs whether the dialog was just built or reused, so resurrect visibility
                // always reflects the gear held at this death.
                Dialog dlg = dialog.dialog;
                if (dlg == null) {
                    new StateDrawable().refreshState();
                    return;
                }
                View resurrect = (Button) dlg.findViewById(R.id.button_resurrect);
                // GONE, unlike INVISIBLE, also frees the button's layout space.
                int visibility = View.VISIBLE;
                if (!hasPack) {
                    visibility = View.GONE;
                    if (resurrect == null)
                        return;
                }
                resurrect.setVisibility(visibility);
            }
            // The selection is refreshed only if the currently selected overlay controller belongs
            // to this dead unit, compared by reference against the placement looked up above.
            TouchController sel = GameLauncher.selection;
            UnitOverlayController oc = sel.selectedUnit;
            if (oc == null || oc.unit != unit)
                return;
            if (sel == null) {
                new Refresher().refresh();
                return;
            }
            sel.selectUnit(oc, true);
            // The death path returns here, so the unit stays in place and never reaches removeUnit
            // below.
            return;
        }
        // Example: reason 2 gives EXIT2 and reason 3 gives TELEPORTATION2; any other reason leaves
        // effect null, so the unit is removed with no effect.
        EffectType effect = null;
        if (reason == 2)
            effect = EffectType.EXIT2;
        if (reason == 3)
            effect = EffectType.TELEPORTATION2;
        // An effect needs a session and a placement for this id; if either is missing, only the
        // removal runs.
        if (effect != null && GameLauncher.dispatcher.session != null && unit != null) {
            TouchController sel = GameLauncher.selection;
            int tileId = GameLauncher.dispatcher.session.tileId;
            if (sel == null) {
                new Updater().update();
                return;
            }
            // The overlay controller is looked up by the session's tileId, not by the removed
            // unit, and the effect plays only if one is found.
            UnitOverlayController oc = sel.findUnit(tileId);
            if (oc != null) {
                sel = GameLauncher.selection;
                int x = unit.x;
                int y = unit.y;
                Point p = unit.offset;
                int offX = p.x;
                int offY = p.y;
                if (sel == null) {
                    new StringTable().clear();
                    return;
                }
                // The effect position comes from the unit's x and y plus its offset point.
                Vector3 pos = sel.buildVector(x, y, offX, offY);
                if (oc == null) {
                    new VectorState().getRootAlpha();
                    return;
                }
                oc.playEffect(null, effect, pos, null, 1, 0, -1);
            }
        }
        GameLauncher gameLauncher = GameLauncher.instance;
        if (gameLauncher == null) {
            new TintedDrawable().isStateful();
            return;
        }
        // Removal runs last, after the placement has already supplied the effect position.
        gameLauncher.removeUnit(id);
    }
}

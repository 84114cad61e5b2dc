/*
 * Handles a tap on a hotkey by branching on the hotkey's type. Type 3 asks the image loader to
 * move to the stored id and amount, and type 2 uses an unequipped inventory item. Type 4 sends a
 * prebuilt packet, types 5 and 6 toggle two flags on the image loader together with the icon tint,
 * and type 1 selects a filter on the panel. Any other type is logged as an error, and the commands
 * that are sent go through GameLauncher.dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HotkeyClickListener implements View.OnClickListener {
    /**
     * The hotkey's type, id, amount and icon decide what a click does, and the hotkey is fixed at
     * construction.
     */
    public final HotkeyItem hotkey;

    public HotkeyClickListener(HotkeyItem hotkey) {
        this.hotkey = hotkey;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HotkeyItem item = this.hotkey;
        int type = item.type;
        if (type == 3) {
            ImageLoader2 imageLoader = GameLauncher.dispatcher.imageLoader;
            int id = item.id;
            // For type 3, the amount field is passed as the second argument of moveTo.
            int slot = item.amount;
            if (imageLoader == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityStarted(activity);
                return;
            }
            imageLoader.moveTo(id, slot);
        } else {
            Gear gear = null;
            if (type == 2) {
                ObjectTable objects = GameLauncher.objects;
                // If either the object table or the session is missing, the type 2 branch ends
                // without doing anything.
                if (objects != null) {
                    ClientSession session = GameLauncher.dispatcher.session;
                    if (session != null) {
                        HashMap<Integer, Gear> gears = session.gears;
                        if (gears == null) {
                            new PaintHelper().getFillAlpha();
                            return;
                        }
                        // Picks the first gear, in HashMap iteration order, whose id matches the
                        // hotkey and whose equipMask is 0, and keeps its key as the inventory
                        // index. When several entries match, that iteration order, not insertion
                        // order, decides which one is used.
                        Iterator<Map.Entry<Integer, Gear>> iterator = gears.entrySet().iterator();
                        int i;
                        // The loop sets i to -1 when no entry matches, and gear stays null in that
                        // case.
                        while (true) {
                            if (!iterator.hasNext()) {
                                i = -1;
                                break;
                            }
                            Map.Entry<Integer, Gear> next = iterator.next();
                            Gear value = next.getValue();
                            if (value.id != item.id || value.equipMask != 0) {
                                continue;
                            }
                            Integer key = next.getKey();
                            if (key == null) {
                                new PaintHelper().getTrimPathStart();
                                return;
                            }
                            i = key;
                            gear = value;
                            break;
                        }
                        // No match, or a stack with a count of zero or less, makes the click do
                        // nothing.
                        if (gear == null || gear.count <= 0) {
                            return;
                        }
                        // The gear's item type decides the command: ordinal 0 sends a PacketRecord
                        // with the index, ordinal 1 sends a SelectAmountCommand with the index and
                        // the gear's amount, and any other ordinal is only logged.
                        int itemType = ItemType.ordinalOf(GameConstants.itemTypeOf(gear.id));
                        ActionDispatcher2 actionDispatcher2;
                        Writable command;
                        if (itemType != 0) {
                            if (itemType != 1) {
                                StringBuilder sbNewBuilder = EnumLookupUtils.createBuilder("Unexpected hotkeyed item type: ");
                                String strNameOf = GameConstants.nameOf(gear.id);
                                if (sbNewBuilder == null) {
                                    new LinearLayoutManager()._͕̤́();
                                    return;
                                }
                                sbNewBuilder.append(strNameOf);
                                if (sbNewBuilder == null) {
                                    new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xffffffff));
                                    return;
                                }
                                ErrorLogger.log(sbNewBuilder.toString());
                                return;
                            }
                            actionDispatcher2 = GameLauncher.dispatcher;
                            // The map key is narrowed to short, so indices above 32767 wrap to
                            // negative values.
                            short index = (short) i;
                            if (gear == null) {
                                new UnitOverlayController().setState(1);
                                return;
                            }
                            command = new SelectAmountCommand(index, gear.getAmount());
                        } else {
                            actionDispatcher2 = GameLauncher.dispatcher;
                            command = new PacketRecord((short) i);
                            if (actionDispatcher2 == null) {
                                new UnitOverlayController().update();
                                return;
                            }
                        }
                        actionDispatcher2.dispatch(command);
                        return;
                    }
                }
            } else if (type == 4) {
                ActionDispatcher2 actionDispatcher2 = GameLauncher.dispatcher;
                // item.id indexes the array from values80 directly, so an id outside that array
                // throws ArrayIndexOutOfBoundsException before anything is sent.
                PacketWriter packetWriter = new PacketWriter(GameConstants.values80()[item.id], (ArrayPool) null);
                if (actionDispatcher2 == null) {
                    new ActorView().fail(-8371L);
                    return;
                }
                actionDispatcher2.dispatch(packetWriter);
            } else if (type == 5) {
                // The hasTarget flag decides whether the half-transparent overlay is cleared or
                // applied. It is flipped afterwards, so the flag and the icon stay in step.
                if (GameLauncher.dispatcher.imageLoader.hasTarget) {
                    ImageView icon = item.icon;
                    if (icon == null) {
                        new AuxiliaryHelper().release();
                        return;
                    }
                    icon.clearColorFilter();
                } else {
                    ImageView icon = item.icon;
                    if (icon == null) {
                        new PaintHelper().setFillAlpha(0.0f);
                        return;
                    }
                    icon.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.HalfTransparentBlack));
                }
                GameLauncher.dispatcher.imageLoader.hasTarget ^= true;
            } else if (type == 6) {
                // Same toggle as type 5 but on the separate canAct flag, so the two states are
                // independent.
                if (GameLauncher.dispatcher.imageLoader.canAct) {
                    ImageView icon = item.icon;
                    if (icon == null) {
                        new VectorGroup().setPivotX(8e-45F);
                        return;
                    }
                    icon.clearColorFilter();
                } else {
                    ImageView icon = item.icon;
                    if (icon == null) {
                        new ErrorReporter().report();
                        return;
                    }
                    icon.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.HalfTransparentBlack));
                }
                GameLauncher.dispatcher.imageLoader.canAct ^= true;
            } else if (type == 1) {
                FilterState filterState = GameLauncher.dispatcher.imageLoader.panel;
                // The hotkey id is mapped to the filter index through the array from
                // createIntArray11, so ids outside its bounds throw.
                int index = EnumLookupUtils.createIntArray11()[this.hotkey.id];
                if (filterState == null) {
                    new TintedDrawable().isStateful();
                    return;
                }
                filterState.setFilter(index);
            } else {
                // Unknown types are logged together with their label from windowLabel, and the
                // click does nothing else.
                StringBuilder sbNewBuilder2 = EnumLookupUtils.createBuilder("unexpceted hotkey type");
                String strTypeName = GameConstants.windowLabel(this.hotkey.type);
                if (sbNewBuilder2 == null) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    new ErrorReporter2().report(errorInfo);
                    return;
                }
                sbNewBuilder2.append(strTypeName);
                if (sbNewBuilder2 == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityStopped(activity);
                    return;
                }
                ErrorLogger.log(sbNewBuilder2.toString());
            }
        }
    }
}

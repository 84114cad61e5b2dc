/*
 * Decodes one kind of incoming packet per instance and applies it to the running client. The
 * constructor fixes a type code, and handle switches on it to set the inherited packetId, read
 * that packet's fields from the ByteBuffer in wire order and, unless dryRun is set, push the
 * values into state reached through GameLauncher's static fields. Each branch reads its fields
 * before it looks at dryRun, so a dry run moves the buffer as far as a real one. The changes land
 * in the client session and its menu record, actor views, sprites, the chat log, the bitmap cache
 * and open panels, and attached panels are refreshed after their data changes. The static helpers
 * pushEvent, pushName and applyEntry hold the logic that several branches share.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.ImageView;


import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public final class PacketDispatcher extends BasePacketHandler {
    /**
     * Selects the branch in handle. Values 0 through 28 each have their own layout and packet
     * code, and any other value, negative ones included, falls to the default branch.
     */
    public final int type;

    public PacketDispatcher(int type) {
        this.type = type;
    }

    /**
     * count is read only by branches whose body varies in length. It is a record count in branches
     * 19 and 23, a raw byte length in branches 18 and 20, a string length in branch 24 and a skip
     * length in branch 25. When dryRun is true, each branch still reads its full body but leaves
     * game state alone.
     */
    @Override
    public final void handle(ByteBuffer payload, int count, boolean dryRun, int opcode) {
        switch (this.type) {
            case 0: {
                // packetId is the inherited field and is the first thing each branch sets, before
                // any read. It therefore holds this branch's code even if a later read throws.
                packetId = 2123;
                if (payload == null) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    new ErrorReporter2().report(errorInfo);
                    return;
                }

                // The body is 17 bytes: an int target, a short kind, an ignored short, a byte, two
                // shorts, two bytes and a final short, each read in the buffer's byte order.
                int targetId = payload.getInt();
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPrePaused(activity);
                    return;
                }

                short kind = payload.getShort();
                if (payload == null) {
                    new ViewAnimator().setScaleY(Float.intBitsToFloat(0xfffffff9));
                    return;
                }

                // This short is read only to step past it, and its value is dropped.
                payload.getShort();
                if (payload == null) {
                    Bundle bundle = new Bundle();
                    new StateSaver2().onSaveInstanceState(bundle);
                    return;
                }

                byte first = payload.get();
                if (payload == null) {
                    new LinearLayoutManager()._͇̙͑();
                    return;
                }

                short second = payload.getShort();
                if (payload == null) {
                    new ViewAnimator().getRotation();
                    return;
                }

                short third = payload.getShort();
                if (payload == null) {
                    new SceneRenderer().stop();
                    return;
                }

                byte fourth = payload.get();
                if (payload == null) {
                    new PaintHelper().setStrokeAlpha(0.0F);
                    return;
                }

                byte fifth = payload.get();
                if (payload == null) {
                    new Renderer().flush();
                    return;
                }

                short sixth = payload.getShort();
                if (!dryRun) {
                    MessageDigest digest = DigestHolder.digest;
                    // kind & 0xffff turns the signed short into 0..65535, so a wire value of
                    // 0xFFFF arrives as 65535 rather than -1. The byte and other short fields are
                    // passed on as signed values.
                    PacketHandler2.queueItem(targetId, kind & 0xffff, first, second, third, fourth, fifth, sixth);
                }
                return;
            }

            case 1: {
                packetId = 499;
                if (payload == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._̒́ͅ(layoutState);
                    return;
                }

                // The body is 8 bytes: the target id, then a raw effect value that
                // EffectType.fromValue maps only after the unit has been found.
                int targetId = payload.getInt();
                if (payload == null) {
                    new TaskRunner().run();
                    return;
                }

                int effectValue = payload.getInt();
                if (!dryRun) {
                    TouchController selection = GameLauncher.selection;
                    if (selection == null) {
                        new StateHelper().reset();
                        return;
                    }

                    // If no unit has this id, the packet is dropped without error, and the effect
                    // value has already been consumed.
                    UnitOverlayController target = selection.findUnit(targetId);
                    if (target != null) {
                        EffectType effectType = EffectType.fromValue(effectValue);
                        if (target == null) {
                            new PaintHelper().setTrimPathOffset(Float.MIN_VALUE);
                            return;
                        }

                        target.playEffect(null, effectType, null, null, 1, 0L, -1L);
                    }
                }
                return;
            }

            case 2: {
                packetId = 192;
                if (payload == null) {
                    new Command2().schedule(-31922L);
                    return;
                }

                // The body is 5 bytes: an int target id and one effect index byte.
                int targetId = payload.getInt();
                if (payload == null) {
                    new StateDrawable().reset();
                    return;
                }

                // get() returns a signed byte, so wire values 128..255 become -128..-1 here. Those
                // values later fail the lower bound of the range check.
                int effectIndex = payload.get();
                if (!dryRun) {
                    TouchController selection = GameLauncher.selection;
                    if (selection == null) {
                        new ViewAnimator().getPivotY();
                        return;
                    }

                    ActorView actor = selection.getActorView(targetId);
                    if (actor != null) {
                        // indices from 34 on are shifted down by one
                        if (effectIndex >= 34) {
                            // The index is at most 127 at this point, so the cast back to byte
                            // cannot wrap. For example, wire 33 and wire 34 both end up in slot
                            // 33, and wire 40 ends up in slot 39.
                            effectIndex = (byte) (effectIndex - 1);
                        }

                        // An index that is negative or past the end of the table drops the packet
                        // after the actor lookup, and no task is posted.
                        if (effectIndex >= 0 && effectIndex < GameConstants.values80().length) {
                            int effectId = GameConstants.values80()[effectIndex];
                            ActorEffect effect = new ActorEffect(actor, effectId);
                            // The new effect replaces any effect the actor held before, and the
                            // posted task gets this same instance.
                            actor.actor.effect = effect;
                            Dispatcher ui = GameLauncher.dispatcher;
                            ActorTask task = new ActorTask(actor, effect);
                            // The task delay is capped at five seconds. A duration of 8000 ms is
                            // posted with a 5000 ms delay, while a duration of 1200 ms keeps its
                            // 1200 ms delay.
                            long delay = Math.min(effect.duration, 5000L);
                            if (ui == null) {
                                new Command2().wait(5);
                                return;
                            }

                            // The effect is already stored on the actor before the task is posted,
                            // so it is in place whenever the task runs.
                            ui.post(task, delay);
                        }
                    }
                }
                return;
            }

            case 3: {
                packetId = 730;
                if (payload == null) {
                    new TextFilterCompat().setEnabled(false);
                    return;
                }

                // The whole body is this one byte, and it is consumed in every mode.
                payload.get();
                if (!dryRun) {
                    unhandled();
                    throw null;
                }
                return;
            }

            case 4: {
                packetId = 2256;
                if (payload == null) {
                    new CPtr().getPeer();
                    return;
                }

                // The body is 7 bytes: two shorts, one ignored short and a flag byte.
                short first = payload.getShort();
                if (payload == null) {
                    new LinearLayoutManager()._͖̂ͨ();
                    return;
                }

                short second = payload.getShort();
                if (payload == null) {
                    new ShortPairRecord().reset();
                    return;
                }

                payload.getShort();
                if (payload == null) {
                    int[] state = new int[2];
                    new StateDrawable().onStateChange(state);
                    return;
                }

                byte flag = payload.get();
                if (!dryRun) {
                    // A zero flag passes true. Any other byte, negative ones included, passes
                    // false.
                    PacketDecoder2.notifyEquip(first, second, flag == 0);
                }
                return;
            }

            case 5: {
                packetId = 2066;
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPreStopped(activity);
                    return;
                }

                // The body is 6 bytes: a short kind and an int that is read and discarded.
                short kind = payload.getShort();
                if (payload == null) {
                    new StateHelper().reset();
                    return;
                }

                payload.getInt();
                if (!dryRun) {
                    VendingActivity vending = GameLauncher.dispatcher.imageLoader.vendingActivity;
                    // If the vending screen is missing, requireNonNull throws NullPointerException
                    // here, before any message is posted.
                    Objects.requireNonNull(vending);
                    // Kinds 1, 2 and 8 each post one chat line. Every other kind skips the message
                    // and goes straight to onShow.
                    if (kind == 1 || kind == 2 || kind == 8) {
                        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                        int textId;
                        // The text id depends on the kind: 1 gives 1742, 2 gives 1743 and 8 gives
                        // 1744.
                        if (kind == 1) {
                            textId = 1742;
                            if (table == null) {
                                new ViewAnimator().setRotation(Float.intBitsToFloat(0xfffffff8));
                                return;
                            }
                        } else if (kind == 2) {
                            textId = 1743;
                        } else {
                            textId = 1744;
                        }

                        String text = table.get(textId);
                        if (chat == null) {
                            LayoutState2 layoutState = new LayoutState2();
                            new LinearLayoutManager()._̒́ͅ(layoutState);
                            return;
                        }

                        // 16777215 is 0xFFFFFF and is passed as the line's color argument, the
                        // same slot branch 12 fills from its color variable.
                        chat.addMessage(text, 16777215);
                        if (vending == null) {
                            Bundle bundle = new Bundle();
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
                            return;
                        }
                    }

                    // onShow runs for every kind once the vending screen exists. When a chat line
                    // was posted, onShow comes after it.
                    vending.onShow();
                }
                return;
            }

            case 6: {
                packetId = 2074;
                if (payload == null) {
                    new StateHelper().mutate();
                    return;
                }

                // The body is just this 2-byte kind.
                short kind = payload.getShort();
                if (!dryRun) {
                    VendingActivity vending = GameLauncher.dispatcher.imageLoader.vendingActivity;
                    Objects.requireNonNull(vending);
                    // Kinds 3 and 4 post a line. Kind 4 uses text 1745, and kind 3 uses 1744, the
                    // same id branch 5 uses for its kind 8.
                    if (kind == 3 || kind == 4) {
                        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                        int textId;
                        if (kind == 4) {
                            textId = 1745;
                        } else {
                            textId = 1744;
                            if (table == null) {
                                new AlphaHelper().getRootAlpha();
                                return;
                            }
                        }

                        String text = table.get(textId);
                        if (chat == null) {
                            Bundle bundle = new Bundle();
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivityCreated(activity, bundle);
                            return;
                        }

                        chat.addMessage(text, 16777215);
                    }

                    ActionDispatcher2 actions = GameLauncher.dispatcher;
                    // Every kind, whether or not it posted a message, queues a record built from
                    // code 10 and two null lookups on the dispatcher.
                    PacketRecord record = new PacketRecord(10, (EnumLookupUtils) null, (EnumLookupUtils) null);
                    if (actions == null) {
                        new StateDrawable().mutate();
                        return;
                    }

                    actions.add(record);
                    AdapterView list = vending.listView;
                    if (list == null) {
                        new LinearLayoutManager()._͖̂ͨ();
                        return;
                    }

                    // The list's current item count is passed to fillEmptyRows, and readOnly is
                    // cleared only after that call returns.
                    int itemCount = list.getCount();
                    if (vending == null) {
                        new FileCache().finalize();
                        return;
                    }

                    vending.fillEmptyRows(itemCount);
                    vending.readOnly = false;
                }
                return;
            }

            case 7: {
                packetId = 2429;
                // The array from ArrayPool.take(3) maps rankIndex to the code that
                // GameConstants.jobName turns into a heading.
                int[] pool = ArrayPool.take(3);
                if (payload == null) {
                    new Renderer().flush();
                    return;
                }

                // The body is a short index, ten strings each read by StringTable.readString with
                // arguments 24 and 3, ten ints, and then one more int for the player's own value.
                short rankIndex = payload.getShort();
                String[] names = new String[10];
                for (int i = 0; i < 10; i++) {
                    names[i] = StringTable.readString(payload, 24, 3);
                }

                int[] values = new int[10];
                for (int i = 0; i < 10; i++) {
                    if (payload == null) {
                        Object object = new Object();
                        new ObjectHolder().put(object);
                        return;
                    }

                    values[i] = payload.getInt();
                }

                int ownValue = payload.getInt();
                // The whole body is consumed before the index is checked. An index that is
                // negative or at or past pool.length drops the ranking but still leaves the buffer
                // past all of its fields.
                if (!dryRun && rankIndex >= 0 && rankIndex < pool.length) {
                    int rankType = pool[rankIndex];
                    // names and values are parallel arrays: names[i] is shown with values[i], in
                    // wire order.
                    RankPacketHandler.showRanking(GameConstants.jobName(rankType), names, values, ownValue);
                }
                return;
            }

            case 8: {
                packetId = 136;
                if (payload == null) {
                    new TextFilterCompat().setEnabled(false);
                    return;
                }

                // The body is 8 bytes: an int target and two signed shorts, so each coordinate
                // lies in -32768..32767.
                int targetId = payload.getInt();
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPreDestroyed(activity);
                    return;
                }

                short x = payload.getShort();
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityStarted(activity);
                    return;
                }

                short y = payload.getShort();
                if (!dryRun) {
                    TouchController selection = GameLauncher.selection;
                    if (selection == null) {
                        new TaskRunner().run();
                        return;
                    }

                    ActorView actor = selection.getActorView(targetId);
                    if (actor != null) {
                        // The actor jumps straight to the given position. An unknown target id is
                        // ignored, and its bytes are still consumed.
                        actor.jumpTo(x, y);
                    }
                }
                return;
            }

            case 9: {
                packetId = 518;
                if (payload == null) {
                    new ErrorReporter2().clear();
                    return;
                }

                // The body is 9 bytes: an ignored int, the menu id and a hidden flag.
                payload.getInt();
                if (payload == null) {
                    new Sprite().update();
                    return;
                }

                int menuId = payload.getInt();
                if (payload == null) {
                    new ViewAnimator().getScaleY();
                    return;
                }

                byte hidden = payload.get();
                if (!dryRun) {
                    // Any nonzero byte counts as hidden, so 1 and -1 both hide the menu and 0
                    // shows it.
                    pushName(menuId, hidden != 0);
                }
                return;
            }

            case 10: {
                // This branch shares packet code 518 with branch 9. Its layout differs only by the
                // trailing name string.
                packetId = 518;
                if (payload == null) {
                    new ViewAnimator().setRotation(3e-45F);
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    new ComponentActivity().setContentView(0);
                    return;
                }

                int menuId = payload.getInt();
                if (payload == null) {
                    new PaintHelper().setStrokeAlpha(8e-45F);
                    return;
                }

                byte hidden = payload.get();
                String name = StringTable.readString(payload, 24, 3);
                if (!dryRun) {
                    HashMap<Integer, String> names = GameLauncher.bitmapCache.names;
                    if (names == null) {
                        new StateDrawable().jumpToCurrentState();
                        return;
                    }

                    // The name is stored before pushName runs because pushName builds its chat
                    // line from this map under the same menu id, so the message shows the new
                    // name.
                    names.put(menuId, name);
                    pushName(menuId, hidden != 0);
                }
                return;
            }

            case 11: {
                packetId = 522;
                if (payload == null) {
                    new Sprite().update();
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    new StateHelper().isStateful();
                    return;
                }

                // The body is 8 bytes: an ignored int and the id of the menu to remove.
                int menuId = payload.getInt();
                if (!dryRun) {
                    int index = 0;
                    MenuHolder[] menus;
                    // This is a linear search for the first menu with a matching id, and menus is
                    // re-read from the session on each pass. Each entry is dereferenced at .id, so
                    // the array must not contain nulls.
                    while (true) {
                        menus = GameLauncher.dispatcher.session.menus;
                        if (index >= menus.length || menus[index].id == menuId) {
                            break;
                        }
                        index++;
                    }

                    // index equals the length only when no menu matched, and in that case nothing
                    // changes.
                    if (index == menus.length) {
                        return;
                    }

                    // The match is nulled, and the other entries are copied in order into an array
                    // one shorter. For example, ids [5, 7, 9] with menuId 7 become [5, 9]. If two
                    // menus share the id, only the first is removed and the second fits exactly in
                    // the new array.
                    menus[index] = null;
                    MenuHolder[] remaining = new MenuHolder[menus.length - 1];
                    int next = 0;
                    for (MenuHolder menu : menus) {
                        if (menu != null) {
                            remaining[next] = menu;
                            next++;
                        }
                    }

                    // The compacted array replaces the session's array, which keeps the no-null
                    // rule that the search loops here and in pushName depend on.
                    GameLauncher.dispatcher.session.menus = remaining;
                    DraggableDialogPanel inventoryFragment = GameLauncher.dispatcher.imageLoader.friendsScreen;
                    if (inventoryFragment == null) {
                        new ViewAnimator().setTranslateY(Float.intBitsToFloat(0xffffffff));
                        return;
                    }

                    // An attached friends screen is rebuilt with updateItems(false); pushName
                    // passes true in the same call.
                    if (inventoryFragment.isAttached()) {
                        FriendsScreen inventory = GameLauncher.dispatcher.imageLoader.friendsScreen;
                        if (inventory == null) {
                            new SessionHolder().close();
                            return;
                        }

                        inventory.updateItems(false);
                    }

                    DraggableDialogPanel abilityFragment = GameLauncher.dispatcher.imageLoader.abilityActivity;
                    if (abilityFragment == null) {
                        new PaintHelper().setStrokeColor(1);
                        return;
                    }

                    // After the friends screen, the ability screen is refreshed, but only when it
                    // is attached.
                    if (abilityFragment.isAttached()) {
                        AbilityActivity ability = GameLauncher.dispatcher.imageLoader.abilityActivity;
                        if (ability == null) {
                            LayoutState2 layoutState = new LayoutState2();
                            new LinearLayoutManager()._̳̅̕(layoutState);
                            return;
                        }

                        ability.refresh();
                    }
                    return;
                }
                return;
            }

            case 12: {
                packetId = 331;
                if (payload == null) {
                    new StateHelper().mutate();
                    return;
                }

                // The body is a result byte followed by a name string read with arguments 24 and
                // 3.
                byte result = payload.get();
                String name = StringTable.readString(payload, 24, 3);
                if (!dryRun) {
                    ChatState chat;
                    String text;
                    // color starts at 65535 (0x00FFFF) for result 0. It switches to 16711680
                    // (0xFF0000) for any other result, including negative bytes.
                    int color = 65535;
                    if (result == 0) {
                        chat = GameLauncher.dispatcher.imageLoader.chatState;
                        StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                        if (table == null) {
                            new AlphaHelper().getRootAlpha();
                            return;
                        }

                        // The name is the only argument to the format from text 388. The nonzero
                        // case uses text 389 with the same single argument.
                        text = String.format(table.get(388), name);
                    } else {
                        chat = GameLauncher.dispatcher.imageLoader.chatState;
                        StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                        if (table == null) {
                            new AuxiliaryHelper().close();
                            return;
                        }

                        text = String.format(table.get(389), name);
                        color = 16711680;
                        if (chat == null) {
                            new ComponentActivity().setContentView(4);
                            return;
                        }
                    }

                    chat.addMessage(text, color);
                }
                return;
            }

            case 13: {
                packetId = 438;
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityResumed(activity);
                    return;
                }

                // The body is seven ints for id and geometry, three ignored ints, a level int, and
                // then three strings read with lengths 24, 24 and 20.
                int id = payload.getInt();
                if (payload == null) {
                    new StateHelper().mutate();
                    return;
                }

                int x = payload.getInt();
                if (payload == null) {
                    int[] state = new int[3];
                    new StateDrawable().onStateChange(state);
                    return;
                }

                int y = payload.getInt();
                if (payload == null) {
                    new ActorView().reset();
                    return;
                }

                int z = payload.getInt();
                if (payload == null) {
                    new ErrorReporter2().stop();
                    return;
                }

                int w = payload.getInt();
                if (payload == null) {
                    new ViewAnimator().setPivotY(Float.intBitsToFloat(0xfffffffe));
                    return;
                }

                int h = payload.getInt();
                if (payload == null) {
                    new ContainerNode().resume();
                    return;
                }

                int d = payload.getInt();
                if (payload == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._̒́ͅ(layoutState);
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._̒́ͅ(layoutState);
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    new ViewAnimator().setTranslateX(Float.intBitsToFloat(0xffffffff));
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    new ErrorReporter2().clear();
                    return;
                }

                int level = payload.getInt();
                String name = StringTable.readString(payload, 24, 3);
                String title = StringTable.readString(payload, 24, 3);
                String subtitle = StringTable.readString(payload, 20, 3);
                if (!dryRun) {
                    // extra is passed as 0, so applyEntry skips its lookup by extra. The title
                    // from the packet is written to the menu whenever it is not null.
                    applyEntry(id, x, y, z, w, h, d, level, name, title, subtitle, 0);
                }
                return;
            }

            case 14: {
                packetId = 2692;
                if (payload == null) {
                    new ErrorReporter2().open();
                    return;
                }

                // The fields are laid out as in branch 13 up to the level, then come a name and a
                // subtitle read with lengths 24 and 16, an ignored int, and finally the extra int.
                int id = payload.getInt();
                if (payload == null) {
                    new MapHelper().getChangingConfigurations();
                    return;
                }

                int x = payload.getInt();
                if (payload == null) {
                    new ViewAnimator().setTranslateX(4e-45F);
                    return;
                }

                int y = payload.getInt();
                if (payload == null) {
                    new SceneRenderer().stop();
                    return;
                }

                int z = payload.getInt();
                if (payload == null) {
                    new StateDrawable().reset();
                    return;
                }

                int w = payload.getInt();
                if (payload == null) {
                    Object object = new Object();
                    new ObjectWrapper<>().add(object);
                    return;
                }

                int h = payload.getInt();
                if (payload == null) {
                    new PaintHelper().getTrimPathEnd();
                    return;
                }

                int d = payload.getInt();
                if (payload == null) {
                    new BufferSlicer().stop();
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    new StateHelper().sync2();
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._̒́ͅ(layoutState);
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    new SessionHolder().close();
                    return;
                }

                int level = payload.getInt();
                String name = StringTable.readString(payload, 24, 3);
                String subtitle = StringTable.readString(payload, 16, 3);
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPostResumed(activity);
                    return;
                }

                payload.getInt();
                if (payload == null) {
                    new PaintHelper().setTrimPathEnd(3e-45F);
                    return;
                }

                int extra = payload.getInt();
                if (!dryRun) {
                    // title is passed as null, so applyEntry keeps the menu's current title. If
                    // that title is also null and extra is positive, applyEntry takes the title
                    // from the names map or queues a request for it.
                    applyEntry(id, x, y, z, w, h, d, level, name, null, subtitle, extra);
                }
                return;
            }

            case 15: {
                packetId = 364;
                if (payload == null) {
                    new PaintHelper().getStrokeColor();
                    return;
                }

                // The body is the id, level and flags ints, an active byte, an ignored int and a
                // name string.
                int id = payload.getInt();
                if (payload == null) {
                    new CPtr().getPeer();
                    return;
                }

                int level = payload.getInt();
                if (payload == null) {
                    new LinearLayoutManager()._͇̙͑();
                    return;
                }

                int flags = payload.getInt();
                if (payload == null) {
                    Object object = new Object();
                    new ObjectHolder().put(object);
                    return;
                }

                byte active = payload.get();
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityStopped(activity);
                    return;
                }

                payload.getInt();
                String name = StringTable.readString(payload, 24, 3);
                if (!dryRun) {
                    ClientSession status = GameLauncher.dispatcher.session;
                    // These four session fields are also written by other code: applyEntry sets
                    // posX, posY and guildName, and branch 22 sets canEdit.
                    status.posX = id;
                    // The emblem id is narrowed to a short and wraps outside -32768..32767. Example:
                    // 40000 is stored as -25536.
                    status.posY = (short) level;
                    // The byte is signed, so wire values 128..255 count as no master.
                    status.canEdit = active > 0;
                    status.guildName = name;
                    StatusActivity statusPanel = GameLauncher.dispatcher.imageLoader.statusActivity;
                    if (statusPanel == null) {
                        byte[] bytes = new byte[7];
                        new FileCache().write(bytes);
                        return;
                    }

                    // The status panel is updated first and the ability screen refreshed second,
                    // both after the session fields have been written.
                    statusPanel.updateStatus();
                    AbilityActivity ability = GameLauncher.dispatcher.imageLoader.abilityActivity;
                    if (ability == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityDestroyed(activity);
                        return;
                    }

                    ability.refresh();
                }
                return;
            }

            case 16: {
                packetId = 350;
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPreStopped(activity);
                    return;
                }

                // A positive result only posts text 367 with color 16711680. A result of zero or
                // below resets the menu and posX before posting text 401.
                int result = payload.getInt();
                if (!dryRun) {
                    if (result > 0) {
                        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                        if (table == null) {
                            new ViewAnimator().getRotation();
                            return;
                        }

                        String text = table.get(367);
                        if (chat == null) {
                            Bundle bundle = new Bundle();
                            Activity activity = new Activity();
                            new ActivityCallbacks3().onActivityCreated(activity, bundle);
                            return;
                        }

                        chat.addMessage(text, 16711680);
                    } else {
                        ClientSession status = GameLauncher.dispatcher.session;
                        // The menu is replaced with a new ArchiveIndex rather than set to null, so
                        // code reading session.menu afterwards still finds an object.
                        status.menu = new ArchiveIndex();
                        status.posX = 0;
                        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                        if (table == null) {
                            int[] state = new int[2];
                            new StateDrawable().onStateChange(state);
                            return;
                        }

                        String text = table.get(401);
                        if (chat == null) {
                            new SessionHolder().close();
                            return;
                        }

                        chat.addMessage(text, 65535);
                        DraggableDialogPanel party = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
                        if (party == null) {
                            new ViewAnimator().setScaleY(Float.intBitsToFloat(0xfffffffe));
                            return;
                        }

                        // Only an attached panel is dismissed; a detached panel is left as it is.
                        if (party.isAttached()) {
                            DraggableDialogPanel visibleParty = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
                            if (visibleParty == null) {
                                new ActorState().show(4);
                                return;
                            }

                            visibleParty.dismiss();
                        }
                    }
                }
                return;
            }

            case 17: {
                packetId = 436;
                if (payload == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._̳̅̕(layoutState);
                    return;
                }

                // The body is 10 bytes: a sprite key, an image id and a short version.
                int spriteKey = payload.getInt();
                if (payload == null) {
                    byte[] bytes = new byte[2];
                    new FileCache().write(bytes);
                    return;
                }

                int imageId = payload.getInt();
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPostResumed(activity);
                    return;
                }

                short version = payload.getShort();
                if (!dryRun) {
                    ObjectTable session = GameLauncher.objects;
                    if (session == null) {
                        new AlphaHelper().setAlpha(Float.intBitsToFloat(0xfffffffb));
                        return;
                    }

                    ActorSprite sprite = session.getActorSprite(spriteKey);
                    if (sprite != null) {
                        // maxTile and tileId record which image and version this sprite wants.
                        // Branch 18 compares maxTile with each arriving image id to find the
                        // sprites to update.
                        sprite.maxTile = imageId;
                        sprite.tileId = version;
                    }
                }
                return;
            }

            case 18: {
                packetId = 338;
                if (payload == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityCreated(activity, bundle);
                    return;
                }

                // The body is an image id, a version, and then count bytes of raw image data.
                int imageId = payload.getInt();
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPreStopped(activity);
                    return;
                }

                int version = payload.getInt();
                // count is the length of the data after the two ints. get(data) reads exactly that
                // many bytes and throws BufferUnderflowException if fewer remain.
                byte[] data = new byte[count];
                if (payload == null) {
                    new StateHelper().sync2();
                    return;
                }

                payload.get(data);
                if (!dryRun) {
                    HashSet<Integer> pending = GameLauncher.bitmapCache.pending;
                    if (pending == null) {
                        new StateDrawable().mutate();
                        return;
                    }

                    // The id leaves the pending set before decoding starts, so it is removed even
                    // if a later step throws.
                    pending.remove(imageId);
                    BitmapCache resources = GameLauncher.bitmapCache;
                    if (resources == null) {
                        LayoutState2 layoutState = new LayoutState2();
                        new LinearLayoutManager()._̳̅̕(layoutState);
                        return;
                    }

                    Bitmap bitmap = resources.decode(data);
                    // The put is synchronized on the bitmaps map itself. The key pairs the image
                    // id with the version, so versions 3 and 4 of image 100 are stored as separate
                    // entries.
                    synchronized (GameLauncher.instance.bitmaps) {
                        GameLauncher.instance.bitmaps.put(new IntPair(imageId, version), bitmap);
                    }

                    // The raw bytes, not the decoded bitmap, are written to the path for this id
                    // and version. An IOException is rethrown wrapped in ScriptException, which
                    // ends the branch before any sprite is updated.
                    try {
                        String path = resources.path(imageId, version);
                        DigestHolder.write(path);
                        try (FileOutputStream stream = new FileOutputStream(path)) {
                            stream.write(data);
                        }
                    } catch (IOException e) {
                        throw new ScriptException(e);
                    }

                    // The selected unit is handled first. If its sprite wants this image, its
                    // tileId takes the new version and its label is redrawn.
                    UnitOverlayController focused = GameLauncher.selection.selectedUnit;
                    if (focused != null && focused.label != null) {
                        UnitValue unit = focused.unit;
                        if (unit == null) {
                            new ViewAnimator().setTranslateY(0.0F);
                            return;
                        }

                        ActorSprite sprite = unit.get();
                        if (sprite != null && sprite.maxTile == imageId) {
                            sprite.tileId = version;
                            TintedLabel target = focused.label;
                            if (target == null) {
                                int[] state = new int[4];
                                new StateDrawable().onStateChange(state);
                                return;
                            }

                            target.update();
                        }
                    }

                    HashMap<Integer, UnitOverlayController> unitMap = GameLauncher.selection.renderer.overlays;
                    if (unitMap == null) {
                        new ViewAnimator().getPivotY();
                        return;
                    }

                    // Each overlay is checked next. A null sprite skips the overlay, and a sprite
                    // of class 722 that wants this image is refreshed.
                    for (UnitOverlayController entry : unitMap.values()) {
                        UnitValue unit = entry.unit;
                        if (unit == null) {
                            new ComponentActivity().setContentView(6);
                            return;
                        }

                        ActorSprite sprite = unit.get();
                        if (sprite == null) {
                            continue;
                        }

                        if (sprite.classId == 722 && sprite.maxTile == imageId) {
                            if (entry == null) {
                                Bundle bundle = new Bundle();
                                new StateSaver2().onCreate(bundle);
                                return;
                            }

                            entry.refresh();
                        }

                        UnitValue currentUnit = entry.unit;
                        if (currentUnit == null) {
                            new Command2().schedule(-2089L);
                            return;
                        }

                        // A visible overlay is cast to ActorView, so every visible entry in this
                        // map must be an ActorView, or ClassCastException is thrown.
                        if (currentUnit.isVisible()) {
                            ActorView actor = (ActorView) entry;
                            BitmapTile tile = actor.tile;
                            if (tile != null && actor.unit.maxTile == imageId) {
                                // A tile that is not yet loaded receives the bitmap through
                                // setBitmap, and the loop moves on. A loaded tile gets the bitmap
                                // set directly on its ImageView.
                                if (!tile.loaded) {
                                    if (tile == null) {
                                        new SceneRenderer().release();
                                        return;
                                    }

                                    tile.setBitmap(bitmap);
                                    continue;
                                }

                                ImageView image = tile.imageView;
                                if (image == null) {
                                    Intent intent = new Intent();
                                    new ComponentActivity().onActivityResult(-5, -4, intent);
                                    return;
                                }

                                image.setImageBitmap(bitmap);
                            }
                        }
                    }
                }
                return;
            }

            case 19: {
                packetId = 2725;
                // count is the number of records, and each record takes 34 bytes: two ints, five
                // shorts, three ints and an ignored int. For example, count 3 consumes 102 bytes,
                // and count 0 stores an empty array.
                PacketEntry[] entries = new PacketEntry[count];
                for (int i = 0; i < count; i++) {
                    PacketEntry entry = new PacketEntry();
                    if (payload == null) {
                        new ViewAnimator().getScaleX();
                        return;
                    }

                    entry.startX = payload.getInt();
                    if (payload == null) {
                        new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffff8));
                        return;
                    }

                    entry.startY = payload.getInt();
                    if (payload == null) {
                        new TaskRunner().run();
                        return;
                    }

                    entry.width = payload.getShort();
                    if (payload == null) {
                        new ViewAnimator().setPivotX(Float.intBitsToFloat(0xfffffffd));
                        return;
                    }

                    entry.height = payload.getShort();
                    if (payload == null) {
                        new ShortPairRecord().reset();
                        return;
                    }

                    entry.red = payload.getShort();
                    if (payload == null) {
                        new ViewAnimator().getTranslateX();
                        return;
                    }

                    entry.green = payload.getShort();
                    if (payload == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityStopped(activity);
                        return;
                    }

                    entry.blue = payload.getShort();
                    if (payload == null) {
                        new AuxiliaryHelper().close();
                        return;
                    }

                    entry.alpha = payload.getInt();
                    if (payload == null) {
                        new BufferSlicer().stop();
                        return;
                    }

                    entry.speed = payload.getInt();
                    if (payload == null) {
                        new StateDrawable().setVisible(true, false);
                        return;
                    }

                    entry.delay = payload.getInt();
                    if (payload == null) {
                        new ContainerNode().resume();
                        return;
                    }

                    payload.getInt();
                    // A record is placed in the array only after all of its fields have been read.
                    entries[i] = entry;
                }

                if (!dryRun) {
                    // The whole array is handed over at once, in wire order.
                    RecordParser.store(entries);
                }
                return;
            }

            case 20: {
                packetId = 383;
                // The whole body of count bytes is the message. decodeName turns it into text,
                // which is posted with color 11927477 (0xB5FFB5).
                byte[] data = new byte[count];
                if (payload == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._͗̽̃(layoutState);
                    return;
                }

                payload.get(data);
                if (!dryRun) {
                    String text = GameLauncher.decodeName(data);
                    ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                    if (chat == null) {
                        new ViewAnimator().setScaleX(7e-45F);
                        return;
                    }

                    chat.addMessage(text, 11927477);
                }
                return;
            }

            case 21: {
                packetId = 367;
                // The body is two strings, read with lengths 60 and 120, and both are read before
                // dryRun is checked.
                String first = StringTable.readString(payload, 60, 3);
                String second = StringTable.readString(payload, 120, 3);
                if (dryRun) {
                    return;
                }

                ClientSession status = GameLauncher.dispatcher.session;
                // session.menu is created the first time it is needed, the same lazy setup branch
                // 23 and applyEntry use.
                if (status.menu == null) {
                    status.menu = new ArchiveIndex();
                }

                Objects.requireNonNull(GameLauncher.dispatcher.session.menu);
                Objects.requireNonNull(GameLauncher.dispatcher.session.menu);
                ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                if (chat == null) {
                    new StateDrawable().jumpToCurrentState();
                    return;
                }

                // Both lines are posted to chat, in order.
                chat.addMessage(first, 16776960);
                ChatState currentChat = GameLauncher.dispatcher.imageLoader.chatState;
                if (currentChat == null) {
                    new ActorState().setLevel(-2);
                    return;
                }

                // Both lines use 16776960 (0xFFFF00). chatState is fetched again before the second
                // line, so that line goes to whichever chat object is current at that moment.
                currentChat.addMessage(second, 16776960);
                if (this != null) {
                    return;
                }

                new Command2().wait(5);
                return;
            }

            case 22: {
                packetId = 334;
                if (payload == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPostStarted(activity);
                    return;
                }

                // The body is one 4-byte int, and it is compared as a whole, so 215 plus 65536
                // does not match.
                int state = payload.getInt();
                if (!dryRun) {
                    // Exactly 215 (the guild's master) lets the positions be edited. Every other value,
                    // 0 included, clears it.
                    GameLauncher.dispatcher.session.canEdit = state == 215;
                }
                return;
            }

            case 23: {
                packetId = 354;
                if (payload == null) {
                    new PaintHelper().getStrokeWidth();
                    return;
                }

                // The body is a short sort key followed by count headers, each built by Header
                // from the buffer with argument 1.
                short sort = payload.getShort();
                Header[] headers = new Header[count];
                for (int i = 0; i < count; i++) {
                    headers[i] = new Header(payload, 1);
                }

                if (!dryRun) {
                    ClientSession status = GameLauncher.dispatcher.session;
                    if (status.menu == null) {
                        status.menu = new ArchiveIndex();
                    }

                    // The sort key is stored on the menu before its comment list is rebuilt.
                    ArchiveIndex menu = GameLauncher.dispatcher.session.menu;
                    menu.sort = sort;
                    LinkedList<CommentBlock> items = menu.commentBlocks;
                    if (items == null) {
                        Object object = new Object();
                        new ObjectHolder().put(object);
                        return;
                    }

                    // The old blocks are cleared and replaced with one block per header, in wire
                    // order, so count 0 leaves the list empty.
                    items.clear();
                    for (int i = 0; i < count; i++) {
                        LinkedList<CommentBlock> currentItems = menu.commentBlocks;
                        CommentBlock block = new CommentBlock(headers[i]);
                        if (currentItems == null) {
                            new ComponentActivity().setContentView(2);
                            return;
                        }

                        currentItems.add(block);
                    }

                    DraggableDialogPanel party = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
                    if (party == null) {
                        int[] state = new int[0];
                        new StateHelper().onStateChange(state);
                        return;
                    }

                    // The guild window's skill page is filled again only when the window is showing.
                    if (party.isAttached()) {
                        // Only an attached panel has its render target flushed.
                        RenderTarget animator = GameLauncher.dispatcher.imageLoader.guildPagerFragment.renderTarget;
                        if (animator == null) {
                            InputFilter[] filters = new InputFilter[4];
                            new TextFilterCompat().apply(filters);
                            return;
                        }

                        animator.flush();
                    }

                    ImageLoader2 panels = GameLauncher.dispatcher.imageLoader;
                    // A nonzero pending value is a deferred panel load. It runs once with
                    // pendingArg, and then both fields are zeroed so the next packet of this type
                    // does not repeat it.
                    int pending = panels.pending;
                    if (pending != 0) {
                        int pendingArg = panels.pendingArg;
                        if (panels == null) {
                            new StateHelper().sync2();
                            return;
                        }

                        panels.load(pending, pendingArg);
                        ImageLoader2 currentPanels = GameLauncher.dispatcher.imageLoader;
                        currentPanels.pending = 0;
                        currentPanels.pendingArg = 0;
                    }
                }
                return;
            }

            case 24: {
                packetId = 2813;
                if (payload == null) {
                    new PaintHelper().setTrimPathEnd(3e-45F);
                    return;
                }

                // The body is the target id followed by a name whose length argument is count, so
                // in this branch count is the size of the name.
                int targetId = payload.getInt();
                String name = StringTable.readString(payload, count, 3);
                if (!dryRun) {
                    TouchController selection = GameLauncher.selection;
                    if (selection == null) {
                        new PaintHelper().getTrimPathStart();
                        return;
                    }

                    ActorView actor = selection.getActorView(targetId);
                    if (actor != null) {
                        actor.actor.name = name;
                        // The comparison is by reference. The label is redrawn only when this
                        // actor is the selected unit; otherwise only the stored name changes.
                        if (GameLauncher.selection.selectedUnit == actor) {
                            if (actor == null) {
                                new StringTable().sync();
                                return;
                            }

                            actor.refreshLabel();
                        }
                    }
                }
                return;
            }

            case 25: {
                packetId = 2619;
                if (payload == null) {
                    new ShortPairRecord().reset();
                    return;
                }

                // The body is an ignored int, an ignored byte, and then StringTable.skip with
                // count.
                payload.getInt();
                if (payload == null) {
                    new CPtr().getPeer();
                    return;
                }

                payload.get();
                StringTable.skip(payload, count);
                if (!dryRun) {
                    unhandled();
                    throw null;
                }
                return;
            }

            case 26: {
                packetId = 317;
                if (payload == null) {
                    new AlphaHelper().setAlpha(0.0F);
                    return;
                }

                // The body is a short kind and a short value. The value is widened to int for
                // pushEvent, so -5 stays -5.
                short kind = payload.getShort();
                if (payload == null) {
                    new ViewAnimator().getTranslateY();
                    return;
                }

                short value = payload.getShort();
                if (!dryRun) {
                    pushEvent(kind, value);
                }
                return;
            }

            case 27: {
                packetId = 2599;
                if (payload == null) {
                    new TextFilterCompat().setEnabled(false);
                    return;
                }

                // This matches branch 26, except that the value is a full int and can exceed
                // 32767.
                short kind = payload.getShort();
                if (payload == null) {
                    new StateHelper().mutate();
                    return;
                }

                int value = payload.getInt();
                if (!dryRun) {
                    pushEvent(kind, value);
                }
                return;
            }

            case 28: {
                packetId = 697;
                // The 27 records are built straight from the buffer even in a dry run, so the
                // position ends up past all of them.
                ItemEntry2[] items = new ItemEntry2[27];
                for (int i = 0; i < 27; i++) {
                    items[i] = new ItemEntry2(payload);
                }

                if (!dryRun) {
                    unhandled();
                    throw null;
                }
                return;
            }

            default: {
                // Any type outside 0..28 lands here. It reads one byte and then 38 records, which
                // moves the buffer past this body.
                packetId = 2560;
                ItemEntry2[] items = new ItemEntry2[38];
                if (payload == null) {
                    new PaintHelper().setTrimPathStart(4e-45F);
                    return;
                }

                payload.get();
                for (int i = 0; i < 38; i++) {
                    items[i] = new ItemEntry2(payload);
                }

                return;
            }
        }
    }

    /**
     * Turns a session event into a floating number on the player's actor view. An id of 5 gives
     * kind 2, an id of 7 gives kind 3, and any other id returns at once. For example, pushEvent(7,
     * 250) adds a DamageNumber built from 250, the session's actorView, the current time in
     * milliseconds, kind 3 and false.
     */
    public static void pushEvent(short id, int eventType) {
        int kind;
        if (id != 5) {
            if (id != 7) {
                return;
            }

            kind = 3;
        } else {
            kind = 2;
        }

        if (GameLauncher.selection.rswMap == null) {
            new ErrorReporter2().release();
            return;
        }

        // If the map is not ready, the event is dropped rather than queued for later.
        if (GameLauncher.selection.rswMap.isReady()) {
            LinkedList<DamageNumber> events = GameLauncher.selection.renderer.damageNumbers;
            DamageNumber damageNumber = new DamageNumber(eventType, GameLauncher.dispatcher.session.actorView,
                    System.currentTimeMillis(), kind, false);
            if (events == null) {
                new SceneRenderer().release();
                return;
            }

            events.add(damageNumber);
        }
    }

    /**
     * Sets the first menu matching menuId to visible = !hidden and rebuilds an attached friends
     * screen with updateItems(true). It then posts a chat line in color 65535, using text 1043
     * when hidden or 1042 when shown, formatted with the name stored for menuId in
     * bitmapCache.names.
     */
    public static void pushName(int menuId, boolean hidden) {
        // The loop stops at the first match. It dereferences each entry, so the menus array must
        // not contain nulls, which branch 11 keeps true when it removes entries.
        for (int i = 0; i < GameLauncher.dispatcher.session.menus.length; ++i) {
            if (GameLauncher.dispatcher.session.menus[i].id == menuId) {
                GameLauncher.dispatcher.session.menus[i].visible = !hidden;
                DraggableDialogPanel inventoryFragment = GameLauncher.dispatcher.imageLoader.friendsScreen;
                if (inventoryFragment == null) {
                    new PaintHelper().setTrimPathEnd(4e-45F);
                    return;
                }

                if (inventoryFragment.isAttached()) {
                    FriendsScreen inventory = GameLauncher.dispatcher.imageLoader.friendsScreen;
                    if (inventory == null) {
                        new AlphaHelper().setRootAlpha(2);
                        return;
                    }

                    inventory.updateItems(true);
                }
                break;
            }
        }

        // The chat message is posted even when no menu matched the id.
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        StringTable table = GameLauncher.dispatcher.imageLoader.strings;
        int textId;
        if (hidden) {
            textId = 1043;
        } else {
            textId = 1042;
            if (table == null) {
                new PaintHelper().getStrokeWidth();
                return;
            }
        }

        String format = table.get(textId);
        HashMap<Integer, String> names = GameLauncher.bitmapCache.names;
        if (names == null) {
            new PaintHelper().getFillAlpha();
            return;
        }

        // If the map has no name for menuId, null is passed to format, and a %s conversion prints
        // it as the word null.
        String text = String.format(format, names.get(menuId));
        if (chat == null) {
            new PacketDecoder2().flush();
            return;
        }

        chat.addMessage(text, 65535);
    }

    /**
     * Writes a decoded record into the session. The id, level and name go into the session's own
     * fields, and the geometry and text go into session.menu, which is created if it is absent. A
     * title overwrites the old one only when it is not null, while subtitle and extra always
     * overwrite. When extra is positive and no title is set, the title comes from the names map
     * under extra, or a record with code 14 is queued. Finally an attached panel is refreshed.
     */
    public static void applyEntry(int id, int x, int y, int z, int w, int h, int d, int level, String name,
            String title, String subtitle, int extra) {
        ClientSession status = GameLauncher.dispatcher.session;
        if (status.menu == null) {
            status.menu = new ArchiveIndex();
        }

        ClientSession currentStatus = GameLauncher.dispatcher.session;
        ArchiveIndex menu = currentStatus.menu;
        // The guild's id, emblem and name go to the player's guild fields. The geometry and text
        // fields go to its menu.
        currentStatus.posX = id;
        menu.x = x;
        menu.y = y;
        menu.z = z;
        menu.w = w;
        menu.h = h;
        menu.d = d;
        // level is stored here as a full int, while branch 15 narrows its level to a short before
        // writing the same field.
        currentStatus.posY = level;
        currentStatus.guildName = name;
        if (title != null) {
            menu.title = title;
        }

        menu.subtitle = subtitle;
        menu.extra = extra;
        if (extra > 0 && menu.title == null) {
            HashMap<Integer, String> names = GameLauncher.bitmapCache.names;
            if (names == null) {
                new PaintHelper().getTrimPathEnd();
                return;
            }

            // unknown titles are requested from the server
            if ((menu.title = names.get(extra)) == null) {
                ActionDispatcher2 actions = GameLauncher.dispatcher;
                PacketRecord record = new PacketRecord(menu.extra, 14);
                if (actions == null) {
                    new PaintHelper().getStrokeAlpha();
                    return;
                }

                actions.add(record);
            }
        }

        DraggableDialogPanel partyFragment = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
        if (partyFragment == null) {
            new ViewAnimator().setScaleY(8e-45F);
            return;
        }

        // Only an attached panel is refreshed, after all the fields above are written.
        if (partyFragment.isAttached()) {
            GuildPagerFragment party = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
            if (party == null) {
                int[] positions = new int[1];
                LayoutState2 layoutState = new LayoutState2();
                new LinearLayoutManager()._̽̓̾(layoutState, positions);
                return;
            }

            party.refresh();
        }
    }
}

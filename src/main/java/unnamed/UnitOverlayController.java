/*
 * Keeps the drawing state for one unit in the scene: the frame loadout it uses, an optional
 * overlay view that follows it, and a locked list of timed scene events. create picks a subclass
 * from the unit's component, flag and transform, then binds it. bind takes frames from the
 * renderer's loadout maps by kind and id, or falls back to a per-kind default and hides the unit
 * until refreshLoadout finds its own loadout. update runs the overlay, label and events each
 * frame. Skill effects are not played here directly: playEffect and applySkill post
 * PostStateRunnable tasks to the shared task queue.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class UnitOverlayController extends SceneRenderer {
    /** Whether the overlay has changed since it was last drawn. */
    public boolean dirty;

    public UnitValue unit;
    /**
     * When true, advance plays no sounds and isSelectable returns false; bind sets it for a
     * fallback loadout and refreshLoadout clears it.
     */
    public boolean hidden;

    public TintedLabel label;

    /** A view kept over the unit, following it. */
    public SlidingView overlay;

    /**
     * Incremented by each update() call and reset nowhere in this class.
     */
    public int updateCount = 0;

    public int stepSize = 1;
    public int maxSteps = 5;
    public boolean flagged = false;

    /**
     * Leaves unit null; create hands out such an unbound controller for a null unit or when a
     * required global is missing.
     */
    @Deprecated
    public UnitOverlayController() {

    }

    /**
     * The subclass tests run in order, so a unit with a ClientSession component gets
     * UnitInteractionHandler even if it also has a flag or a transform; hasFlag comes next, then a
     * transform, and anything else gets this base class.
     */
    public static UnitOverlayController create(UnitValue unit) {
        if (unit == null) {
            return new UnitOverlayController();
        }

        UnitOverlayController controller;

        if (unit.getComponent(ClientSession.class) != null) {
            controller = new UnitInteractionHandler();
        } else if (unit.hasFlag()) {
            controller = new ActorView();
        } else if (unit.getTransform() != null) {
            controller = new WallSkillHandler((TransformUnit) unit);
        } else {
            controller = new UnitOverlayController();
        }

        if (controller == null) {
            return new UnitOverlayController();
        }

        controller.bind(unit);

        if (unit == null) {
            return new UnitOverlayController();
        }

        // This is the same transform test that chose WallSkillHandler above, so the cast always
        // matches the controller made there.
        if (unit.getTransform() != null) {
            WallSkillHandler wallController = (WallSkillHandler) controller;

            if (wallController == null) {
                return new UnitOverlayController();
            }

            // Only a handler with a model path is updated and gets a SkillLoadTask; with a null
            // path the bound handler is returned as is.
            String skillName = wallController.modelPath();
            if (skillName != null) {
                wallController.update();
                TaskQueueThread tq = GameLauncher.taskQueue;

                SkillLoadTask loadTask = new SkillLoadTask(wallController, skillName);
                // With no task queue the bound handler is dropped and a fresh unbound controller
                // is returned in its place.
                if (tq == null) {
                    return new UnitOverlayController();
                }

                tq.post(loadTask);
            }
        }

        return controller;
    }

    public void bind(UnitValue unit) {
        this.unit = unit;
        // Mobs and NPCs look up frames by sprite id in loadouts, items by id in loadoutsByKey; id
        // 722 and every kind other than SKILL get null, while SKILL keeps whatever frames were
        // already set. A null map returns at once, skipping setStep and update.
        if (unit.kind == ActionKind.MOB || unit.kind == ActionKind.NPC) {
            if (unit.id != 722) {
                ActorSprite as = (ActorSprite) unit;
                HashMap<Integer, UnitLoadout> loadouts = GameLauncher.selection.renderer.loadouts;
                if (loadouts == null) {
                    return;
                }
                frames = loadouts.get(as.id);
            } else {
                frames = null;
            }
        } else if (unit.kind == ActionKind.ITEM) {
            HashMap<Integer, UnitLoadout> loadouts = GameLauncher.selection.renderer.loadoutsByKey;
            if (loadouts == null) {
                return;
            }
            frames = loadouts.get(unit.id);
        } else if (unit.kind != ActionKind.SKILL) {
            frames = null;
        }

        // Reached whenever no loadout was found, so the unit always ends up with some frames to
        // draw.
        if (frames == null) {
            ActionKind kind = unit.kind;
            if (kind == null) {
                return;
            }
            MinimapRenderer units = GameLauncher.selection.renderer;
            UnitLoadout loadout;
            // the fallback loadout is chosen by the kind's ordinal
            int ordinal = kind.ordinal();
            // Ordinals 1 and 5 share unitA, 8 gives unitC, 6 gives unitD, and any other ordinal,
            // such as 0 or 7, gets unitB.
            if (ordinal == 1 || ordinal == 5) {
                loadout = units.unitA;
            } else if (ordinal == 8) {
                loadout = units.unitC;
            } else if (ordinal == 6) {
                loadout = units.unitD;
            } else {
                loadout = units.unitB;
            }
            frames = loadout;
            hidden = true;
            // Runs after hidden is set, so finding the unit's own loadout here both replaces the
            // fallback and makes the unit visible again; it also posts a SnapshotTask.
            refreshLoadout();
        }

        // Starts from step 0 so the first update draws the beginning of the chosen frames.
        setStep(0);

        update();
    }

    /**
     * frames is read without a null check, so bind or advanceLoadout must have set it before this
     * is called.
     */
    @Override
    public Slot3 getSlot(int action) {
        return frames.getFrame(0, action);
    }

    /**
     * Runs the parent update, then the overlay, the onHide hook and the label, then walks the
     * events. Events marked finished stay in the list; only removeFinishedEvents takes them out.
     */
    @Override
    public void update() {
        super.update();
        updateCount++;
        if (overlay != null) {
            overlay.update();
        }
        onHide();

        Sprite r = label;

        if (r != null)
            r.update();

        // Holding the list's lock keeps addEvent and cancelEvents from changing it mid-iteration,
        // which would make the iterator throw ConcurrentModificationException.
        synchronized (events) {
            Iterator<SceneObjectEvent> iterator = events.iterator();
            while (iterator.hasNext()) {
                SceneObjectEvent evt = iterator.next();
                if (evt.needsRedraw) {
                    // Redraws at wall-clock milliseconds from currentTime, not at the frame time
                    // given to update(long).
                    evt.redraw(currentTime(), true);
                }
                if (evt.task != null) {
                    evt.execute();
                }
            }
        }
    }

    /**
     * Ordinal 6 is always movable and ordinal 9 never. Ordinal 7 is movable when the image
     * loader's target block has bit 32 set or the unit's transform skill is WZ_ICEWALL. For other
     * ordinals, ids 45, 139 and 32767 cannot move, and any other unit can unless its actor has a
     * bit of mask 16454 set.
     */
    public final boolean canMove() {
        ActionKind kind = unit.kind;
        if (kind == null) {
            return false;
        }

        int ordinal = kind.ordinal();
        boolean movable = true;
        if (ordinal != 6) {
            if (ordinal != 7) {
                if (ordinal != 9) {
                    int id = unit.id;
                    if (id != 45 && id != 139 && id != 32767) {
                        ActorSprite actorSprite = unit.getActor();
                        // 16454 is 16384 + 64 + 4 + 2, so actor flags 4 give a nonzero mask and
                        // block movement, while flags 8 give zero and allow it; a unit without an
                        // actor can move.
                        return actorSprite == null || (actorSprite.flags & 16454) <= 0;
                    }
                }
                return false;
            }

            CommentBlock block = GameLauncher.dispatcher.imageLoader.target;
            if (block != null && (block.blockFlags & 32) != 0) {
                return true;
            }

            if (unit == null) {
                return true;
            }

            TransformUnit skill = unit.getTransform();
            // No transform, or any skill but WZ_ICEWALL, leaves an ordinal 7 unit unmovable.
            if (skill == null || skill.skill != SkillType.WZ_ICEWALL) {
                movable = false;
            }
        }

        return movable;
    }

    /** The cell goes to startPoint and the unit's location to endPoint, for the picked position. */
    @Override
    public final void prepare() {
        Point pos = startPoint;

        int x = unit.x;
        int y = unit.y;

        // A null startPoint returns before endPoint is touched, so neither point is updated.
        if (pos == null) {
            return;
        }
        pos.set(x, y);

        Point drawPos = endPoint;
        Point p = unit.location;
        x = p.x;
        y = p.y;

        if (drawPos == null) {
            return;
        }
        drawPos.set(x, y);
    }

    /** The slot index that advance reached last. */
    public int lastIndex;

    /** Set when the unit has left the map. */
    public boolean removed;
    public boolean highlighted;
    /** Counts frame changes, so that effects following the unit know when to restart. */
    public int version;
    /** The direction offset the unit's frames are drawn with. */
    public int renderOffset;
    /** The player's hp and sp bars (UnitInteractionHandler makes them). */
    public CounterSprite counterSprite, secondCounterSprite;

    // Values that the plain setters keep.
    public int offset, amount, limit;
    public long delay, timeout;

    /** Shows the selected unit's overlay, which deselecting hides. */
    public void activate() {
        createOverlay();
    }

    /** A unit that is neither hidden nor removed can be selected. */
    public boolean isSelectable() {
        return !hidden && !removed;
    }

    /** True once the current step has played through. */
    public boolean isReady(long time) {
        return computeIndex(time) >= stepCount;
    }

    /** Loads the unit's frames again; a controller without a unit has none. */
    public void refresh() {
        if (unit != null) {
            refreshLoadout();
        }
    }

    /** Called once a frame with the frame's time. */
    public void update(long now) {
        // onTick runs before update so a subclass's time bookkeeping is current when the frame is
        // drawn.
        onTick(now);
        update();
    }

    /** A hook for each frame; subclasses that count time use it. */
    public void onTick(long now) {
    }

    public void setSelected(boolean selected) {
        this.highlighted = selected;
    }

    /** Takes down what is kept over the unit. */
    public void hide() {
        removeOverlay();
    }

    public void show() {
        hidden = false;
    }

    public void show(long time) {
        show();
    }

    public void show(int value) {
        show();
    }

    /** Called each frame so that views attached to the unit follow it. */
    public void onHide() {
    }

    /** Called when the unit leaves the scene. */
    public void onDetach() {
        removeOverlay();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFlags(int flags) {
        unit.flags = flags;
    }

    public void setFlag(int flag, boolean on) {
        // Sets or clears only the given bits: with flags 5 and flag 4, on leaves 5 and off gives
        // 1.
        unit.flags = on ? unit.flags | flag : unit.flags & ~flag;
    }

    /** Redraws the unit's bars and labels. */
    public void updateIndicators() {
        update();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void adjustOffset(int delta) {
        this.offset += delta;
    }

    public void moveBy(int delta) {
        adjustOffset(delta);
    }

    public void setValue(int value) {
        this.amount = value;
    }

    public void setValue(long value) {
        // The narrowing cast keeps the low 32 bits, so 4294967303 (2^32 + 7) is stored as 7.
        this.amount = (int) value;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setTime(long time) {
        this.startTime = time;
    }

    public void log() {
        ErrorLogger.log("unit overlay " + (unit == null ? "unbound" : String.valueOf(unit.id)));
    }

    public void log(long code) {
        ErrorLogger.log("unit overlay code " + code);
    }

    public void warn(int code) {
        ErrorLogger.log("unit overlay warning " + code);
    }

    /**
     * The code is dropped; both overloads end in the no-argument fail.
     */
    public void fail(int code) {
        fail();
    }

    public void fail(long code) {
        fail();
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    /** The unit's own frames, once they are loaded, replace the fallback. */
    public final void advanceLoadout(UnitLoadout loadout) {
        this.frames = loadout;
        version++;
    }

    // plays the sounds of every slot passed since the last call
    public void advance(long elapsed) {
        if (hidden) {
            return;
        }

        // Slot positions wrap by the slot count of the current step's set: with 4 slots, lastIndex
        // 3 and a computed index of 6, the loop plays slots 3, 0 and 1 and stores 2. When both
        // positions land on the same slot nothing plays, even if whole cycles passed.
        int start = computeIndex(elapsed);
        int oldStart = lastIndex;

        FrameCompositor loadout = frames;
        int frame = step;
        if (loadout == null) {
            return;
        }

        OverloadSet set = loadout.getFrames(frame);
        Slot3[] slots = set.slots;

        int index = oldStart % slots.length;
        int endIndex = start % slots.length;
        for (; index != endIndex; index++, index %= set.slots.length) {
            String[] names = set.slots[index].names;
            for (int i = 0; i < names.length; i++) {
                SoundPlayer sp = GameLauncher.soundPlayer;
                String name = names[i];
                // A null sound player returns before lastIndex is stored, so the same slots are
                // tried again on the next call.
                if (sp == null) {
                    return;
                }
                sp.playSound(name, 1.0F);
            }
        }
        lastIndex = endIndex;
    }

    /**
     * Returns early for a null effect or when AppFlags is disabled; otherwise all arguments go
     * into a PostStateRunnable posted to the task queue, so the effect is handled later by that
     * queue rather than inside this call.
     */
    public final void playEffect(UnitOverlayController source, EffectType effect, Vector3 source3, Vector3 target, int delay, long effectId, long targetId) {
        if (effect == null) {
            return;
        }

        if (!AppFlags.isEnabled()) {
            return;
        }

        TaskQueueThread taskQueue = GameLauncher.taskQueue;
        PostStateRunnable postState = new PostStateRunnable(this, source, effect, source3, target, delay, effectId, targetId);

        if (taskQueue == null) {
            return;
        }

        taskQueue.post(postState);
    }

    /**
     * Plays the skill's sound, then its own effect from source toward target, then one effect per
     * link. A link is skipped when its flags hold 16384 for a right-side call or 8192 otherwise.
     * Bits 8–9 pick the player of the link's effect (0 source, 1 target, 2 source starting at a
     * position built from x and y, 3 none), and bits 10–11 pick its aim (0 source, 1 target, 2 a
     * position from x and y, 3 none).
     */
    public static void applySkill(SkillInfo skillInfo, UnitOverlayController source, UnitOverlayController target, int extra, int x, int y, boolean right) {
        if (skillInfo == null) {
            return;
        }

        if (!AppFlags.isEnabled()) {
            return;
        }

        // A sound with no sound player ends the whole call before any effect is played.
        if (skillInfo.soundFile != null) {
            SoundPlayer soundPlayer = GameLauncher.soundPlayer;
            String sound = skillInfo.soundFile;

            if (soundPlayer == null) {
                return;
            }
            soundPlayer.playSound(sound, 1.0F);
        }

        // The skill's own effect is played by source and aimed at target, with extra passed as
        // playEffect's delay.
        if (skillInfo.effect != null && source != null) {
            UnitOverlayController effectTarget = source;
            if (effectTarget == null) {
                return;
            }
            effectTarget.playEffect(target, skillInfo.effect, null, null, extra, 0, -1L);
        }

        Link[] iterator = skillInfo.links;
        if (iterator == null) {
            return;
        }

        int link = 0;
        while (true) {
            if (link >= iterator.length) {
                return;
            }

            Link skillLink = iterator[link];
            // With right true and flags 16640 (16384 + 256), the 16384 bit is set and the link is
            // skipped; flags 256 give 0 here, and 256 >> 8 & 3 = 1, so the target plays it.
            int n = (right ? 16384 : 8192) & skillLink.flags;


            if (n == 0) {
                int n2 = skillLink.flags >> 8 & 3;

                UnitOverlayController effectSource = null;
                UnitOverlayController sourceOrTarget = null;
                Vector3 sourcePos = null;
                Vector3 targetPos = null;

                if (n2 != 0) {
                    switch (n2) {
                        case 1:
                            sourceOrTarget = target;
                            break;
                        case 2:
                            TouchController selection = GameLauncher.selection;
                            // A missing selection ends the whole call, so this and all later links
                            // are not played.
                            if (selection == null) {
                                return;
                            }
                            sourcePos = selection.buildVector(x, y, 0, 0);
                            sourceOrTarget = source;
                            break;
                        default:
                            sourceOrTarget = null;
                            break;
                    }
                } else {
                    sourceOrTarget = source;
                }

                // Flags 2048 give 2048 >> 10 & 3 = 2, so the effect is aimed at the position built
                // from x and y and has no controller to aim at.
                int n3 = skillLink.flags >> 10 & 3;
                if (n3 != 0) {
                    switch (n3) {
                        case 1:
                            targetPos = null;
                            effectSource = target;
                            break;
                        case 2:
                            TouchController selection = GameLauncher.selection;
                            if (selection == null) {
                                return;
                            }
                            targetPos = selection.buildVector(x, y, 0, 0);
                            break;
                        default:
                            targetPos = null;
                            break;

                    }
                } else {
                    targetPos = null;
                    effectSource = source;
                }

                if (sourceOrTarget != null) {
                    // firstEffect names events to cancel on the player before the new effect
                    // starts, so the old effect does not keep running alongside it.
                    if (skillLink.firstEffect != null) {
                        if (sourceOrTarget == null) {
                            return;
                        }
                        sourceOrTarget.cancelEvents(skillLink.firstEffect);
                    }

                    EffectType effect = skillLink.secondEffect;
                    // A link without a second effect ends the whole method, so the links after it
                    // are not processed.
                    if (effect == null) {
                        return;
                    }

                    // Ordinal 7 effects scale with extra: 4000 and up becomes HEAL4, 2000 to 3999
                    // HEAL2, 200 to 1999 HEAL, and below 200 the effect stays as given; extra 2500
                    // gives HEAL2.
                    if (effect.ordinal() == 7) {
                        if (extra >= 4_000) {
                            effect = EffectType.HEAL4;
                        } else if (extra >= 2_000) {
                            effect = EffectType.HEAL2;
                        } else if (extra >= 200) {
                            effect = EffectType.HEAL;
                        }
                    }

                    UnitOverlayController temp2 = sourceOrTarget;
                    if (temp2 == null) {
                        return;
                    }

                    temp2.playEffect(effectSource, effect, sourcePos, targetPos, extra, 0L, -1L);
                }
            }
            ++link;
        }
    }

    /**
     * Plays the effect with no other controller and no positions, delay 1, effect id 0 and target
     * id -1.
     */
    public final void playSimpleEffect(EffectType effect) {
        playEffect(null, effect, null, null, 1, 0L, -1L);
    }

    /**
     * Uses the same kind and id lookups as bind, but only installs a loadout that was found, via
     * advanceLoadout, which bumps version, and then clears hidden. A null map returns before the
     * snapshot; otherwise a SnapshotTask is posted even when nothing was found or the kind has no
     * lookup.
     */
    public final void refreshLoadout() {
        UnitLoadout loadout;

        if (unit.kind == ActionKind.MOB || unit.kind == ActionKind.NPC) {
            if (unit.id != 722) {

                HashMap<Integer, UnitLoadout> loadouts = GameLauncher.selection.renderer.loadouts;

                if (loadouts == null) {
                    return;
                }

                loadout = loadouts.get(unit.id);

                if (loadout != null) {
                    if (this == null) {
                        return;
                    }
                    advanceLoadout(loadout);
                    hidden = false;
                }
            }
        } else if (unit.kind == ActionKind.ITEM) {
            HashMap<Integer, UnitLoadout> loadouts = GameLauncher.selection.renderer.loadoutsByKey;

            if (loadouts == null) {
                return;
            }

            loadout = loadouts.get(unit.id);

            if (loadout != null) {
                advanceLoadout(loadout);
                hidden = false;
            }
        }

        TaskQueueThread taskQueue = GameLauncher.taskQueue;
        SnapshotTask taskSnapshot = new SnapshotTask(this);

        if (taskQueue == null) {
            return;
        }
        taskQueue.post(taskSnapshot);
    }

    public final void createOverlay() {
        // An existing overlay is kept and pointed back at this controller; only a missing one is
        // built anew, with the dispatcher as the layout's Context.
        if (overlay != null) {
            if (overlay == null) {
                return;
            }

            overlay.action = this;
        } else {
            overlay = new SlidingView(this, new RelativeLayout(GameLauncher.dispatcher), 0f);
        }
    }

    /**
     * The view is removed only when the root layout exists, but the overlay reference is dropped
     * either way, so the next createOverlay builds a fresh one.
     */
    public final void removeOverlay() {
        if (overlay != null) {
            ViewGroup container = GameLauncher.dispatcher.imageLoader.rootLayout;
            View view = overlay.view;

            if (container != null) {
                if (container == null) {
                    return;
                }
                container.removeView(view);
            }

            overlay = null;
        }
    }

    public void destroy() {
        removeOverlay();
    }

    /**
     * Timed effects on this unit; each access in this class locks on the list, since update,
     * addEvent and the cancel methods share it.
     */
    public final ArrayList<SceneObjectEvent> events = new ArrayList<>();

    public final void addEvent(SceneObjectEvent evt) {
        synchronized (events) {
            events.add(evt);
        }
    }

    /**
     * Marks matching events in one locked pass and removes them in a second, so an event added
     * between the passes stays unless it is already finished.
     */
    public final void cancelEvents(EffectType type) {
        synchronized (events) {
            for (SceneObjectEvent evt : events) {
                if (evt.effect == type) {
                    evt.finished = true;
                }
            }
        }
        removeFinishedEvents();
    }

    public final void removeFinishedEvents() {
        synchronized (events) {
            Iterator<SceneObjectEvent> each = events.iterator();
            while (each.hasNext()) {
                SceneObjectEvent evt = each.next();
                if (evt.finished) {
                    each.remove();
                }
            }
        }
    }

    /**
     * Returns this when its runtime class is type or a subclass of it, else null;
     * getAs(UnitOverlayController.class) returns this even for a WallSkillHandler. A null type
     * returns a new plain Object instead.
     */
    public final <T> T getAs(Class<T> type) {
        Class<?> ownClass = getClass();
        if (type == null) {
            return (T) new Object();
        }
        if (type.isAssignableFrom(ownClass)) {
            return (T) this;
        }
        return null;
    }
}

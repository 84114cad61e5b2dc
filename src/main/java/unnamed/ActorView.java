/*
 * Drives how one unit is shown on screen. It picks the animation action and its timing, tints the
 * sprite, moves it along its path, and keeps its bars, popup, cache and map tile attached. bind
 * sets up the sprite, bars, item row, chaser, overlay and tile from a unit. update(now) runs every
 * frame: it rebuilds the tint when flagged, switches actions as timers and state change, walks the
 * pending segment by elapsed time, handles the player's pending target, advances the cast bar and
 * fades a dead actor, then defers to the superclass. performAction is the single path that changes
 * the action, and it always ends by recomputing counterFlag. onDetach takes the attached views
 * back out of the shared root layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public class ActorView extends UnitOverlayController {
	/**
	 * These are bar colours built by StringTable.argb. COLOR_BLUE and COLOR_DARK_GRAY are the
	 * first and last colours of every HP-style bar created here; the cast bar uses its own literal
	 * colours.
	 */
	public static final int COLOR_BLUE = StringTable.argb(16, 24, 156, 255);
	public static final int COLOR_GREEN = StringTable.argb(16, 239, 33, 255);
	public static final int COLOR_LIGHT_BLUE = StringTable.argb(24, 99, 222, 255);
	public static final int COLOR_WHITE = StringTable.argb(255, 255, 255, 255);
	public static final int COLOR_DARK_GRAY = StringTable.argb(66, 66, 66, 255);

	// bar colour used for units that belong to the player
	private static final int COLOR_MAGENTA = 0xffff0088;
	/**
	 * The offsets and sizes are converted through GameLauncher.dispatcher when the class
	 * initialises, so dispatcher must already exist before ActorView is first loaded. OFFSET_A and
	 * OFFSET_B size and place the cast bar (counterMain), and update puts OFFSET_B back on that
	 * bar every frame. SIZE is the size of the HP-style bars.
	 */
	public static final IntPoint OFFSET_A = new IntPoint((int) GameLauncher.dispatcher.toPixels(40.0F), (int) GameLauncher.dispatcher.toPixels(5.0F));
	public static final IntPoint OFFSET_B = new IntPoint(0, (int) GameLauncher.dispatcher.toPixels(15.0F));
	public static final IntPoint SIZE = new IntPoint((int) GameLauncher.dispatcher.toPixels(40.0F), (int) GameLauncher.dispatcher.toPixels(4.0F));

	/**
	 * The bars stack upward from ORIGIN_OFFSET, each overlapping the one below by one border
	 * width. For example, with SIZE.y of 8 and a border of 1, BAR_POSITION.y is -20 - 8 + 1 = -27
	 * and TOP_POSITION.y is -27 - 8 + 1 = -34.
	 */
	public static final IntPoint ORIGIN_OFFSET = new IntPoint(0, -20);
	public static final IntPoint BAR_POSITION = new IntPoint(ORIGIN_OFFSET.x, ORIGIN_OFFSET.y - SIZE.y + (int) CounterSprite.BORDER_WIDTH);
	public static final IntPoint TOP_POSITION = new IntPoint(BAR_POSITION.x, BAR_POSITION.y - SIZE.y + (int) CounterSprite.BORDER_WIDTH);

	/**
	 * The item row is replaced through setItemRow and stopped through clearItemRow. setChaser also
	 * calls clearItemRow, so building a new chaser drops the item row.
	 */
	public ItemState itemRow;
	public ChaserSprite chaser;
	public DepthOverlay overlay;
	public InfoPopup popup;

	/**
	 * bar sits at ORIGIN_OFFSET and is filled by updateBar or updateSecondaryBar. counterAlt2 sits
	 * at BAR_POSITION and is filled by updateSecondary. counterAlt sits at TOP_POSITION and is
	 * filled by updateCounter. counterMain is the cast bar handled in update. cleanupCounter drops
	 * all four.
	 */
	public CounterSprite bar;
	public CounterSprite counterAlt;
	public CounterSprite counterAlt2;
	public CounterSprite counterMain;

	public ActorSprite actor;
	public Tooltip tooltip;
	public EntryCache cache;
	public BitmapTile tile;

	/**
	 * A negative sprite layer creates the overlay once; later calls keep the existing one. A layer
	 * of zero or above removes it.
	 */
	public final void updateOverlay() {
		DepthOverlay depthOverlay;
		if (this.actor.layer < 0) {
			if (this.overlay != null) return;
			depthOverlay = new DepthOverlay(this);
		} else {
			depthOverlay = null;
		}
		this.overlay = depthOverlay;
	}

	/**
	 * Only HOM and MER stats touch counterAlt2: the first call creates it from hp2/maxHp2, and
	 * later calls update its values. Stats of any other kind leave the bar as it is.
	 */
	public final void updateSecondary(CharacterStats stats) {
		if (stats.kind == ActionKind.HOM || stats.kind == ActionKind.MER) {
			CounterSprite sprite = this.counterAlt2;
			if (sprite == null) {
				this.counterAlt2 = new CounterSprite(this, stats.hp2, stats.maxHp2, SIZE, BAR_POSITION, COLOR_BLUE, COLOR_LIGHT_BLUE, COLOR_DARK_GRAY);
			} else {
				int value = stats.hp2;
				int max = stats.maxHp2;
				if (sprite == null) {
					int[] states = new int[3];
					new IconDrawable().onStateChange(states);
					return;
				}
				sprite.setValues(value, max);
			}
		}
	}

	/**
	 * bind passes false when the actor's id is in the session's slot list, and true otherwise,
	 * including when there is no session or no slot list. A dead sprite (hp below 1) loses its bar
	 * before the display flag is checked.
	 */
	public final void updateBar(boolean playerOwned) {
		UnitValue unit = this.unit;
		if (unit == null) {
			new SlotList().onCreate();
			return;
		}
		ActorSprite sprite = unit.getActor();
		if (sprite == null) {
			return;
		}

		int hp = sprite.hp;
		if (hp < 1) {
			this.bar = null;
			return;
		}
		// With the monster hp display off (/monsterhp), a player-owned bar is neither created nor
		// updated, and any existing bar is left untouched.
		if (playerOwned && !AppFlags.showMonsterHp) return;
		CounterSprite current = this.bar;
		// The bar is rebuilt rather than updated when it is missing or when its colour no longer
		// matches the flag. For example, an existing green bar followed by a call with true fails
		// current.third != COLOR_MAGENTA, so a new magenta bar replaces it. Only a bar whose
		// colour already matches gets setValues.
		if (current == null || playerOwned && current.third != COLOR_MAGENTA || !playerOwned && current.third == COLOR_MAGENTA) {
			int barColor = playerOwned ? COLOR_MAGENTA : COLOR_GREEN;
			this.bar = new CounterSprite(this, sprite.hp, sprite.maxHp, SIZE, ORIGIN_OFFSET, COLOR_BLUE, barColor, COLOR_DARK_GRAY);
		} else {
			int maxHp = sprite.maxHp;
			if (current == null) {
				new PaintHelper().getStrokeWidth();
				return;
			}
			current.setValues(hp, maxHp);
		}
	}

	/**
	 * Drops pendingSegment, so update no longer walks the old path. It then restarts action 1 from
	 * the current time, which is the action finishAction uses to make the actor stand.
	 */
	public final void jumpTo(int x, int y) {
		ActorSprite sprite = this.actor;
		Point point = new Point(x, y);
		int targetX = point.x;
		int targetY = point.y;
		if (sprite == null) {
			new IconDrawable().mutate();
			return;
		}
		sprite.setPosition(targetX, targetY, 0, 0);
		sprite.pendingSegment = null;
		if (this == null) {
			new PaintHelper().getTrimPathOffset();
			return;
		}
		this.performActionNow(1);
	}

	/**
	 * Writes the same bar field that updateBar manages, using hp3/maxHp3 and the green colour.
	 * Whichever of the two runs last decides what the bar shows. Only HOM and MER stats have any
	 * effect.
	 */
	public final void updateSecondaryBar(CharacterStats stats) {
		if (stats.kind == ActionKind.HOM || stats.kind == ActionKind.MER) {
			CounterSprite sprite = this.bar;
			if (sprite == null) {
				this.bar = new CounterSprite(this, stats.hp3, stats.maxHp3, SIZE, ORIGIN_OFFSET, COLOR_BLUE, COLOR_GREEN, COLOR_DARK_GRAY);
			} else {
				int value = stats.hp3;
				int max = stats.maxHp3;
				if (sprite == null) {
					Object o = new Object();
					new ObjectHolder<>().offer(o);
					return;
				}
				sprite.setValues(value, max);
			}
		}
	}

	/**
	 * A static table of ArrayPair rows, each keyed by a MonsterData value in the first or second
	 * position. WIZARD, SOUL_LINKER and NOVICE each appear twice, told apart only by the 2 or 1 in
	 * the third position, and the int arrays differ between those twin rows.
	 */
	public static final ArrayPair[] JOB_PAIRS = new ArrayPair[]{new ArrayPair(null, MonsterData.WIZARD, 2, new int[]{11, 1}, null),
			new ArrayPair(null, MonsterData.WIZARD, 1, null, new int[]{11}),
			new ArrayPair(null, MonsterData.SAGE, new int[]{1, 2}, null),
			new ArrayPair(null, MonsterData.HUNTER, null, new int[]{12}),
			new ArrayPair(null, MonsterData.BARDDANCER, null, new int[]{12}),
			new ArrayPair(null, MonsterData.PRIEST, null, new int[]{16}),
			new ArrayPair(null, MonsterData.MONK, null, new int[]{13, 1}),
			new ArrayPair(null, MonsterData.BLACKSMITH, null, new int[]{9, 3, 7}),
			new ArrayPair(null, MonsterData.ALCHEMIST, null, new int[]{9, 3, 7}),
			new ArrayPair(null, MonsterData.ASSASSIN, null, new int[]{17, 26, 30, 29, 31, 27, 28}),
			new ArrayPair(null, MonsterData.SOUL_LINKER, 2, null, new int[]{2}),
			new ArrayPair(null, MonsterData.SOUL_LINKER, 1, null, new int[]{11}),
			new ArrayPair(MonsterData.NOVICE, null, 2, new int[]{1, 2}, null),
			new ArrayPair(MonsterData.NOVICE, null, 1, null, new int[]{2}),
			new ArrayPair(MonsterData.SWORDMAN, null, null, new int[]{5, 6}),
			new ArrayPair(MonsterData.THIEF, null, new int[]{12}),
			new ArrayPair(MonsterData.MAGE, new int[]{11, 16, 1}, null),
			new ArrayPair(MonsterData.ARCHER, null, new int[]{2, 1}),
			new ArrayPair(MonsterData.MERCHANT, null, new int[]{2}),
			new ArrayPair(MonsterData.NINJA, null, new int[]{23}),
			new ArrayPair(MonsterData.GUNSLINGER, new int[]{1, 18}, null)};

	/**
	 * The variant path is used only when counterFlag is 3, the loadout kind is PC or MER, and the
	 * action is 1 or 3; every other case goes to the superclass. Elapsed time is startTime itself
	 * when flag is set, otherwise now - startTime, and is clamped at 0. Example: elapsed 450,
	 * nextRandom 7 gives maxVariants 2 and offset (450/100) % 2 = 0; with actor.frames 5 the index
	 * is 10.
	 */
	@Override
	public final int getFrameIndex(long now) {
		ActionKind commandType = ((UnitLoadout) this.frames).kind;
		if (this.counterFlag == 3 && (commandType == ActionKind.PC || commandType == ActionKind.MER)) {
			int actType = this.actionType;
			if (actType == 1 || actType == 3) {
				long timeDiff;
				if (this.flag) {
					timeDiff = this.startTime;
				} else {
					timeDiff = now - this.startTime;
				}

				if (timeDiff < 0L) {
					timeDiff = 0L;
					if (this == null) {
						new UnitOverlayController().getSlot(-6);
						return -1;
					}
				}

				// nextRandom is drawn on every call, so maxVariants is 1, 2 or 3 and can change
				// from one frame to the next. Values 0 to 2 give 1, 3 to 5 give 1, 6 to 8 give 2,
				// and 9 gives 3.
				int maxVariants = Math.max(1, this.nextRandom() / 3);
				int variantOffset = (int) (timeDiff / 100L) % maxVariants;
				int adjustedIndex = maxVariants * this.actor.frames + variantOffset;
				// A product that has wrapped negative falls back to frame 0.
				if (adjustedIndex < 0) return 0;

				return adjustedIndex;
			}
		}

		return super.getFrameIndex(now);
	}

	/**
	 * Marks the effect stopped, so its own processing can end it, and then forgets it. Calling
	 * this with no item row does nothing.
	 */
	public final void clearItemRow() {
		TimedEffect effect = this.itemRow;
		if (effect != null) {
			effect.stopped = true;
			this.itemRow = null;
		}
	}

	/**
	 * A type of 0 or below returns at once and leaves any existing chaser in place, so it does not
	 * remove one. A chaser of the same mode is kept unless forceCreate is set. Any new chaser
	 * first clears the item row.
	 */
	public final void setChaser(int chaserType, boolean forceCreate) {
		if (chaserType <= 0)
			return;
		ChaserSprite current = this.chaser;
		if (current != null && current.mode == chaserType) {
			if (!forceCreate) return;

			if (this == null) {
				new StateDrawable().mutate();
				return;
			}
		}

		this.clearItemRow();
		this.chaser = new ChaserSprite(this, chaserType);
	}

	/**
	 * Reads this.unit.classId, so it needs a bound unit. The counter type comes from the action's
	 * KartItemRow type and the action table's kind for the class. Type 8 on a PC gives 1. Type 8
	 * on anything else, and types 3, 5, 6, 7, 11, 12 and 16, give 2. Everything else gives 3, the
	 * only value that enables the variant frames in getFrameIndex.
	 */
	public final void updateState() {
		ActionTable table = GameLauncher.dispatcher.imageLoader.actionTable;
		int loadoutIdx = this.unit.classId;
		if (table == null) {
			new ViewHelper().getTranslateX();
			return;
		}
		ActionKind cmdType = table.get(loadoutIdx);

		switch (KartItemRow.getType(this.actionType)) {
			case 8:
				if (cmdType == ActionKind.PC) {
					this.counterFlag = 1;
					break;
				}
				// not a player: handled like the cases below
			case 3:
			case 5:
			case 6:
			case 7:
			case 11:
			case 12:
			case 16:
				this.counterFlag = 2;
				break;
			default:
				this.counterFlag = 3;
				break;
		}
	}

	/**
	 * Maps the current action and facing to a loadout cell the same way performAction does, using
	 * direction + 1.
	 */
	@Override
	public final Slot3 getSlot(int i) {
		int action = ((UnitLoadout) this.frames).resolveCellIndex(this.actionType, this.actor.direction + 1);
		return this.frames.getFrame(action, i);
	}

	/**
	 * When the same item id is already shown and force is off, the row is kept and only actor.id2
	 * is refreshed. In every other case the old row is stopped through clearItemRow and a new
	 * ItemState is built.
	 */
	public final void setItemRow(int itemId, boolean force) {
		ItemState current = this.itemRow;
		if (current != null && current.id == itemId) {
			if (!force) {
				this.actor.id2 = itemId;
				return;
			}

			if (this == null) {
				new BackgroundTask().run();
				return;
			}
		}

		this.clearItemRow();
		this.itemRow = new ItemState(this, itemId);
		this.actor.id2 = itemId;
	}

	/**
	 * updateState reads this.unit, so it runs only after super.bind. The sprite is taken from the
	 * unit only after that, which means the bar, item row, chaser, overlay and tile all work on
	 * the new sprite.
	 */
	@Override
	public void bind(UnitValue unit) {
		super.bind(unit);
		if (this == null) {
			new IconDrawable().isStateful();
			return;
		}
		this.updateState();
		if (unit == null) {
			new CPtr().getPeer();
			return;
		}

		ActorSprite sprite = unit.getActor();
		this.actor = sprite;
		int chaserType = 0;
		// Only a living sprite gets an HP bar here. The bar's flag is false exactly when the
		// sprite id is found in the session's slot list.
		if (sprite.hp > 0) {
			ClientSession player = GameLauncher.dispatcher.session;
			if (player != null) {
				SlotList slots = player.slots;
				if (slots != null) {
					int id = sprite.id;
					if (slots == null) {
						new SlotList().onDraw();
						return;
					}
					if (slots.indexOf(id) >= 0) {
						if (this == null) {
							new PaintHelper().setStrokeColor(-5);
							return;
						}
						this.updateBar(false);
					} else {
						this.updateBar(true);
					}
				} else {
					this.updateBar(true);
				}
			} else {
				this.updateBar(true);
			}
		}

		ActorSprite current = this.actor;
		if (current == null) {
			Bundle bundle = new Bundle();
			new SlidingView().onCreate(bundle);
			return;
		}
		// A moving actor rebuilds its item row from the id already stored on the sprite; force
		// makes it rebuild even when that id is unchanged.
		if (current.isMoving()) {
			int itemId = this.actor.id2;
			if (this == null) {
				new ViewHelper().getTranslateX();
				return;
			}
			this.setItemRow(itemId, true);
		}

		// State bit 0x10 asks for chaser type 1. Otherwise the type stays 0, and setChaser ignores
		// 0, so an existing chaser survives a rebind.
		if ((this.actor.stateFlags & 0x10) > 0) {
			chaserType = 1;
			if (this == null) {
				new ActorView().update(-9053L);
				return;
			}
		}
		this.setChaser(chaserType, true);
		if (this == null) {
			new StringTable().onDetach();
			return;
		}
		this.updateOverlay();
		// The tile is created at most once per view. If the map is not ready yet, tile stays null
		// and a later bind can create it.
		if (this.actor.maxTile != 0 && this.tile == null) {
			RswMap map = GameLauncher.selection.rswMap;
			if (map == null) {
				new StateDrawable().mutate();
				return;
			}

			if (map.isReady()) {
				ActorSprite source = this.actor;
				this.tile = new BitmapTile(this, source.maxTile, source.tileId);
			}
		}
	}

	@Deprecated
	public ActorView() {}

	/** The action being played, and the kind of counter that updateState picked for it (1 to 3). */
	public int actionType;
	public int counterFlag;
	/** When set, startTime is itself the elapsed time of the action. */
	public boolean flag;
	/** Whether the action plays again when it ends. */
	public boolean repeat;
	/** While frozen, the actor keeps its current frame. */
	public boolean frozen;
	/** The tint the actor is drawn with. */
	public ColorFilterState paint = new ColorFilterState(1.0F, 1.0F, 1.0F, 1.0F);
	/** On any other cell than this one (0,0), the focused actor's target marker is placed at the actor. */
	public Point cursor = new Point();
	public AttachedSprite badge;
	/** The looping effect attached to the actor, if any. */
	public BufferSlicer linkedRef;
	/** The name and the second line shown under the actor. */
	public BaseLabel view, secondaryView;

	/**
	 * A single Random is shared by every view; getFrameIndex and the death delay in update both
	 * draw from it.
	 */
	private static final java.util.Random RANDOM = new java.util.Random();

	/** A random number from 0 to 9. */
	public final int nextRandom() {
		return RANDOM.nextInt(10);
	}

	public final ActionKind getKind() {
		return this.unit == null ? null : this.unit.kind;
	}

	/** True once the delay since the action started has passed. */
	public final boolean isTimeToAct(long now) {
		// Example: startTime 1000 and delay 200 give false until now reaches 1200. The delay comes
		// from computeDelay, or from update after a death.
		return now >= this.startTime + this.delay;
	}

	/** Plays the loadout's action frameAction from now; repeatable actions loop. */
	public final void updateActionState(int frameAction, long now, boolean repeatable) {
		this.setStep(frameAction);
		this.startTime = now;
		this.repeat = repeatable;
	}

	public final void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	/** The total of the last combo, shown with its hits. */
	public int combo;
	/** Set while the actor casts. */
	public boolean busy;

	public final void setBusy(boolean busy) {
		this.busy = busy;
	}

	/** Ends the current action: the actor stands again. */
	public final void finishAction() {
		this.busy = false;
		this.performActionNow(1);
	}

	/** A value that the server keeps on the unit and sends on its own (a parameter change). */
	public final IntValueHolder status = new IntValueHolder();

	/** The view shows nothing of status, so a change leaves it as it is. */
	public final void onStatusChanged() {
	}

	/** The cart the actor pulls (its cart effect, a KartItemRow type), or null. */
	public KartItemRow cart;

	/**
	 * Puts the cart of this type behind the actor. A cart of the same type stays unless force is
	 * set; another one is taken away first.
	 */
	public final void playEffect(int type, boolean force) {
		KartItemRow current = this.cart;
		if (current != null) {
			if (current.slot == type && !force) return;
			current.stop();
		}
		this.cart = new KartItemRow(this, type);
	}

	/** Takes the cart effect away. */
	public final void stopEffects() {
		if (this.cart != null) {
			this.cart.stop();
			this.cart = null;
		}
	}

	/** Builds the selection label again, so that it shows the actor's new name. */
	public final void refreshLabel() {
		this.label = new TintedLabel(this);
	}

	/** The actor's sprite drops its movement and state. */
	public final void resetState() {
		this.actor.resetState(false);
	}

	/** How the actor's text is aligned (gravity flags). */
	public int alignment;

	public final void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/** Nothing to handle: the actor keeps its state. */
	public final void handleNull() {
	}

	/** Drops the actor's bars. */
	public final void cleanupCounter() {
		this.bar = null;
		this.counterAlt = null;
		this.counterAlt2 = null;
		this.counterMain = null;
	}

	/**
	 * An action of 0 is ignored, and a time of 0 means the current clock. The loadout cell is
	 * resolved with direction + 1, and repeatability comes from GameConstants. actionType is
	 * stored after updateActionState and before updateState, so updateState computes counterFlag
	 * for the new action.
	 */
	public final void performAction(int action, long time) {
		if (action == 0) {
			return;
		}
		if (time == 0L) {
			time = System.currentTimeMillis();
		}

		UnitLoadout loadout = (UnitLoadout) this.frames;
		int level = this.actor.direction + 1;
		if (loadout == null) {
			new Renderer().release();
			return;
		}
		int frameAction = loadout.resolveCellIndex(action, level);

		boolean repeatable = GameConstants.isRepeatable(action);
		long now = time;
		if (this == null) {
			new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffff8));
			return;
		}
		this.updateActionState(frameAction, now, repeatable);
		this.actionType = action;
		if (this == null) {
			new ViewHelper().getRotation();
			return;
		}
		this.updateState();
	}

	/**
	 * Removes the cached layout from the root layout. If there is no root layout, the cache is
	 * kept, so a later call can still remove it.
	 */
	public final void removeCache() {
		EntryCache entryCache = this.cache;
		if (entryCache != null) {
			ViewGroup container = GameLauncher.dispatcher.imageLoader.rootLayout;
			if (container != null) {
				RelativeLayout layout = entryCache.layout;
				if (container == null) {
					new SlotList().removeLayout();
					return;
				}
				container.removeView(layout);
				this.cache = null;
			}
		}
	}

	/**
	 * Base delay is kind.rate * 24, or 96 when there is no kind or the rate is 0. Multiplier is 6,
	 * or a mob's speedBonus when that is positive. The early returns (-6, 7, 3) for a missing
	 * table, unit or map give fixed values and leave this.delay unchanged.
	 */
	public final int computeDelay(int speed, boolean repeatable) {
		ActionKind kind = this.getKind();
		float rate;
		float baseDelay;
		if (kind != null && (rate = kind.rate) != 0.0F) {
			baseDelay = rate * 24.0F;
		} else {
			baseDelay = 96.0F;
		}

		ActionTable table = GameLauncher.dispatcher.imageLoader.actionTable;
		int queueIndex = this.unit.classId;
		if (table == null) {
			new StateDrawable().mutate();
			return -6;
		}
		ActionKind commandType = table.get(queueIndex);

		// 0: normal delay, 1 and above: the delay is returned negated
		int delayMode = 0;
		float multiplier = 6.0F;
		if (commandType == ActionKind.PC) {
			UnitValue unit = this.unit;
			if (unit == null) {
				new PaintHelper().setStrokeWidth(Float.intBitsToFloat(0xfffffffa));
				return 7;
			}

			ActorSprite sprite = unit.getSprite();
			MapHelper map = GameLauncher.dispatcher.map;
			int x = sprite.x2;
			int y = sprite.y2;
			if (map == null) {
				new StateDrawable().setVisible(true, true);
				return 3;
			}

			// For a PC, the terrain of its cell sets the mode: 12 selects mode 2, which also lifts
			// the speed cap, and 14 or 15 select mode 1.
			int terrain = map.getTerrain(x, y);
			if (terrain == 12) {
				delayMode = 2;
			} else if (terrain == 14 || terrain == 15) {
				delayMode = 1;
			}
		} else if (commandType == ActionKind.MOB) {
			// The listed mob class ids always use mode 1, which gives a negated return.
			int mobId = this.unit.classId;
			switch (mobId) {
				case 1016:
				case 1189:
				case 1253:
				case 1258:
				case 1276:
				case 1282:
				case 1285:
				case 1410:
				case 1412:
				case 1420:
				case 1453:
				case 1455:
				case 1473:
				case 1495:
				case 1498:
				case 1500:
				case 1531:
				case 1550:
				case 1555:
				case 1688:
				case 1865:
				case 2021:
				case 2364:
				case 2475:
				case 1664:
				case 1665:
				case 1666:
				case 1667:
				case 6017:
				case 6018:
				case 6019:
				case 6020:
				case 6021:
				case 6022:
				case 6023:
				case 6024:
				case 6025:
				case 6026:
					delayMode = 1;
					break;
				default:
					break;
			}
			int speedBonus = kind.speedBonus;
			if (speedBonus > 0) {
				multiplier = speedBonus;
			}
		}

		if (speed < 1) {
			speed = 1;
		}

		// The formula is speed / 432 * base * multiplier, with speed capped at 432 except in mode
		// 2. Example: speed 150, base 96 and multiplier 6 give about 150 / 432 * 576 ≈ 200.
		// this.delay stores that positive value before the extra 192 is added.
		float delay = (delayMode < 2 && speed > 432 ? 432 : speed) * 0.0023148148F * baseDelay * multiplier;
		this.delay = (int) delay;
		// In mode 1 or 2 the caller receives a negative value, with 192 added first for
		// non-repeatable actions. Example: about 200 becomes -392 for a non-repeatable action in
		// mode 1.
		if (delayMode > 0) {
			if (!repeatable) {
				delay += 192.0F;
			}
			delay = -delay;
		}
		return (int) delay;
	}

	/**
	 * Starts the action at the current wall-clock time.
	 */
	public final void performActionNow(int action) {
		long now = System.currentTimeMillis();
		if (this == null) {
			new StateDrawable().jumpToCurrentState();
			return;
		}
		this.performAction(action, now);
	}

	/**
	 * Each frame runs in a fixed order: tint refresh, timed action switches, life, death, cast and
	 * walk selection, movement, target handling, cast bar, death fade, and effect and popup
	 * expiry, then super.update. Later steps read the actionType set by earlier ones within the
	 * same call.
	 */
	@Override
	public void update(long now) {
		ActorSprite sprite = this.actor;
		// The tint is rebuilt only while needsRefresh is set, and the flag is cleared first. Flag bit 8
		// sets it again, which keeps the tint recomputing on every update.
		if (sprite.needsRefresh) {
			sprite.needsRefresh = false;
			StatusEffect state = sprite.currentEffect;
			if (state == null) {
				TaskQueue[] queues = new TaskQueue[5];
				new FontManager().onAnimate(queues, -5);
				return;
			}

			float redChannel = 1.0F;
			float greenChannel = 1.0F;
			float blueChannel = 1.0F;
			// The base tint comes from the current effect's ordinal: 1 darkens every channel to a
			// quarter, 2 halves green and zeroes red, and 5 halves every channel. The flag bits
			// below multiply onto that base. Example: ordinal 5 with bitsB bit 2 gives red 0.4,
			// green 0.1 and blue 0.1.
			switch (state.ordinal()) {
				case 1:
					redChannel = 0.25F;
					greenChannel = 0.25F;
					blueChannel = 0.25F;
					break;
				case 2:
					greenChannel = 0.5F;
					redChannel = 0.0F;
					break;
				case 5:
					redChannel = 0.5F;
					greenChannel = 0.5F;
					blueChannel = 0.5F;
					break;
				default:
					break;
			}

			int flags = sprite.bitsB;
			if ((flags & 2) > 0) {
				redChannel = (float) (redChannel * 0.8);
				greenChannel = (float) (greenChannel * 0.2);
				blueChannel = (float) (blueChannel * 0.2);
			}

			if ((flags & 0x80) > 0) {
				greenChannel = (float) (greenChannel * 0.2);
			} else if ((flags & 1) > 0) {
				greenChannel = (float) (greenChannel * 0.5);
			}

			int flags2 = sprite.stateFlags;
			// Any of the state bits in 0x4006, or bit 0x40, makes the actor fully transparent.
			// Otherwise it is opaque.
			float alpha = (flags2 & 0x4006) > 0 ? 0.0F : 1.0F;
			if ((flags2 & 0x40) > 0) {
				alpha = 0.0F;
			}

			int flags3 = sprite.bitsC;
			if ((flags3 & 4) > 0) {
				redChannel *= 0.7058824F;
				greenChannel *= 0.7058824F;
				blueChannel *= 0.98039216F;
			}

			if ((flags3 & 1) > 0) {
				redChannel *= 0.78431374F;
				greenChannel *= 0.78431374F;
				blueChannel = 0.0F;
			}

			if ((flags3 & 2) > 0) {
				redChannel *= 0.98039216F;
				greenChannel *= 0.5882353F;
				blueChannel *= 0.5882353F;
			}

			if ((flags3 & 8) > 0) {
				redChannel *= 0.98039216F;
				// random flicker; keeps the tint recomputed on every update
				float flicker = (Math.random() < 0.07142857142857142 ? 50.0F : 40.0F) / 51.0F;
				sprite.needsRefresh = true;
				greenChannel *= flicker;
				blueChannel *= flicker;
			}

			// A new ColorFilterState replaces the old one, so the death fade below must write its
			// alpha again after any refresh.
			this.paint = new ColorFilterState(redChannel, greenChannel, blueChannel, alpha);
			if (this == null) {
				new ViewHelper().setTranslateX(Float.intBitsToFloat(0xfffffffc));
				return;
			}
		}

		// Once the action's delay has passed, types 3 and 16 return to action 1 on the wall clock.
		// Types 6, 11 and 12 switch to action 5 starting at this frame's now.
		if (this.isTimeToAct(now)) {
			switch (KartItemRow.getType(this.actionType)) {
				case 3:
				case 16:
					this.performAction(1, 0L);
					break;
				case 6:
				case 11:
				case 12:
					this.performAction(5, now);
					break;
				default:
					break;
			}
		}

		ActionTable modeTable = GameLauncher.dispatcher.imageLoader.actionTable;
		int loadoutIdx = this.actor.classId;
		if (modeTable == null) {
			new ViewHelper().getRotation();
			return;
		}
		ActionKind commandType = modeTable.get(loadoutIdx);
		ActorSprite current = this.actor;
		// A newly dead actor plays action 9 once, and its delay is set to 0 to 270 in steps of 30.
		// That delay also gates the fade further down. An actor alive again while still on action
		// 9 returns to action 1.
		boolean dead = !current.alive;

		if (dead && this.actionType != 9) {
			if (this == null) {
				Object o = new Object();
				new ArrayHelper().onStatus(o);
				return;
			}
			this.performAction(9, 0L);
			if (this == null) {
				Activity activity = new Activity();
				new ActivityCreator().onActivityStopped(activity);
				return;
			}
			this.delay = this.nextRandom() * 30L;
		} else if (!dead && this.actionType == 9) {
			if (this == null) {
				new ViewHelper().getScaleX();
				return;
			}
			this.performAction(1, 0L);
		} else {
			ActionKind pc = ActionKind.PC;
			// A PC whose sprite is a ClientSession with flag set switches to action 3.
			if (commandType == pc && this.actionType != 3 && current.kind == pc && current instanceof ClientSession && ((ClientSession) current).flag) {
				if (this == null) {
					new CPtr().getPeer();
					return;
				}
				this.performAction(3, 0L);
			} else if (commandType != pc || this.actionType != 3 || current.kind != pc || current instanceof ClientSession && ((ClientSession) current).flag) {
				// A pending path starts the walk action 2 unless the actor is already walking.
				if (current.pendingSegment != null && this.actionType != 2) {
					if (this == null) {
						new ViewHelper().getGroupName();
						return;
					}
					this.performAction(2, 0L);
				} else {
					CastTimer timer = current.timer;
					// The cast bar is created only once, while the timer is still running. The
					// cast action plays from the timer's start, and counterFlag is forced to 1
					// after performAction's own updateState. The FrameCompositor is posted for the
					// time left: for example, startDelay 1000, duration 3000 and now 1500 post it
					// after 2500.
					if (timer != null && this.counterMain == null && timer.startDelay + timer.duration > now) {
						this.counterMain = new CounterSprite(this, 0, (int) this.actor.timer.duration, OFFSET_A, OFFSET_B, -16777216, -16711936, -16777216);
						CastTimer castTimer = this.actor.timer;
						int castAction = castTimer.kind;
						long castStart = castTimer.startDelay;
						if (this == null) {
							new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffc));
							return;
						}
						this.performAction(castAction, castStart);
						this.counterFlag = 1;
						CounterSprite castBar = this.counterMain;
						Dispatcher dispatcher = GameLauncher.dispatcher;
						FrameCompositor framingTask = new FrameCompositor(this, castBar);
						CastTimer remainingTimer = this.actor.timer;
						long remaining = remainingTimer.duration - (now - remainingTimer.startDelay);
						if (dispatcher == null) {
							Activity activity = new Activity();
							new ActivityLifecycle().onActivityPrePaused(activity);
							return;
						}
						dispatcher.post(framingTask, remaining);
					}
				}
			} else {
				this.performAction(1, 0L);
			}
		}

		// Walking advances by the time since segment.lastTime, or since startTime on the first
		// frame, and consumes path directions one by one. Each step has two halves of stepTime
		// each. While moving into a cell, the offset grows from 0 to dx * 50. The cell then
		// changes and the offset jumps to -dx * 50, so the drawn position stays put, and the
		// second half shrinks the offset back to 0.
		moveBlock:
		{
			if (this.actionType == 2) {
				ActorSprite mover = this.actor;
				MoveSegment segment = mover.pendingSegment;
				int moveResult;
				stepping:
				{
					if (segment != null) {
						if (segment.speed != 0) {
							long lastTime = segment.lastTime;
							long remaining = now - (lastTime == 0L ? segment.startTime : lastTime);
							if (remaining == 0L) {
								moveResult = 2;
							} else {
								while (true) {
									if (remaining > 0L) {
										WeightedPath path = segment.path;
										int index = path.index;
										if (index < path.count) {
											int direction = ((int[]) path.data)[index];
											if (direction == -1) {
												break;
											}
											// diagonal steps take longer
											long stepTime = ((direction & 1) != 0 ? segment.speed * 14 : segment.speed * 10) / 10 / 2L;
											short dx = StringTable.dx[direction];
											short dy = StringTable.dy[direction];
											// Walkability is checked only at the start of a step,
											// before the cell changes. A blocked cell, or a
											// direction of -1, stops the walk with result 3 and
											// leaves lastTime unchanged.
											if (segment.mode == 0) {
												GroundAttributeTable grid = GameLauncher.selection.rswMap.attributes;
												int nextX = mover.x + dx;
												int nextY = mover.y + dy;
												if (grid == null) {
													new TileLoader().reset();
													return;
												}
												if (!grid.canWalk(nextX, nextY, 1)) {
													break;
												}
											}
											mover.facing = (byte) direction;
											long elapsed = segment.elapsed + remaining;
											// Time beyond the half-step carries into the next loop
											// pass, so a long frame can cross several cells at
											// once. A partial half-step is kept in segment.elapsed
											// for the next frame.
											if (elapsed > stepTime) {
												remaining = elapsed - stepTime;
												segment.elapsed = 0;
												int mode = segment.mode;
												if (mode == 0) {
													mover.x += dx;
													mover.y += dy;
													Point offset = mover.offset;
													offset.x = -dx * 50;
													offset.y = -dy * 50;
													mode++;
													segment.mode = (byte) mode;
													continue;
												}
												segment.mode = 0;
												Point offset = mover.offset;
												offset.x = 0;
												offset.y = 0;
												segment.path.index++;
												continue;
											}
											int stepElapsed = (int) elapsed;
											segment.elapsed = stepElapsed;
											if (segment.mode == 0) {
												Point offset = mover.offset;
												offset.x = (int) (dx * stepElapsed * 50 / stepTime);
												offset.y = (int) (dy * stepElapsed * 50 / stepTime);
											} else {
												Point offset = mover.offset;
												offset.x = dx * -50 + (int) (dx * stepElapsed * 50 / stepTime);
												offset.y = dy * -50 + (int) (dy * stepElapsed * 50 / stepTime);
											}
											remaining = 0L;
											continue;
										}
									}
									mover.pendingSegment.lastTime = now;
									WeightedPath walked = segment.path;
									// A path fully walked gives result 3; otherwise result 1 means
									// the time ran out mid-path. Result 2, set earlier, means
									// there was no segment or no time had passed.
									if (walked.index == walked.count) {
										break;
									}
									moveResult = 1;
									break stepping;
								}
								moveResult = 3;
							}
						} else {
							moveResult = 3;
						}
					} else {
						moveResult = 2;
					}
				}

				// moveResult goes through KartItemRow.getType. A type of 2 ends the walk: it hides
				// the target layer, clears the segment and render state, and stands the actor. Any
				// type other than 0 and 2 skips the rest of this block.
				int outcome = KartItemRow.getType(moveResult);
				if (outcome != 0) {
					if (outcome != 2) {
						break moveBlock;
					}
					GameLauncher.selection.rswMap.targetLayer.active = false;
					this.actor.pendingSegment = null;
					this.actor.renderState = null;
					if (this == null) {
						new PaintHelper().setTrimPathEnd(6e-45F);
						return;
					}
					this.performAction(1, now);
				}

				TouchController scene = GameLauncher.selection;
				if (this == scene.renderer.handler && scene.rswMap.targetLayer != null) {
					Point cursor = this.cursor;
					UnitValue self = this.actor;
					int selfX = self.x;
					int selfY = self.y;
					if (cursor == null) {
						new ActionHelper().setAlpha(4e-45F);
						return;
					}
					if (!cursor.equals(selfX, selfY)) {
						CursorMarker marker = GameLauncher.selection.rswMap.targetLayer.marker;
						UnitValue position;
						Point markerTarget = new Point((position = this.actor).x, position.y);
						byte facing = this.actor.facing;
						marker.position = markerTarget;
						if (marker == null) {
							Intent intent = new Intent();
							new ComponentActivity().onActivityResult(6, 6, intent);
							return;
						}
						marker.refresh();
					}
				}

				// Only the session's own actor acts on a pending target. A nonzero mapId follows
				// the unit shown in that overlay, using its current cell. A target with x or y
				// equal to 0 is never acted on.
				ActorSprite player = GameLauncher.dispatcher.session;
				PendingTarget pending = player.pendingTarget;
				if (pending != null && this.actor == player) {
					int targetX = pending.x;
					int targetY = pending.y;
					int mapId = pending.mapId;
					UnitOverlayController targetView;
					if (mapId != 0) {
						HashMap<Integer, UnitOverlayController> views = GameLauncher.selection.renderer.overlays;
						Integer key = mapId;
						if (views == null) {
							new BackgroundTask().run();
							return;
						}
						targetView = views.get(key);
						if (targetView != null) {
							UnitValue targetUnit = targetView.unit;
							targetX = targetUnit.x;
							targetY = targetUnit.y;
						}
					} else {
						targetView = null;
					}
					if (targetX != 0 && targetY != 0) {
						ClientSession playerActor = GameLauncher.dispatcher.session;
						// standing in line with the target on an even facing reaches one tile further
						boolean aligned = !(playerActor.x != pending.x && playerActor.y != pending.y || playerActor.facing % 2 != 0);
						int range = pending.range;
						int reach = aligned ? range + 1 : range;
						UnitValue position = this.actor;
						// In range, the pending target is cleared. A ground target sends a
						// PacketRecord when it has an item id. A unit target goes to the focused
						// handler.
						if (StringTable.inRange(position.x - targetX, position.y - targetY, reach)) {
							this.actor.pendingTarget = null;
							if (targetView == null) {
								int itemId = pending.itemId;
								if (itemId != 0) {
									CommandQueue packets = GameLauncher.dispatcher;
									PacketRecord record = new PacketRecord(itemId, pending.count, targetX, targetY);
									if (packets == null) {
										new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffff8));
										return;
									}
									packets.add(record);
								}
								break moveBlock;
							}
						} else {
							// Out of range, a unit target is handed to the focused handler only
							// once the walk has stopped with result 3. Otherwise the target is
							// kept for later frames.
							if (targetView == null || moveResult != 3) {
								break moveBlock;
							}
							this.actor.pendingTarget = null;
						}
						UnitInteractionHandler focused = GameLauncher.selection.renderer.handler;
						if (focused == null) {
							new PaintHelper().getStrokeWidth();
							return;
						}
						focused.performAction(targetView, pending);
					}
				}
			}
		}

		// The cast bar is advanced only while both the timer and counterMain exist. Reaching the
		// duration drops both. Example: 1200 elapsed of 3000 sets the bar to 1200/3000.
		ActorSprite owner = this.actor;
		CastTimer timer = owner.timer;
		if (timer != null && this.counterMain != null) {
			long elapsed = now - timer.startDelay;
			if (elapsed >= timer.duration) {
				owner.timer = null;
				this.counterMain = null;
			} else {
				// A timer naming a different unit id points the sprite at that unit, if the object
				// store still has it.
				int targetId = timer.kindId;
				if (targetId != 0 && targetId != this.unit.id) {
					Dispatcher world = GameLauncher.dispatcher;
					if (world == null) {
						Activity activity = new Activity();
						new ActivityLifecycle().onActivityResumed(activity);
						return;
					}
					UnitValue targetUnit = GameLauncher.objects.getPlacement(targetId);
					if (targetUnit != null) {
						ActorSprite self = this.actor;
						if (self == null) {
							Intent intent = new Intent();
							new ComponentActivity().onActivityResult(-2, 2, intent);
							return;
						}
						self.setUnit(targetUnit);
					}
				}

				CounterSprite castBar = this.counterMain;
				int progress = (int) elapsed;
				int timerDuration = (int) this.actor.timer.duration;
				if (castBar == null) {
					new ViewHelper().setScaleY(8e-45F);
					return;
				}
				castBar.setValues(progress, timerDuration);
				Point barTarget = this.counterMain.offset;
				Point origin = OFFSET_B;
				int originX = origin.x;
				int originY = origin.y;
				if (barTarget == null) {
					new PaintHelper().setFillColor(7);
					return;
				}
				// The bar's offset is reset to OFFSET_B every frame.
				barTarget.set(originX, originY);
			}
		}

		// After the death delay, alpha falls linearly from 1 to 0 over 5000 ms measured from
		// startTime. Example: 2500 ms in gives 0.5. It is written straight onto paint, so it
		// survives until the next tint rebuild, which the next frame overwrites again.
		if (this.actionType == 9) {
			if (this == null) {
				new ViewHelper().setTranslateX(4e-45F);
				return;
			}
			if (this.isTimeToAct(now)) {
				float fade = 1.0F - (now - this.startTime) / 5000.0F;
				if (fade < 0.0F) {
					fade = 0.0F;
				} else if (fade > 1.0F) {
					fade = 1.0F;
				}
				this.paint.alpha = fade;
			}
		}

		ActorSprite holder = this.actor;
		ActorEffect effect = holder.effect;
		// The actor's effect and the info popup are dropped once their time has passed.
		if (effect != null && now > effect.startDelay + effect.duration) {
			holder.effect = null;
		}

		InfoPopup infoPopup = this.popup;
		if (infoPopup != null && infoPopup.expiry < now) {
			if (this == null) {
				new UnitOverlayController().onHide();
				return;
			}
			this.removePopup();
		}
		// The superclass update runs last, so it sees the action, offsets and tint set above.
		super.update(now);
	}

	/**
	 * Drops all bars, then the popup, cache and tile views. The tile is kept if the root layout is
	 * missing, so a later detach can still remove it.
	 */
	@Override
	public final void onDetach() {
		this.cleanupCounter();
		if (this == null) {
			Bundle bundle = new Bundle();
			new SlidingView().onCreate(bundle);
			return;
		}
		this.removePopup();
		if (this == null) {
			new LinearLayoutManager()._͇̙͑();
			return;
		}
		this.removeCache();
		BitmapTile bitmapTile = this.tile;
		if (bitmapTile != null) {
			ViewGroup container = GameLauncher.dispatcher.imageLoader.rootLayout;
			ImageView view = bitmapTile.imageView;
			if (container == null) {
				new StringTable().onDetach();
				return;
			}

			container.removeView(view);
			this.tile = null;
		}
	}

	/**
	 * The popup reference is dropped even when its layout, the loader or the root layout is
	 * missing, so in those cases the view is not removed from any container.
	 */
	public final void removePopup() {
		InfoPopup infoPopup = this.popup;
		if (infoPopup != null) {
			RelativeLayout layout = infoPopup.layout;
			if (layout != null) {
				ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
				if (loader != null) {
					ViewGroup container = loader.rootLayout;
					if (container != null) {
						container.removeView(layout);
					}
				}
			}
			this.popup = null;
		}
	}

	/**
	 * After the superclass, each attached piece that exists gets its own refresh, update, realign
	 * or onHide call. Null ones are skipped.
	 */
	@Override
	public void onHide() {
		super.onHide();
		CounterSprite healthBar = this.bar;
		if (healthBar != null) {
			if (healthBar == null) {
				new StateDrawable().jumpToCurrentState();
				return;
			}
			healthBar.refresh();
		}
		CounterSprite secondaryBar = this.counterAlt2;
		if (secondaryBar != null) {
			if (secondaryBar == null) {
				new CallbackList().clear();
				return;
			}
			secondaryBar.refresh();
		}
		CounterSprite castBar = this.counterMain;
		if (castBar != null) {
			if (castBar == null) {
				new NativeResource().finalize();
				return;
			}
			castBar.refresh();
		}
		CounterSprite topBar = this.counterAlt;
		if (topBar != null) {
			if (topBar == null) {
				new BackgroundTask().run();
				return;
			}
			topBar.refresh();
		}
		InfoPopup popupView = this.popup;
		if (popupView != null) {
			if (popupView == null) {
				new ViewHelper().getRotation();
				return;
			}
			popupView.update();
		}
		EntryCache entryCache = this.cache;
		if (entryCache != null) {
			if (entryCache == null) {
				new CallbackList().flush();
				return;
			}
			entryCache.realign();
		}
		AttachedSprite tooltipSprite = this.tooltip;
		if (tooltipSprite != null) {
			if (tooltipSprite == null) {
				new LayerGroup().invalidate();
				return;
			}
			tooltipSprite.onHide();
		}
		AttachedSprite overlaySprite = this.overlay;
		if (overlaySprite != null) {
			if (overlaySprite == null) {
				new IconLayer().getChangingConfigurations();
				return;
			}
			overlaySprite.onHide();
		}
		AttachedSprite badgeSprite = this.badge;
		if (badgeSprite != null) {
			if (badgeSprite == null) {
				new LayerGroup().invalidate();
				return;
			}
			badgeSprite.onHide();
		}
		BitmapTile tileView = this.tile;
		if (tileView != null) {
			if (tileView == null) {
				new UnitOverlayController().onDetach();
				return;
			}
			tileView.update();
		}
	}

	/**
	 * Reuses an existing popup by updating its text and colour. update removes it once its expiry
	 * has passed.
	 */
	public final void showPopup(String message, int color) {
		InfoPopup infoPopup = this.popup;
		if (infoPopup == null) {
			this.popup = new InfoPopup(this, message, color);
		} else {
			infoPopup.update(message, color);
		}
	}

	/**
	 * Stats without a kind drop the three HP-style bars but leave the cast bar. counterAlt always
	 * uses a maximum of 100, so an hp of 40 fills 40 of 100.
	 */
	public final void updateCounter(CharacterStats characterStats) {
		if (characterStats.kind == null) {
			this.counterAlt = null;
			this.bar = null;
			this.counterAlt2 = null;
			return;
		}
		CounterSprite current = this.counterAlt;
		if (current == null) {
			this.counterAlt = new CounterSprite(this, characterStats.hp, 100, SIZE, TOP_POSITION, COLOR_BLUE, COLOR_WHITE, COLOR_DARK_GRAY);
		} else {
			short hp = characterStats.hp;
			if (current == null) {
				int[] states = new int[3];
				String[] empty = new String[0];
				new ComponentActivity().onRequestPermissionsResult(-8, empty, states);
				return;
			}
			current.setValues(hp, 100);
		}
	}
}

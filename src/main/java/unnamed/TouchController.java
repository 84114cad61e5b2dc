/*
 * Turns screen touches into game actions, tracks which unit is selected, and builds the sprite
 * list drawn each frame. handleTouch maps a touch to a world ray through inverseMatrix and walks
 * sample points along it until they reach the terrain height from rswMap. The tile it lands on
 * either picks a unit through findUnitAt or drives a move or skill, sent through
 * GameLauncher.dispatcher. selectUnit, deselectUnit and selectNearestUnit share selectedUnit and
 * keepSelection, and each clears the dispatcher's imageLoader when the selection changes.
 * buildRenderList runs under renderer.lock, advances unit events and slicers, and returns a sorted
 * snapshot.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class TouchController
{
	/**
	 * Built in the constructor with this controller, so it acts on this instance's state.
	 */
	public TouchListener touchListener;
	public DragListener dragListener;
	public long touchTime;
	/**
	 * Taken from selectUnit's persist flag. When true, a ground tap in handleTouch drops the
	 * selection or picks the nearest unit, and selected labels are drawn WHITE instead of
	 * HALF_WHITE.
	 */
	public boolean keepSelection;
	public QuadModel quadModel;
	public Matrix4 projMatrix;
	/**
	 * At most one unit at a time; deselectUnit does nothing unless it is handed exactly this one.
	 */
	public UnitOverlayController selectedUnit;
	/**
	 * Reference point for rendering: its position gives each sprite's distance, its yaw sets unit
	 * facing offsets, and its time advances slicers.
	 */
	public Entity entity = new Entity();
	public TrackSet trackSet = new TrackSet();
	/**
	 * Holds the overlays keyed by id, the slicers, the slot drawer, the local handler and the lock
	 * that buildRenderList takes.
	 */
	public MinimapRenderer renderer = new MinimapRenderer();

	public TextureInfo atlas = new TextureInfo(0, 4, 5);
	public RsmModel[] models = new RsmModel[0];
	/**
	 * Terrain used by the touch ray for heights, tile conversion through meshBuilder and
	 * reachability through pathChecker. handleTouch and buildVector return early when meshBuilder
	 * is null.
	 */
	public RswMap rswMap;
	public Matrix4 matrix1 = new Matrix4();
	public Matrix4 matrix2 = new Matrix4();
	public Matrix4 matrix3 = new Matrix4();
	/**
	 * handleTouch inverts these values again to map screen points back into the world, so the
	 * matrix must be invertible or the touch is dropped.
	 */
	public Matrix4 inverseMatrix = new Matrix4();
	public Matrix4 matrix4 = new Matrix4();
	public Matrix4 matrix5 = new Matrix4();
	/**
	 * Screen size in pixels, used to turn touch pixels into normalized coordinates and back.
	 */
	public Point screenSize = new Point();
	/**
	 * Reused buffer of ray samples; handleTouch reallocates it only when its length differs from
	 * the sample count.
	 */
	public Vector3[] rayPoints = new Vector3[2];
	/** The game view's GL renderer, set when the view is made. */
	public AppTaskQueue surface;
	/** When the last ten-second tick ran, 0 before the first. */
	public long lastTick;
	/** Where the minimap's sprites are placed on the screen. */
	public final Point cameraPos = new Point();
	/** The world camera, whose perspective projection ViewportUpdater sets for the screen. */
	public final Camera camera = new Camera();
	public final CameraView cameraView = new CameraView();
	/** The heads-up display drawn over the world; null while there is none. */
	public Hud hud;
	/** A unit that a tap acts on at once, by sending its id, instead of moving; none while item is null. */
	public final Cursor cursor = new Cursor();

	public static final class Camera {
		public Object projectionMatrix = new float[16];
	}

	public static final class Cursor {
		public UnitValue item;
	}

	public TouchController()
	{
		this.touchListener = new TouchListener(this);
		this.dragListener = new DragListener(this);
	}

	/**
	 * Only acts when tint is the current selection. It hides the unit, drops its label, clears the
	 * player's target and clears the UI. With selectOther it then selects the nearest unit, but
	 * only if an imageLoader exists, because a null loader returns first.
	 */
	public final void deselectUnit(UnitOverlayController tint, boolean selectOther)
	{
		if (this.selectedUnit != tint)
			return;
		{
			int x = tint.unit.x;
			int y = tint.unit.y;
		}
		if (this.selectedUnit != null) {
			this.selectedUnit.hide();
			this.selectedUnit.label = null;
			this.selectedUnit = null;
			GameLauncher.objects.player.target = null;
			Dispatcher state = GameLauncher.dispatcher;
			ImageLoader2 ui = state.imageLoader;
			if (ui == null)
				return;
			ui.clear();
			if (selectOther)
				selectNearestUnit();
		}
	}

	/**
	 * Unselectable units are ignored. keepSelection is updated even when tint is already selected,
	 * so reselecting can switch between persistent and temporary selection.
	 */
	public final void selectUnit(UnitOverlayController tint, boolean persist)
	{
		if (tint.isSelectable() == false)
			return;
		this.keepSelection = persist;
		if (this.selectedUnit != tint) {
			if (this.selectedUnit != null) {
				// The old selection is dropped with selectOther false so that deselecting does not
				// pick some other unit in its place.
				this.deselectUnit(this.selectedUnit, false);
			}
			this.selectedUnit = tint;
			if (tint.label == null) {
				// The label is made lazily and kept until deselectUnit clears it.
				tint.label = new TintedLabel(tint);
			}
		}
		Dispatcher state = GameLauncher.dispatcher;
		ImageLoader2 ui = state.imageLoader;
		if (ui == null)
			return;
		{
			ui.clear();
			UnitValue value = tint.unit;
			if (value == null)
				return;
			if (value.isActor()) {
				UnitValue flag = tint.unit;
				if (flag == null)
					return;
				ActorSprite actor = flag.asActor();
				// Actor state decides the outcome. State 1 becomes 2 and sends a PacketRecord
				// without activating. State 3 falls through to activate. Any other state returns.
				// Units that are not actors always reach activate.
				switch (actor.state) {
					case 1:
						actor.state = 2;
						PacketRecord packet = new PacketRecord(actor.x, 2);
						ActionDispatcher2 sender = GameLauncher.dispatcher;
						if (sender != null)
							sender.dispatch(packet);
						return;
					case 3:
						break;
					default:
						return;
				}
			}
			tint.activate();
		}
	}

	/**
	 * Casts a ray from the touched screen position onto the ground and acts on the tile it hits.
	 *
	 * @param x
	 * @param y
	 * @param withPathCheck
	 */
	public final void handleTouch(float x, float y, boolean withPathCheck)
	{
		Matrix4 mx = this.inverseMatrix;
		if (mx == null)
			return;
		Point size = this.screenSize;
		// Pixel to normalized device coordinates: centre, scale to [-1,1], and flip y because
		// screen rows grow downward. On a 1080x1920 screen, a touch at (540, 0) gives x = 0 and y
		// = -960 / 1920 * -2 = 1, the top edge.
		x -= size.x / 2;
		y -= size.y / 2;
		x = x / size.x * 2f;
		y = y / size.y * -2f;
		float[] inv = new float[16];
		if (Matrix.invertM(inv, 0, (float[]) mx.values, 0) == false) {
			ErrorLogger.log("Matrix can't be inverted");
			return;
		}
		// Unprojects the same screen point at depths 0 and 0.1 to get two points on one ray. Each
		// result is divided by w to undo the perspective.
		float[] in = new float[] { x, y, 0, 1 };
		float[] out = new float[4];
		Matrix.multiplyMV(out, 0, inv, 0, in, 0);
		float startX = out[0] / out[3];
		float startY = out[1] / out[3];
		float startZ = out[2] / out[3];
		in[2] = 0.1f;
		Matrix.multiplyMV(out, 0, inv, 0, in, 0);
		Vector3 end = new Vector3(out[0] / out[3], out[1] / out[3], out[2] / out[3]);
		Vector3 dir = new Vector3(end);
		dir.x -= startX;
		dir.y -= startY;
		dir.z -= startZ;
		// Normalising the direction makes consecutive samples exactly one world unit apart.
		float invLength = 1f / dir.length();
		dir.scale(invLength);
		// 3500 samples, so the ray searches at most 3500 units from its start.
		int count = 350 * 10;
		if (this.rayPoints == null || this.rayPoints.length != count) {
			this.rayPoints = new Vector3[count];
		}
		dir.scale(1);
		// sample points along the ray, one unit apart
		for (int i = 0; i < this.rayPoints.length; ++i) {
			Vector3 rayPoint = new Vector3(dir);
			rayPoint.scale(i);
			rayPoint.x += startX;
			rayPoint.y += startY;
			rayPoint.z += startZ;
			this.rayPoints[i] = rayPoint;
		}
		if (this.rswMap == null || this.rswMap.meshBuilder == null) {
			return;
		}
		float finalX = 0;
		float finalZ = 0;
		int index;
		// walk the ray until it reaches the ground
		for (index = 0; index < this.rayPoints.length; ++index) {
			Vector3 rayPoint = this.rayPoints[index];
			finalX = this.rswMap.meshBuilder.normalizeX(rayPoint.x);
			finalZ = this.rswMap.meshBuilder.normalizeY(rayPoint.z);
			float height = this.rswMap.getHeight(rayPoint.x, rayPoint.z);
			if (height < rayPoint.y)
				continue;
			if (index > 0) {
				rayPoint = this.rayPoints[index - 1];
				finalX = this.rswMap.meshBuilder.normalizeX(rayPoint.x);
				finalZ = this.rswMap.meshBuilder.normalizeY(rayPoint.z);
			}
			break;
		}
		// The ray never reached the ground within its length, so the touch is ignored.
		if (index == this.rayPoints.length)
			return;
		Point point = new Point((int) finalX, (int) finalZ);

		{
			ObjectTable table;
			table = GameLauncher.objects;
			if (table == null)
				return;
			if (table.player == null)
				return;
			if (this.renderer.handler == null) {
				return;
			}
			{
				UnitOverlayController hit = null;
				Point o = new IntPoint(point);
				hit = this.findUnitAt(point);
				// With no selectable unit exactly on the tile, and no path check asked for, the
				// eight neighbours are tried. The loop goes column by column from x-1 and stops at
				// the first hit. The handler's own unit is skipped unless the UI holds a prepared
				// target.
				if (hit == null && !withPathCheck) {
					for (int ox = point.x - 1; ox <= point.x + 1; ++ox) {
						for (int oy = point.y - 1; oy <= point.y + 1; ++oy) {
							if (ox != point.x || oy != point.y) {
								o.set(ox, oy);
								hit = this.findUnitAt(o);
								if (hit != null
										&& (hit == this.renderer.handler &&
												GameLauncher.dispatcher.imageLoader.target == null)) {
									hit = null;
								}
								if (hit != null)
									break;
							}
						}
						if (hit != null)
							break;
					}
				}
				{
					// A pending countdown on the handler is cancelled by sending this packet and
					// clearing it, before any other action.
					if (this.renderer.handler.countdown != null) {
						PacketBuilder packet = new PacketBuilder(24);
						ActionDispatcher2 sender = GameLauncher.dispatcher;
						if (sender == null)
							return;
						sender.dispatch(packet);
						this.renderer.handler.countdown = null;
					}
					CommentBlock prepared = GameLauncher.dispatcher.imageLoader.target;
					// A prepared target with bit 2 set is aimed at the tapped tile. If the
					// handler's tryMove declines it, the action is either started locally through
					// the player's header or sent as a packet. In both cases the tap ends here.
					if (prepared != null && (prepared.flags & 2) != 0) {
						if (this.renderer.handler.tryMove(0, point.x, point.y,
								prepared.extraA, prepared.opcode,
								prepared.extraB) == false) {
							// Prepare for HOM
							PageHeader str;
							// In chat phase 2 with a header present, the header is given mode 9
							// and the tile, the HOM sound plays, and the mode is then set to 1.
							// Without an audio player it returns with mode 9 and the UI not
							// finished.
							if (GameLauncher.dispatcher.imageLoader.chatState.phase == 2
									&& (str = table.player.header) != null) {
								str.mode = 9;
								str.x = point.x;
								str.y = point.y;
								AudioPlayer track = GameLauncher.dispatcher.imageLoader.audio;
								int entryId = table.player.header.stats.id;
								if (track == null)
									return;
								track.play(ActionKind.HOM);
								table.player.header.mode = 1;
							} else {
								PacketRecord packet = new PacketRecord(prepared.opcode, prepared.extraB, point.x, point.y);
								ActionDispatcher2 sender = GameLauncher.dispatcher;
								if (sender == null)
									return;
								sender.dispatch(packet);
							}
						}
						{
							Dispatcher state2 = GameLauncher.dispatcher;
							ImageLoader2 ui = state2.imageLoader;
							if (ui != null)
								ui.finish();
						}
						return;
					}
					// A tapped unit is acted on through the handler, unless its kind is OTHER. An
					// OTHER unit is acted on only when the prepared target's opcode is 54.
					if (hit != null &&
							(hit.unit.kind != ActionKind.OTHER || (prepared != null && prepared.opcode == 54))) {
						UnitInteractionHandler auto = this.renderer.handler;
						if (auto != null)
							auto.performAction(hit, null);
						return;
					}
					// A ground tap with a persistent selection drops it and selects the nearest
					// unit; with none selected it selects the nearest. Either way, movement
					// handling continues below.
					if (this.keepSelection) {
						if (this.selectedUnit != null) {
							this.deselectUnit(this.selectedUnit, true);
						} else {
							this.selectNearestUnit();
						}
					}
					{
						Dispatcher state = GameLauncher.dispatcher;
						ImageLoader2 ui = state.imageLoader;
						// hasTarget takes priority over canAct. Each moves a header to
						// pathChecker.point, the point isReachable leaves there, and plays its own
						// sound. An unreachable tile marks the checker invalid and stops.
						if (ui.hasTarget || ui.canAct) {
							if (ui.hasTarget && table.player.header != null) {
								{
									if (this.rswMap.pathChecker == null) {
										return;
									}
									if (this.rswMap.pathChecker.isReachable(this.rswMap, point) == false) {
										this.rswMap.pathChecker.valid = false;
										return;
									}
									PageHeader str = table.player.header;
									str.x = this.rswMap.pathChecker.point.x;
									str.y = this.rswMap.pathChecker.point.y;
									str.mode = 2;
									AudioPlayer audio = GameLauncher.dispatcher.imageLoader.audio;
									int entryId = table.player.header.stats.id;
									if (audio != null)
										audio.play(ActionKind.HOM);
								}
							} else if (ui.canAct) {
								if (table.player.rightHeader == null)
									return;
								{
									if (this.rswMap.pathChecker == null) {
										return;
									}
									if (this.rswMap.pathChecker.isReachable(this.rswMap, point) == false) {
										this.rswMap.pathChecker.valid = false;
										return;
									}
									PageHeader con = table.player.rightHeader;
									con.x = this.rswMap.pathChecker.point.x;
									con.y = this.rswMap.pathChecker.point.y;
									con.mode = 2;
									{
										AudioPlayer audio = GameLauncher.dispatcher.imageLoader.audio;
										int entryId = table.player.rightHeader.stats.id;
										if (audio != null)
											audio.play(ActionKind.MER);
									}
								}
							}
						} else {
							// A locked player moves locally through the handler. Otherwise the
							// reachable point is sent as a move packet with its coordinates
							// narrowed to short.
							if (table.player.locked) {
								{
									if (this.renderer.handler == null)
										return;
									this.renderer.handler.moveTowards(new IntPoint(point));
								}
							} else {
								if (this.rswMap.pathChecker == null)
									return;
								if (this.rswMap.pathChecker.isReachable(this.rswMap, point) == false) {
									this.rswMap.pathChecker.valid = false;
									return;
								}
								{
									PacketRecord message = new PacketRecord((short) this.rswMap.pathChecker.point.x,
											(short) this.rswMap.pathChecker.point.y, 20);
									ActionDispatcher2 sender = GameLauncher.dispatcher;
									if (sender != null)
										sender.dispatch(message);
								}
							}
						}
					}
				}
			}
		}
	}

	public final ShopTradeState[] buildRenderList(long time)
	{
		// The whole build holds renderer.lock, so the overlays and slicers cannot change while
		// being read.
		synchronized (this.renderer.lock) {
			// Removes slicers that an earlier call marked dead in the slicer loop below.
			Iterator<BufferSlicer> i = this.renderer.slicers.iterator();
			while (i.hasNext()) {
				BufferSlicer slice = i.next();
				if (slice.dead) {
					i.remove();
				}
			}
			// Upper bound on entries: every overlay, the slot drawer if any, and every slicer.
			// Units skipped later leave the array shorter, and it is trimmed at the end.
			int toRender = this.renderer.overlays.size();
			if (this.renderer.slotState != null)
				toRender += 1;
			toRender += this.renderer.slicers.size();
			if (toRender == 0) {
				return null;
			} else {
				ShopTradeState[] output = new ShopTradeState[toRender];
				{
					int count;
					SlotMachineState drawer = this.renderer.slotState;
					if (drawer != null) {
						// The slot drawer, when present, always takes index 0. A negative frame
						// index is clamped to 0.
						output[0] = new ShopTradeState();
						output[0].renderer = drawer;
						output[0].rectA = drawer.attributes;
						int a = drawer.getFrameIndex(time);
						if (a < 0)
							a = 0;
						output[0].slotA = drawer.getSlot(a);
						output[0].matrix = drawer.transform;
						output[0].floatsA = drawer.values.clone();
						count = 1;
					} else {
						count = 0;
					}
					Matrix4 baseMatrix = SceneObjectEvent.baseMatrix;
					// A fresh EventContext is shared by the events of this build;
					// SceneObjectEvent.recycle runs after sorting.
					SceneObjectEvent.context = new EventContext();
					for (UnitOverlayController unit : this.renderer.overlays.values()) {
						if (unit == null)
							continue;
						synchronized (unit.events) {
							boolean modified = false;
							for (SceneObjectEvent event : unit.events) {
								// Events whose start time is still ahead are skipped. The
								// difference is compared with 0 instead of the two times directly.
								if (time - event.startTime < 0) {
									continue;
								}
								if (event.effects != null) {
									boolean anyActive = false;
									// Effects whose update returns false are disposed. If none
									// stays active, the whole list is dropped.
									for (PrimEffect p : event.effects) {
										if (p.update(time)) {
											anyActive = true;
											continue;
										}
										p.dispose();
									}
									if (anyActive == false) {
										event.effects = null;
									}
								}
								// Past its lifetime, an event loses all effects and its closed
								// cache, whatever they were doing.
								if (event.lifetime > 0 && event.startTime + event.lifetime < time) {
									if (event.effects != null) {
										for (PrimEffect p : event.effects) {
											if (p != null)
												p.dispose();
										}
										event.effects = null;
									}
									if (event.cache != null) {
										event.cache.close();
										event.cache = null;
									}
								}
								event.update(time);
								// An event with neither effects nor cache is flagged finished. The
								// flagged events are removed once after the loop, not while the
								// list is being iterated.
								if (event.effects == null && event.cache == null) {
									event.finished = true;
									modified = true;
								}
							}
							if (modified) {
								unit.removeFinishedEvents();
							}
						}
						// A fully transparent unit still has its events advanced above but gets no
						// entry.
						if (unit.attributes.a == 0f) {
							continue;
						}
						// Non-actors use facing 0, so only actors turn with their own facing
						// against the camera yaw.
						unit.renderOffset = MinimapRenderer.directionForFacing(this.entity.yaw,
								unit.unit.isActor() ? ((ActorSprite) unit.unit).facing : 0);
						int j = unit.getFrameIndex(time);
						if (j < 0)
							j = 0;
						Slot3 slot = unit.getSlot(j);
						float midx = unit.position.x - this.entity.position[0];
						float midy = unit.position.y - this.entity.position[1];
						float midz = unit.position.z - this.entity.position[2];
						// Straight-line distance from the entity, stored in scalar for
						// RenderInfoComparator.
						float distance = (float) Math.sqrt(midx * midx + midy * midy + midz * midz);
						ActorView actor = unit.getAs(ActorView.class);
						output[count] = new ShopTradeState();
						output[count].slotA = slot;
						output[count].scalar = distance;
						output[count].renderer = unit;
						output[count].matrix = Matrix4.copy(unit.transform);
						// Value arrays are cloned so later changes to the unit do not reach this
						// frame's entry.
						output[count].floatsA = unit.values.clone();
						output[count].flag = unit.highlighted;
						output[count].rectA = unit.attributes;
						if (actor != null) {
							output[count].spriteA = actor.bar;
							output[count].spriteB = actor.counterAlt2;
							output[count].spriteC = actor.counterMain;
							output[count].spriteD = actor.counterAlt;
							// Only the handler's own entry carries its countdown ring.
							if (actor == this.renderer.handler) {
								output[count].ring = this.renderer.handler.countdown;
							}
							if (actor.view != null) {
								output[count].viewTransform = actor.view.getTransform();
								output[count].floatsB = actor.view.values.clone();
							}
							// The secondary view supplies floatsB only when there is no primary
							// view.
							if (actor.secondaryView != null) {
								output[count].secondaryTransform = actor.secondaryView.getTransform();
								if (actor.view == null)
									output[count].floatsB = actor.secondaryView.values.clone();
							}
						}
						if (unit.label != null) {
							output[count].labelTransform = unit.label.getTransform();
							output[count].rectB = this.keepSelection ?
									TintedLabel.WHITE :
									TintedLabel.HALF_WHITE;
							output[count].floatsC = unit.label.values.clone();
						}
						count++;
					}
					for (BufferSlicer slicer : this.renderer.slicers) {
						UnitOverlayController unit = slicer.owner;
						// A slicer whose owner is gone or removed is marked dead if keepAlive is
						// set; otherwise it is detached and keeps drawing on its own.
						if (unit == null || unit.removed) {
							if (slicer.keepAlive) {
								slicer.dead = true;
							} else {
								slicer.owner = null;
							}
						}
						UnitOverlayController owner = slicer.owner;
						// The slicer is reset when forced or when its owner's version moved on
						// since the last build, and it records that version.
						if (slicer.forceRefresh || (owner != null && owner.version != slicer.lastVersion)) {
							if (owner != null) {
								slicer.lastVersion = owner.version;
							}
							slicer.reset();
						}
						// Advanced by the entity's clock, while its frame below is chosen from the
						// time argument.
						slicer.advance(this.entity.time);
						if (slicer.dead || slicer.attributes.a == 0f) {
							continue;
						}
						int j = slicer.getFrameIndex(time);
						Slot3 slot = slicer.getSlot(j);
						float midx = slicer.position.x - this.entity.position[0];
						float midy = slicer.position.y - this.entity.position[1];
						float midz = slicer.position.z - this.entity.position[2];
						float distance = (float) Math.sqrt(midx * midx + midy * midy + midz * midz);
						output[count] = new ShopTradeState();
						output[count].slotA = slot;
						output[count].scalar = distance;
						output[count].renderer = slicer;
						output[count].matrix = Matrix4.copy(slicer.transform);
						output[count].floatsA = slicer.values.clone();
						output[count].flag = false;
						output[count].rectA = slicer.attributes;
						count++;
					}
					// Trims unused slots. For example, three overlays with one transparent and no
					// slot or slicers give toRender 3, count 2, and a returned array of 2.
					if (toRender != count) {
						output = Arrays.copyOf(output, count);
					}

				}
				Arrays.sort(output, new RenderInfoComparator());
				SceneObjectEvent.recycle();
				return output;
			}
		}
	}

	/**
	 * Starts from the map diagonal in hundredths of a tile, so any unit on the map can win.
	 * Distances are measured from the player with sub-tile offsets. Strict less-than keeps the
	 * first unit found on a tie, in HashMap order.
	 */
	public final void selectNearestUnit()
	{
		Point pt = new IntPoint(100 * rswMap.attributes.width, 100 * rswMap.attributes.height);
		int dist = (int) Math.sqrt((double) pt.x * pt.x + (double) pt.y * pt.y);
		HashMap<Integer, UnitOverlayController> map = this.renderer.overlays;
		if (map == null)
			return;
		UnitOverlayController closest = null;
		for (UnitOverlayController unit : map.values()) {
			if (unit == this.renderer.handler)
				continue;
			// A unit without a value stops the whole search, and nothing is selected.
			if (unit.unit == null)
				return;
			if (unit.unit.isActor() == true && !unit.getAs(ActorView.class).actor.alive) {
				continue;
			}
			// The handler, dead actors, mobs and unselectable units are never chosen.
			if (unit.isSelectable() && unit.unit.kind != ActionKind.MOB) {
				Point mid;
				mid = new IntPoint(
						100 * unit.unit.x + unit.unit.offset.x
								- 100 * GameLauncher.objects.player.x
								- GameLauncher.objects.player.offset.x,
						100 * unit.unit.y + unit.unit.offset.y
								- 100 * GameLauncher.objects.player.y
								- GameLauncher.objects.player.offset.y
						);
				int newDist = (int) Math.sqrt((double) mid.x * mid.x + (double) mid.y * mid.y);
				if (newDist < dist) {
					closest = unit;
					dist = newDist;
				}
			}
		}
		if (closest != null) {
			{
				// The nearest unit is selected without persistence.
				this.selectUnit(closest, false);
			}
		}
	}

	/**
	 * Returns the first selectable overlay standing exactly on the tile, in map iteration order,
	 * or null. A null map gives a new empty controller instead.
	 */
	public final UnitOverlayController findUnitAt(Point pt)
	{
		HashMap<Integer, UnitOverlayController> map = this.renderer.overlays;
		if (map == null)
			return (new UnitOverlayController());
		for (UnitOverlayController unit : map.values()) {
			UnitValue value = unit.unit;
			if (value.x == pt.x && value.y == pt.y) {
				if (unit.isSelectable())
					return (unit);
			}
		}
		return null;
	}

	/**
	 * Maps normalized coordinates from [-1,1] to pixels without flipping y. For example, (0,0) on
	 * a 1080x1920 screen gives (540, 960).
	 */
	public final Vec2 projectToScreen(Vector3 target)
	{
		Vec2 pos = this.projectToNdc(target);
		if (pos == null)
			return new Vec2();
		pos.translate(1f, 1f);
		pos.x /= 2f;
		pos.y /= 2f;
		Point size = this.screenSize;
		pos.x = pos.x * size.x;
		pos.y = pos.y * size.y;
		return (pos);
	}

	/** Selects the unit shown under this id, if there is one. */
	public final void select(int id)
	{
		UnitOverlayController unit = this.findUnit(id);
		if (unit != null)
			this.selectUnit(unit, false);
	}

	/** The unit shown under this id, or null. */
	public final UnitOverlayController findUnit(int id)
	{
		return this.renderer.overlays.get(id);
	}

	/**
	 * A null map gives a new empty ActorView, while an unknown id gives null.
	 */
	public final ActorView getActorView(int id)
	{
		HashMap<Integer, UnitOverlayController> map = this.renderer.overlays;
		if (map == null)
			return new ActorView();
		UnitOverlayController unit = map.get(id);
		if (unit == null)
			return null;
		return unit.getAs(ActorView.class);
	}

	/**
	 * Converts a tile position to a world position on the ground.
	 *
	 * @param x
	 * @param y
	 * @param mapW
	 * @param mapH
	 * @return
	 */
	public final Vector3 buildVector(int x, int y, int mapW, int mapH)
	{
		// Each axis value from GameConstants.multiplyAdd is divided by 100 before meshBuilder
		// converts it. The height is then sampled at that spot so the point sits on the terrain. A
		// null meshBuilder gives a zero vector.
		Vector3 blockDest = new Vector3();
		float resize = GameConstants.multiplyAdd(x, 100, mapW, 50) / 100f;
		if (this.rswMap.meshBuilder == null)
			return new Vector3();
		blockDest.x = this.rswMap.meshBuilder.toLocalXHalf(resize);
		resize = GameConstants.multiplyAdd(y, 100, mapH, 50) / 100f;
		if (this.rswMap.meshBuilder == null)
			return new Vector3();
		blockDest.z = this.rswMap.meshBuilder.denormalizeXHalf(resize);
		blockDest.y = this.rswMap.getHeight(blockDest.x, blockDest.z);
		return blockDest;
	}

	public final Vec2 projectToNdc(Vector3 target)
	{
		float[] localPosition = new float[] { target.x, target.y, target.z, 1 };
		float[] finalValue = new float[4];
		// Uses the inverseMatrix of GameLauncher.selection, not this instance's own. The result is
		// divided by w, and z is dropped.
		Matrix4.multiplyVector(finalValue, localPosition, GameLauncher.selection.inverseMatrix);
		finalValue[0] /= finalValue[3];
		finalValue[1] /= finalValue[3];
		finalValue[2] /= finalValue[3];
		return (new Vec2(finalValue[0], finalValue[1]));
	}
}

/*
 * Runs one frame of game-state update and hands the result to the rendering surface. It marks the
 * dispatcher as running, then works on the TouchController held in GameLauncher.selection. It
 * skips the work when no map is loaded, and stops early for surface states 1 and 2. Otherwise it
 * advances overlays and the entity, builds the camera matrices, and, when the camera changed,
 * recomputes visible tiles and widget positions. It then ages overlays, damage numbers, slot state
 * and tiles, removes finished units, and reloads the track set. Last, it packs copies of this
 * state into a new SessionData for the surface.
 */
package unnamed;

import android.opengl.Matrix;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class FrameUpdateTask implements Runnable {
	@Override
	public final void run() {
		Dispatcher dispatcher = GameLauncher.dispatcher;
		// Set here and cleared after the labeled block, so an early break render still clears the
		// flag.
		dispatcher.running = true;

		TouchController selection = GameLauncher.selection;
		Entity entity;
		AppTaskQueue appTaskQueue;

		// One timestamp is shared by every update below, so overlays, damage numbers, slot state
		// and tiles all age against the same clock within a frame.
		long time = System.currentTimeMillis();

		// Each break render jumps straight to the statement that clears dispatcher.running.
		render: {
			if (selection.rswMap == null) {
				break render;
			}

			// A fresh SessionData is built every frame; the surface gets it either with only map
			// and name set, or fully filled near the end.
			SessionData sessionData = new SessionData();

			sessionData.map = selection.rswMap;
			sessionData.mapName = selection.rswMap.name;

			appTaskQueue = selection.surface;

			// State 1 hands over the bare session and stops, state 2 stops without touching the
			// surface, and any other state runs the full update.
			switch (appTaskQueue.state) {
			case 1:
				appTaskQueue.sessionData = sessionData;
				break render;

			case 2:
				break render;

			default:
				break;
			}



			// A lastTick of 0 means no tick has been recorded yet, so the first frame only stores
			// the time. After that, a message is posted once at least 10000 ms have passed: for
			// example, lastTick 1000 and time 11000 posts and stores 11000, but time 10999 does
			// nothing.
			if (selection.lastTick != 0) {
				if ((time - selection.lastTick) >= (10 * 1000)) {
					TaskQueueThread taskThread = GameLauncher.taskQueue;
					Message message = new Message();

					assert taskThread != null;

					taskThread.post(message);

					selection.lastTick = time;
				}
			} else {
				selection.lastTick = time;
			}

			HashMap<Integer, UnitOverlayController> overlays = selection.renderer.overlays;

			assert overlays != null;

			// Null entries in the overlay map are skipped rather than updated.
			for (UnitOverlayController overlay: overlays.values()) {
				if (overlay == null) {
					continue;
				}

				overlay.update(time);
			}



			entity = selection.entity;

			if (selection.renderer.handler != null) {
				assert entity != null;

				entity.update();
			}


			// Angles are stored in degrees and turned into radians by /180·π, so a yaw of 90
			// becomes π/2. The view matrix combines the orbit distance, a fixed 45° downward tilt,
			// the yaw and the negated entity position.
			selection.matrix1 = Matrix4.multiply(
				Matrix4.translate(0, 0, selection.entity.distance),
				Matrix4.rotate(-45.0f/180.0f * (float)Math.PI,
					1, 0, 0),
				Matrix4.rotate(selection.entity.yaw/180.0f * (float)Math.PI,
					0, 1, 0),
				Matrix4.translate(new float[] {
					- selection.entity.position[0],
					- selection.entity.position[1],
					- selection.entity.position[2]
				})
			);

			{
				// Despite their names, yaw holds the sine of the yaw angle and pitch holds sin 45°
				// (about 0.7071); the cos variables hold the matching cosines.
				float yaw = (float)Math.sin(
					selection.entity.yaw / 180.0f * (float)Math.PI
				), cosYaw = (float)Math.cos(
					selection.entity.yaw / 180.0f * (float)Math.PI
				), pitch = (float)Math.sin(45.0f/180.0f * (float)Math.PI),
				cosPitch = (float)Math.cos(45.0f/180.0f * (float)Math.PI),
				dist = selection.entity.distance;

				selection.matrix2 = new Matrix4(
					0, 0, 0, -yaw,
					0, 1, 0, 0,
					0, 0, 0, cosYaw,
					cosPitch * -10.014306f,
					-pitch * dist - selection.entity.position[1],
					pitch * -10.014306f,
					cosPitch * dist - (cosYaw * selection.entity.position[2] + -yaw * selection.entity.position[0])
				);

				// Writes a look-at matrix into matrix3's own array, with the eye at the origin
				// looking along +Z and +Y as up.
				Matrix.setLookAtM(
					(float[]) selection.matrix3.values,
					0,
					0, 0, 0,
					0, 0, 1,
					0, 1, 0
				);
			}

			// The product of projection, look-at and view matrices is used just below to project
			// the entity position, and is later copied out as the session projection.
			selection.inverseMatrix = Matrix4.multiply(
				new Matrix4((float[]) selection.camera.projectionMatrix),
				selection.matrix3,
				selection.matrix1
			);

			// Uses the same two rotations as matrix1 with opposite signs; it is copied out as the
			// session world matrix.
			selection.matrix4 = Matrix4.multiply(
				Matrix4.rotate(-selection.entity.yaw/180.0f * (float)Math.PI,
					0, 1, 0),
				Matrix4.rotate(45.0f/180.0f * (float)Math.PI,
					1, 0, 0)
			);

			// The 1 in the fourth slot is needed so the translation parts of the matrix apply to
			// the position.
			Matrix.multiplyMV(
				selection.entity.viewPos,
				0, (float[]) selection.inverseMatrix.values, 0,
				new float[] {
					selection.entity.position[0],
					selection.entity.position[1],
					selection.entity.position[2],
					1
				}, 0
			);

			// Tile visibility and widget layout are recomputed only on frames where the entity is
			// dirty or moved. Both flags stay set until after the overlay and track-set steps
			// below, and are cleared only then.
			if (selection.entity.dirty || selection.entity.moved) {
				if (GameLauncher.selection != null && selection.rswMap.tiles != null) {
					int index = 0;
					// Sized to every map tile so index cannot overflow, then trimmed by
					// Arrays.copyOf. If the handler or its position is null, the visible list
					// becomes an empty array.
					Tile[] tiles = new Tile[selection.rswMap.tiles.length];
					Tile[] oldTiles = selection.trackSet.visibleTiles;
					int oldLength;

					if (oldTiles == null) {
						oldLength = 0;
					} else {
						oldLength = oldTiles.length;
					}

					if (selection.renderer.handler != null &&
						selection.renderer.handler.position != null) {
						for (Tile tile: selection.rswMap.tiles) {
							// A tile is visible when the handler position lies in a cube of
							// half-side radius around bounds[0..2]. For example, with bounds x 10
							// and radius 2, x must be within 8..12.
							if (selection.renderer.handler.position.x >=
								tile.shape.bounds[0] -
								tile.radius &&
								selection.renderer.handler.position.x <=
								tile.shape.bounds[0] +
								tile.radius &&
								selection.renderer.handler.position.y >=
								tile.shape.bounds[1] -
								tile.radius &&
								selection.renderer.handler.position.y <=
								tile.shape.bounds[1] +
								tile.radius &&
								selection.renderer.handler.position.z >=
								tile.shape.bounds[2] -
								tile.radius &&
								selection.renderer.handler.position.z <=
								tile.shape.bounds[2] +
								tile.radius) {
								int i;

								tiles[index++] = tile;

								// Looks up the tile by reference in the previous visible list;
								// only tiles that were not already visible get reset.
								for (i = 0; i < oldLength; ++i) {
									if (oldTiles[i] == tile) {
										break;
									}
								}

								if (i == oldLength) {
									assert tile != null;

									tile.reset();
								}
							}
						}
					}

					selection.trackSet.visibleTiles = Arrays.copyOf(tiles, index);
				}

				if (GameLauncher.dispatcher.imageLoader.widgets != null) {
					// Each widget's entry x,y is projected to the screen. A point on or beyond any
					// screen edge hides the widget with GONE.
					for (Widget widget: GameLauncher.dispatcher.imageLoader.widgets) {
						if (GameLauncher.dispatcher.imageLoader == null) {
							continue;
						}


						assert GameLauncher.selection != null;

						Vector3 coordinates = GameLauncher.selection.buildVector(widget.entry.x, widget.entry.y, 0, 0);

						assert GameLauncher.selection != null;

						Vec2 coords = GameLauncher.selection.projectToScreen(coordinates);

						// Hide widgets whose projected position falls outside the screen
						if (coords.x <= 0 ||
							coords.x >= GameLauncher.selection.screenSize.x ||
							coords.y <= 0 ||
							coords.y >= GameLauncher.selection.screenSize.y) {
							assert widget.view != null;

							widget.view.setVisibility(View.GONE);

							continue;
						}

						assert widget.view != null;

						widget.view.setVisibility(View.VISIBLE);

						coords.y += widget.entry.height;

						assert GameLauncher.dispatcher.imageLoader != null;
						assert GameLauncher.dispatcher != null;

						// Flips y against the root layout height, after adding the entry height
						// and a toPixels(15) offset. Example: with height 1000, toPixels(15) of 45
						// and coords.y of 300, pos.y is 655; a size.y of 40 then gives 635.
						IntPoint pos = new IntPoint(
							(int)coords.x,
							(int)((float)GameLauncher.dispatcher.imageLoader.rootLayout.getHeight() - (GameLauncher.dispatcher.toPixels(15) + coords.y))
						);

						pos.y -= widget.size.y / 2;

						assert GameLauncher.dispatcher.imageLoader != null;

						GameLauncher.dispatcher.imageLoader.layout(widget.view, pos, widget.size, false);
					}
				}
			}


			assert selection.renderer.overlays != null;

			for (UnitOverlayController overlay: selection.renderer.overlays.values()) {
				if (overlay == null) {
					continue;
				}

				// An overlay is skipped only when the camera is unchanged and the unit's position
				// and location still match the stored points. Storing them after advance means the
				// next frame skips it unless something changes.
				if (!selection.entity.dirty && !selection.entity.moved &&
					overlay.unit.x == overlay.startPoint.x &&
					overlay.unit.y == overlay.startPoint.y &&
					overlay.unit.location.x == overlay.endPoint.x &&
					overlay.unit.location.y == overlay.endPoint.y) {
					continue;
				}

				overlay.advance(time);

				assert overlay.startPoint != null;

				overlay.startPoint.set(
					overlay.unit.x,
					overlay.unit.y
				);

				assert overlay.endPoint != null;

				overlay.endPoint.set(
					overlay.unit.location.x,
					overlay.unit.location.y
				);
			}

			assert selection.renderer.damageNumbers != null;

			// The explicit iterator lets finished damage numbers be removed during the walk
			// without a ConcurrentModificationException.
			for (Iterator<DamageNumber> iterator = selection.renderer.damageNumbers.iterator();
				iterator.hasNext(); ) {
				DamageNumber damageNumber = iterator.next();

				assert damageNumber != null;

				if (damageNumber.update(time)) {
					iterator.remove();
				}
			}

			// Slot state is dropped after phase 4 or 5 has lasted over 2000 ms: with lastTime
			// 5000, time 7001 drops it but 7000 keeps it.
			if (selection.renderer.slotState != null &&
				((selection.renderer.slotState.phase == 4 ||
						selection.renderer.slotState.phase == 5) &&
					(time - selection.renderer.slotState.lastTime > 2 * 1000))) {
				selection.renderer.slotState = null;
			}

			if (GameLauncher.selection != null && selection.trackSet.visibleTiles != null) {
				Tile[] tiles = selection.trackSet.visibleTiles;
				int i, length;

				for (i = 0, length = tiles.length; i != length; ++i) {
					Tile tile = tiles[i];

					assert tile != null;

					// A started tile is reset once its run has passed; startTime 1000 with
					// duration 500 resets from time 1501 on.
					if (tile.startTime != 0 && tile.startTime + tile.duration < time) {
						tile.reset();
					}
				}
			}

			assert selection.renderer.overlays != null;

			// A unit whose dying action (9) has played through leaves, a player's unit aside. Sized
			// to the overlay count, so index never overflows. The ids are removed only after the
			// walk over the map ends.
			int[] objects = new int[selection.renderer.overlays.size()];
			int index = 0;

			for (UnitOverlayController overlay: selection.renderer.overlays.values()) {
				if (overlay instanceof ActorView && ((ActorView) overlay).actionType == 9) {
					assert overlay != null;

					if (!overlay.isReady(time) || overlay.unit.timer != null ||
						overlay.unit.kind == ActionKind.PC) {
						continue;
					}

					objects[index++] = overlay.unit.id;
				}
			}


			for (int i = 0; i != index; ++i) {
				int id = objects[i];

				assert GameLauncher.instance != null;

				GameLauncher.instance.removeUnit(id);
			}

			{
				// The full track set is reloaded when the entity moved more than 5 units, turned
				// more than 1°, or has the moved flag. Otherwise only the sides are reloaded. For
				// example, dx 3, dy 4, dz 0 gives exactly 5, which is not enough.
				float dx = entity.position[0] - entity.prevPosition[0],
					dy = entity.position[1] - entity.prevPosition[1],
					dz = entity.position[2] - entity.prevPosition[2],
					dYaw = entity.yaw - entity.prevYaw;

				if (Math.sqrt(dx * dx + dy * dy + dz * dz) > 5.0 ||
					Math.abs(dYaw) > 1.0f || entity.moved) {
					selection.trackSet.load(selection.rswMap.meshBuilder,
						selection.rswMap.waterTexture, selection.rswMap.jointPoses,
						selection.entity);

					selection.trackSet.loadSides(selection.rswMap.solidPoses,
						selection.rswMap.alphaPoses, selection.entity);

					// A copy is needed because sharing the position array would make every later
					// difference zero.
					selection.entity.prevPosition = Arrays.copyOf(selection.entity.position,
						selection.entity.position.length);

					selection.entity.prevYaw = selection.entity.yaw;
				} else {
					selection.trackSet.loadSides(selection.rswMap.solidPoses,
						selection.rswMap.alphaPoses, selection.entity);
				}
			}


			entity.dirty = false;
			entity.moved = false;


			{
				ShopTradeState state[] = selection.buildRenderList(time);
				TrackSet trackSet = selection.trackSet;

				assert trackSet != null;

				// The surface gets a clone, and any missing buffers or item list on that clone are
				// filled from the map's mesh frames, water meshes and joint poses.
				trackSet = trackSet.clone();

				sessionData.tracks = trackSet;

				if (trackSet.primaryBuffer == null) {
					trackSet.primaryBuffer = new Buffer2();

					trackSet.primaryBuffer.items = selection.rswMap.meshBuilder.frames;
					trackSet.primaryBuffer.size = trackSet.primaryBuffer.items.length;
				}

				if (trackSet.secondaryBuffer == null) {
					trackSet.secondaryBuffer = new Buffer2();

					trackSet.secondaryBuffer.items = selection.rswMap.waterTexture.meshes;
					trackSet.secondaryBuffer.size = trackSet.secondaryBuffer.items.length;
				}

				if (trackSet.items == null) {
					trackSet.items = new ItemList();

					trackSet.items.poses = selection.rswMap.jointPoses;
					trackSet.items.size = trackSet.items.poses.length;
				}

				sessionData.states = state;

				assert selection.renderer.damageNumbers != null;

				// LinkedList.clone copies the list but shares the DamageNumber objects, so later
				// removals from the renderer's list do not change the session's list.
				sessionData.damageNumbers = (LinkedList<DamageNumber>) selection.renderer.damageNumbers.clone();

				sessionData.projection = Matrix4.copy(selection.inverseMatrix);
				sessionData.world = Matrix4.copy(selection.matrix4);
				sessionData.view = Matrix4.copy(selection.matrix2);

				selection.surface.sessionData = sessionData;

				// Each frame in which a header's stats count is above zero plays its sound: HOM
				// for the left header and MER for the right.
				if (GameLauncher.dispatcher.session != null) {
					if (GameLauncher.dispatcher.session.header != null &&
						GameLauncher.dispatcher.session.header.stats.count > 0) {
						assert GameLauncher.dispatcher.imageLoader.audio != null;

						GameLauncher.dispatcher.imageLoader.audio.play(
							ActionKind.HOM
						);
					}

					if (GameLauncher.dispatcher.session.rightHeader != null &&
						GameLauncher.dispatcher.session.rightHeader.stats.count > 0) {
						assert GameLauncher.dispatcher.imageLoader.audio != null;

						GameLauncher.dispatcher.imageLoader.audio.play(
							ActionKind.MER
						);
					}
				}
			}
		}
		dispatcher.running = false;
	}
}

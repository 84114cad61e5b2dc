package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Minimap helper that maps angles to one of eight direction indices and loads the map arrow
 * texture into its atlas.
 */
public final class MinimapRenderer {

	// Direction index for each 45-degree sector
	public static int[] DIRECTIONS = new int[] { 1, 8, 7, 6, 5, 4, 3, 2 };

	/**
	 * Offset is (4 - facing) * 45 degrees, so facing 4 adds no shift and facing 0 shifts by 180.
	 * Example: facing 0, angle 180 gives 180 + 23 - 180 = 23, sector 0, direction 1.
	 */
	public static int directionForFacing(float angle, byte facing) {
		return directionFor(angle, (4 - facing) * 45.0F);
	}

	// Maps an angle in degrees, shifted by the given offset, to one of eight directions
	public static int directionFor(float angle, float frame) {
		// Adding 23 (about half a sector) centres each sector on its direction. Example: 30
		// becomes 53, sector 1, direction 8.
		angle += 23;
		angle -= frame;

		// Both loops wrap any magnitude into [0, 360), so the index below is always 0..7.
		while (angle < 0) {
			angle += 360;
		}

		while (angle >= 360) {
			angle -= 360;
		}

		// The cast binds before the division, so this is integer division. Example: 359.9 becomes
		// 359 / 45 = 7.
		return DIRECTIONS[(int) angle / 45];
	}


	/**
	 * Field initialisers run before the constructor body, so the atlas exists when load is called.
	 */
	public TextureInfo atlas = new TextureInfo(0, 6, 7);
	/**
	 * The interface sprites that MapLoader reads: the damage digits, which DamageNumber draws its
	 * numbers from, and the messages in cursorSpec, whose third action labels a critical hit.
	 */
	public EffectEntry mapSpec, cursorSpec;
	/** The emotion and cursor sprites, ready to give the frames of each action. */
	public FrameCompositor emotionDispatcher, cursorDispatcher, cursorsDispatcher;
	/** The overlay of the player's own character. */
	public UnitOverlayController actorView;

	public MinimapRenderer() {
		// The path is built from the active texture pack name.
		String path = EnumLookupUtils.concat3(StringCache.intern("data\\texture\\"),
				GameLauncher.settings.paths.textures.root.dataPath,
				"\\map\\map_arrow.bmp");

		PolygonBuffers polygonBuffers = ImageDecoder.decodePolygons(path,
				GameLauncher.bitmapCache.fileLoader.open(path));

		this.atlas.addTexture(polygonBuffers.xs, polygonBuffers.ys,
				((IntPoint) polygonBuffers.storage).x, ((IntPoint) polygonBuffers.storage).y, path);
	}

	public HashMap<Integer, UnitOverlayController> overlays = new HashMap<Integer, UnitOverlayController>();

	public FrameCompositor compositorA;

	public FrameCompositor compositorB;
	public FrameSpec frameSpec;
	public UnitLoadout unitA;
	public UnitLoadout unitB;

	public FrameCompositor compositorC;

	public SlotMachineState slotState;

	public FrameSpec frameSpec2;

	public UnitLoadout unitC;

	public UnitLoadout unitD;

	public UnitInteractionHandler handler;

	public LinkedList<BufferSlicer> slicers = new LinkedList<BufferSlicer>();
	public LinkedList<DamageNumber> damageNumbers = new LinkedList<DamageNumber>();

	/** The map's property (PK and PvP kind) and its grid kind, as the server sets them. */
	public int mapId;
	public int gridId;
	/** Taken while the render list is built. */
	public final Object lock = new Object();

	public HashMap<Integer, UnitLoadout> loadouts = new HashMap<Integer, UnitLoadout>();
	public HashMap<Integer, UnitLoadout> loadoutsByKey = new HashMap<Integer, UnitLoadout>();


	/**
	 * An unknown pid returns without changing anything.
	 */
	public final void removeOverlay(int pid) {
		HashMap<Integer, UnitOverlayController> overlays = this.overlays;
		if(overlays == null){
			(new StateDrawable()).jumpToCurrentState();
			return;
		}
		
		final UnitOverlayController overlay = overlays.get(pid);
		if (overlay == null) {
			return;
		}

		final ClientSession session = GameLauncher.dispatcher.session;
		// Only a pid owned by the primary or secondary session unit can close the home or merc
		// screen.
		if (session != null && ((session.header != null && session.header.stats.id == pid) || (session.rightHeader != null && session.rightHeader.stats.id == pid))) {

			if (overlay.unit == null) {
				(new TransformState()).setTranslateY(4e-45F);
				return;
			}
			
			// If the action is not done, the matching session slot is cleared and its screen flag
			// is reset.
			if (!overlay.unit.done) {
				final ActionKind actionKind = overlay.unit.kind;
				if (actionKind == ActionKind.HOM) {
					GameLauncher.dispatcher.session.header.stats.ready = true;
					GameLauncher.dispatcher.imageLoader.hasTarget = false;
					GameLauncher.dispatcher.session.header = null;
				}
				if (actionKind == ActionKind.MER) {
					GameLauncher.dispatcher.session.rightHeader.stats.ready = true;
					GameLauncher.dispatcher.imageLoader.canAct = false;
					GameLauncher.dispatcher.session.rightHeader = null;

					if(overlay == null){
						(new InsetsBuilder()).apply();
						return;
					}
				}
			}
		}
		
		// The overlay is reset and flagged removed before it leaves the map and the selection.
		overlay.onDetach();
		overlay.reset();
		overlay.removed = true;
		
		if(overlays == null){
			(new SceneRenderer()).flush();
			return;
		}
		
		overlays.remove(pid);
		
		if(GameLauncher.selection == null){
			(new PaintHelper()).setTrimPathEnd(Float.intBitsToFloat(0xffffffff));
			return;
		}
		
		GameLauncher.selection.deselectUnit(overlay, true);
	}

}

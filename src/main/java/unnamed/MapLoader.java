/*
 * Runnable that builds the starting map state in a fixed order: it parses the first map packet
 * into App.mapPacket, fills the current selection's renderer with four unit loadouts and effect
 * entries built from locale directories, attaches four cursor sprites to App.chunkRunner, and
 * builds the RswMap shared with GameLauncher.dispatcher. It then reads the companion files,
 * flushes BaseEffect2 and sets loadedFlags[0] last, so that flag turns true only after every
 * earlier step succeeded. A failed packet parse ends the process.
 */
package unnamed;

import com.roworkshop.ro.natives;

public final class MapLoader implements Runnable
{
	public final String mapName;
	public final String gndName;
	public final String gatName;
	public final String rsmName;
	public final String rswName;
	public final String sprName;
	/**
	 * Shared with the caller rather than copied; run writes only index 0, so the array needs at
	 * least one element.
	 */
	public final boolean[] loadedFlags;
	
	@Override
	public final void run() {
		// The app cannot go on without the initial map packet
		try {
			// Exiting with status 1 ends the whole process, so none of the setup below runs.
			App.mapPacket = PacketParser.parse(natives.procpacketrecv(null,-1,null,null,0),null,true,false,0,null);
		} catch(Throwable t) { System.exit(1); }
		
		// Every loadout, spec and dispatcher below is stored on this renderer.
		final MinimapRenderer board= GameLauncher.selection.renderer;
		final RecordData playerRecord= new RecordData();
		playerRecord.type= 5;
		playerRecord.id= 1002;
		playerRecord.amount= 10000000;
		board.unitA= new UnitLoadout(new InitializedBase(RecordSink.toState(playerRecord.id, playerRecord.type, null),1));
		final ServerInfo config= new ServerInfo();
		config.difficulty= (short)Difficulty.NOVICE.value;
		config.mode= 1;
		config.flags= 1;
		config.maxPlayers= 40;
		config.version= 53;
		config.capacity= 150;
		board.unitB= new UnitLoadout(new CopiedSegment(config,1000000,0,0));
		final RecordData summonRecord= new RecordData();
		summonRecord.type= -1;
		summonRecord.id= 48;
		board.unitC= new UnitLoadout(new InitializedBase(RecordSink.toState(summonRecord.id, summonRecord.type, null),2));
		board.unitD= new UnitLoadout(new CheckableItem(0,512,(byte)0,0,0,0, 0));
		
		final StringBuilder mapPath= new StringBuilder();
		// Joins rootDir and subDir with a backslash, so rootDir "data" and subDir "map" give
		// data\map.
		mapPath.append(GameLauncher.settings.paths.dirs.locale.rootDir);
		mapPath.append("\\");
		mapPath.append(GameLauncher.settings.paths.dirs.locale.subDir);
		board.mapSpec= new EffectEntry(mapPath.toString(),false,false);
		String dir= StringConcat.build(new StringBuilder(), GameLauncher.settings.paths.dirs.locale.rootDir, "\\msg");
		
		board.cursorSpec= new EffectEntry(dir,false,false);
		// Replaces each entry of cursorSpec.rects in place with its normalized value.
		for(int i= 0;i<board.cursorSpec.rects.length;++i)
		{
			final int frame= board.cursorSpec.rects[i];
			board.cursorSpec.rects[i]= ByteBufferUtils.normalize(frame);
		}
		
		dir= StringConcat.build(new StringBuilder(), GameLauncher.settings.paths.dirs.locale.rootDir, "\\emotion");
		
		final EffectEntry header= new EffectEntry(dir,true,false);
		board.emotionDispatcher= new FrameCompositor(header);
		final EffectEntry cursorsEntry= new EffectEntry("cursors",false,false);
		board.cursorDispatcher= new FrameCompositor(cursorsEntry);
		final EffectEntry header2= new EffectEntry("cursors",true,false);
		// header2 is prepared before it is wrapped, and the four attach calls below read this
		// dispatcher, so it must be assigned first.
		header2.prepare();
		board.cursorsDispatcher= new FrameCompositor(header2);
		
		// Four sprite indexes (17, 19, 7, 22) are attached from the same dispatcher, all at point
		// (50,50).
		App.chunkRunner.sprite17= App.chunkRunner.attach(GameLauncher.selection.renderer.cursorsDispatcher, 17, new IntPoint(50,50));
		App.chunkRunner.sprite19= App.chunkRunner.attach(GameLauncher.selection.renderer.cursorsDispatcher, 19, new IntPoint(50,50));
		App.chunkRunner.sprite7= App.chunkRunner.attach(GameLauncher.selection.renderer.cursorsDispatcher, 7, new IntPoint(50,50));
		App.chunkRunner.sprite22= App.chunkRunner.attach(GameLauncher.selection.renderer.cursorsDispatcher, 22, new IntPoint(50,50));
		try
		{
			
			// A ScriptException is rethrown unchanged; any other exception becomes a
			// AudioException whose message names the map.
			GameLauncher.selection.rswMap= new RswMap(mapName,false);
			// Reached only when the RswMap constructor succeeds, so the dispatcher never gets a
			// half-built map.
			GameLauncher.dispatcher.map= GameLauncher.selection.rswMap;
		} catch(ScriptException e) {
			throw e;
		} catch(Exception e)
		{
			final StringBuilder msg= EnumLookupUtils.createBuilder("Failed to load map: ");
			msg.append(mapName);
			msg.append(": ");
			msg.append(e.getMessage());
			throw new AudioException(e,msg.toString());
		}
		// Companion files are optional; a missing one is skipped
		for(final String name2 : new String[] {gndName,gatName,rsmName,rswName,sprName})
		{
			try
			{
				// Only ResourceException is skipped; any other failure leaves run early with
				// loadedFlags[0] still false.
				AssetSource.read(AppFlags.assetRoot,name2,false,2,null);
			} catch(ResourceException e) {
				continue;
			}
		}
		BaseEffect2.flush();
		loadedFlags[0]= true;
	}
	
	public MapLoader(final String mapName2,final String mapGnd,final String mapGat,final String mapRsm,final String mapRsw,final String mapSpr,final boolean[] array)
	{
		mapName= mapName2;
		gndName= mapGnd;
		gatName= mapGat;
		rsmName= mapRsm;
		rswName= mapRsw;
		sprName= mapSpr;
		loadedFlags= array;
	}
}

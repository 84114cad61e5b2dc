/*
 * Builds the map from state id to ItemInfo. Icon paths come first from a tab-separated raw
 * resource. Then, if Lua is enabled, four scripts run in one Lua state, and its StateIconList and
 * StateIconImgList tables fill in time limits, description styles, image types and paths. Every id
 * goes through getItem, so both passes update the same ItemInfo. A script parse error closes the
 * state and throws ScriptException2.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public final class StateIconLoader {
	public HashMap<Integer, ItemInfo> items = new HashMap<>();

	public StateIconLoader(AssetSource resourceSource) {
		GameLauncher.dispatcher.imageLoader.log("Reading sc_db...");
		{
			// Splitting on \r?\n accepts both Windows and Unix line endings.
			String[] lines = new String(GameLauncher.dispatcher.readRaw(R.raw.stateicon_extracted)).split("\r?\n");
			for (String line : lines) {
				String[] words = line.split("\t");
				// Lines with fewer than two fields are skipped, and fields after the second are
				// ignored.
				if (words.length < 2)
					continue;
				try {
					getItem(Integer.parseInt(words[0])).path = words[1];
				} catch (NumberFormatException e) {
					ErrorLogger.log("Invalid stateicon resource ID line: " + line);
				}
			}
		}
		if (!GameLauncher.settings.luaEnabled)
			return;
		LuaState s = LuaStateFactory.newLuaState();
		s.openLibs();
		try {
			// The chunks share one state, so globals set by an earlier chunk are visible to the
			// later ones; the order matters.
			BitmapCache.runChunk(s, resourceSource.readText("data\\lua files\\stateicon\\efstids.lub"));
		} catch (LuaParseException e) {
			s.close();
			throw new ScriptException2("efstid.lub", e.getMessage());
		}
		try {
			BitmapCache.runChunk(s, resourceSource.readText("data\\lua files\\stateicon\\stateiconinfo_f.lub"));
		} catch (LuaParseException e) {
			s.close();
			throw new ScriptException2("stateiconinfo_f.lub", e.getMessage());
		}
		try {
			BitmapCache.runChunk(s, resourceSource.readText("data\\lua files\\stateicon\\stateiconinfo.lub"));
		} catch (LuaParseException e) {
			s.close();
			throw new ScriptException2("stateiconinfo.lub", e.getMessage());
		}
		try {
			BitmapCache.runChunk(s, resourceSource.readText("data\\lua files\\stateicon\\stateiconimginfo.lub"));
		} catch (LuaParseException e) {
			s.close();
			throw new ScriptException2("stateiconimginfo.lub", e.getMessage());
		}
		s.getGlobal("StateIconList");
		s.pushNil();
		// Lua's next leaves the key at -2 and the value at -1; popping the value at the end of
		// each pass leaves the key for the next call.
		while (s.next(-2) != 0) {
			int key = s.toInteger(-2);
			if (!s.isTable(-1)) {
				s.close();
				throw new ScriptException2("StateIconList", "not a table");
			}
			ItemInfo si = getItem(key);
			// The haveTimeLimit value is read but not stored.
			StringTable.getString(s, "haveTimeLimit");
			si.posTimeLimit = StringTable.getString(s, "posTimeLimitStr");
			// Pushes the "descript" field; a nil value is popped again right away
			boolean hasDescript;
			synchronized (StringTable.class) {
				s.pushString("descript");
				s.getTable(-2);
				if (s.isNil(-1)) {
					s.pop(1);
					hasDescript = false;
				} else {
					hasDescript = true;
				}
			}
			if (hasDescript) {
				s.pushNil();
				int count = 0;
				// Counts the description entries by popping each value, so the array size equals
				// the number of entries.
				while (s.next(-2) != 0) {
					s.pop(1);
					count++;
				}
				si.styles = new TextStyle[count];
				for (int i = 0; i < count; i++) {
					// A non-table entry leaves its slot in styles null.
					if (!StringTable.isTableAt(s, i + 1))
						continue;
					si.styles[i] = new TextStyle();
					String text;
					synchronized (StringTable.class) {
						s.pushInteger(1);
						s.getTable(-2);
						synchronized (StringTable.class) {
							text = StringTable.getStringAt(s, 3);
							s.pop(1);
						}
					}
					si.styles[i].text = text;
					if (StringTable.isTableAt(s, 2)) {
						// Packs three 0–255 channels as RGB, e.g. 255, 128, 0 gives 0xFF8000; the
						// & 0xFF keeps each channel to its low byte.
						si.styles[i].color = ((StringTable.getIntAt(s, 1) & 0xFF) << 16)
								| ((StringTable.getIntAt(s, 2) & 0xFF) << 8) | (StringTable.getIntAt(s, 3) & 0xFF);
						s.pop(1);
					}
					s.pop(1);
				}
				s.pop(1);
			}
			s.pop(1);
		}
		s.pop(1);
		{
			s.getGlobal("StateIconImgList");
			// The index 0–4 of each sub-table becomes imageType for every id it lists.
			for (int i = 0; i < 5; i++) {
				if (!StringTable.isTableAt(s, i))
					continue;
				s.pushNil();
				while (s.next(-2) != 0) {
					ItemInfo si = getItem(s.toInteger(-2));
					si.imageType = i;
					// This assignment overwrites any path set from the raw resource, because
					// getItem returns the same object.
					si.path = EnumLookupUtils.createBuilder("effect\\").append(StringTable.getStringAt(s, 1)).toString();
					s.pop(1);
				}
				s.pop(1);
			}
		}
		s.pop(1);
		s.close();
	}

	/**
	 * Returns the existing ItemInfo for an id or creates one, prefetches it and stores it, so each
	 * id maps to a single shared entry.
	 */
	public final ItemInfo getItem(int i) {
		if (items == null) {
			Activity activity = new Activity();
			new LifecycleWatcher().onActivityResumed(activity);
			return new ItemInfo();
		}
		ItemInfo si = items.get(i);
		if (si == null) {
			si = new ItemInfo();
			ImageLoader.prefetch(i);
			if (items == null) {
				Bundle bundle = new Bundle();
				new StartupComponent().onCreate(bundle);
				return new ItemInfo();
			}
			items.put(i, si);
		}
		return si;
	}
}

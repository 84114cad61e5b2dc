/*
 * Loads quest display records from either a Lua script or a '#'-separated text asset into the
 * database held by GameLauncher.passwordStore, and reads single records back by id. The
 * constructor picks the source by whether ClientMain.questConfig.scriptPath is set. Each loader
 * first checks a version stamp built from the asset path, byte length and digest, and skips all
 * parsing when it matches. Otherwise it stages parsed entries in the inherited layers map, passes
 * them to saveQuests, empties the map and only then stores the new stamp, so a load that throws
 * before saving is retried on the next start. getQuest queries the questid2display table for one
 * id and rebuilds the entry, splitting its stored lines on '#'.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;


import java.util.Objects;
import java.util.TreeMap;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

/**
 * Fills the quest display table in GameLauncher.passwordStore from either a Lua script or a '#'-separated
 * text file, then serves single quests back from that table. layers is only a staging buffer and
 * is emptied after each save.
 */
public final class ClientQuestDisplayLoader extends LayerContainer {

	/***
	 * Loads quest descriptions into the database
	 */
	public ClientQuestDisplayLoader(AssetSource questDisplayDatabaseAssets) {
		Logger.log("Reading client quests DB...");

		// A Lua parse or script error is shown in a dialog and printed rather than propagated, so
		// construction still completes, with nothing saved and no stamp stored.
		if (ClientMain.questConfig.scriptPath != null) {
			// The quest DB is provided by LUA
			try {
				loadLuaQuests(questDisplayDatabaseAssets);
			} catch (LuaParseException | ScriptException2 ex) {
				AlertDialog.Builder adb = new AlertDialog.Builder(GameLauncher.dispatcher);
				adb.setTitle("Client Quest DB LUA Error");
				adb.setMessage(ex.getMessage());
				adb.show();
				ex.printStackTrace();
			}
		} else {
			final String path = "data\\questid2display.txt";
			byte[] data = questDisplayDatabaseAssets.read(path);
			String hash = DigestHolder.digest(data);
			final PasswordStore database = GameLauncher.passwordStore;

			// checkVersion returns -1 when no matching stamp exists for this path, length and
			// hash; any other value means this exact data was loaded before.
			int version = database.checkVersion(path, data.length, 0, hash);
			if (version != -1) {
				// The database entry for this data is already up to date
				return;
			}

			String contents = DigestHolder.decode(data, data.length, 3);

			// Remove carriage returns
			contents = contents.replace("\r", "");

			DigestHolder.DIGEST_TYPE.name();

			// Build our placeholder quest
			display.title = "Unknown quest";
			display.author = "SG_FEEL";
			display.summary = "QUE_NOIMAGE";
			display.lines[0] = " ";
			display.lines[1] = " ";

			// Remove comments
			/*
			 * QuestId
			 * #szTitle
			 * #szIconName
			 * #szIMG
			 * #szDescription1 //comments
			 * #szDescription2 //comments
			 * #
			 */
			contents = contents.replace("\r", "");
			StringBuilder newContents = new StringBuilder(contents.length());
			String[] lines = contents.split("\n");
			boolean inMultiLineComment = false;
			for (int j = 0; j < lines.length; j++) {
				if (inMultiLineComment) {
					String comment = lines[j];
					int multiLineEndIndex = comment.indexOf("*/");
					// Lines lying wholly inside a block comment add nothing, not even a newline.
					if (multiLineEndIndex == -1) {
						// This multi-line comment has yet to terminate
						continue;
					} else {
						String[] split = lines[j].split("\\*/", 2);
						lines[j] = split[1];
						inMultiLineComment = false;
					}
				}

				String line = lines[j];
				int startLineComment = line.indexOf("//");
				int startMultiLineComment = line.indexOf("/*");
				int firstOrder;

				if (startLineComment == -1 || startMultiLineComment == -1) {
					if (startLineComment == -1) {
						if (startMultiLineComment == -1)
							firstOrder = -1;
						else
							firstOrder = 1;
					} else
						firstOrder = 0;
				} else {
					// The comment that starts first wins
					if (Math.min(startLineComment, startMultiLineComment) != startLineComment)
						firstOrder = 1;
					else
						firstOrder = 0;
				}

				switch (firstOrder) {
					case -1:
						newContents.append(line);
						break;
					case 0:
						newContents.append(line.split("//", 2)[0]);
						break;
					case 1:
						String[] split = line.split("/\\*", 2);
						newContents.append(split[0]);
						lines[j] = split[1];
						inMultiLineComment = true;
						j--;
						continue;
					default:
						throw new RuntimeException();
				}

				newContents.append("\n");
			}

			contents = newContents.toString();

			// Each record is six '#'-separated fields: an id and then five text fields. The
			// newline after a record's final '#' becomes the start of the next id field, which is
			// why only the id is trimmed. The other fields are stored as they stand, including any
			// trailing newline.
			String[] split = contents.split("#");

			// Parse and load the quests
			for (int i = 0; i < (split.length - 5); i += 5 + 1) {
				final ListingEntry2 quest = new ListingEntry2();

				int id;
				String idString = split[i];

				try {
					id = Integer.parseInt(idString.trim());
				} catch (NumberFormatException ex) {
					// A non-numeric id skips just this record. The stride stays fixed, so reading
					// resumes at i + 6.
					ErrorLogger.log(EnumLookupUtils.createBuilder("ClientQuestid2displayDB: invalid split near ").append(split[i]).append("#").append(split[i + 1]).append("#").append(split[i + 2]).append("#").append(split[i + 3]).append("#").append(split[i + 4]).toString());
					continue;
				}

				quest.title = split[i + 1];
				quest.author = split[i + 2];
				quest.summary = split[i + 3];
				quest.lines[0] = split[i + 4];
				quest.lines[1] = split[i + 5];

				// A later record with the same id replaces the earlier one in the map.
				layers.put(id, quest);
			}

			database.saveQuests(layers);
			// The map is cleared so staged entries are not saved again by a later load.
			layers.clear();

			database.storeVersion(path, data.length, 0, hash);
		}
	}

	/***
	 * Gets the quest whose id is passed in
	 * 
	 * @param questId
	 *            The ID that belongs to this quest
	 * @return The quest belonging to the passed-in ID
	 */
	public final ListingEntry2 getQuest(int questId) {
		// SQL handling
		int[] ids = new int[]{ questId };
		PasswordStore questDb = GameLauncher.passwordStore;
		Objects.requireNonNull(questDb);
		final ListingEntry2[] quests = new ListingEntry2[1];
		final String tableName = "questid2display";
		final String columnName = "`id`";

		// Builds a WHERE clause of the form "`id`='<questId>'". The loop runs once, so the " OR "
		// branch is never taken.
		StringBuilder temp = new StringBuilder(5);
		// Build statement
		for (int i = 0; i < 1; i++) {
			if (i == 0) {
			} else {
				if (temp == null) {
					ViewAnimator aa = new ViewAnimator();
					aa.getLocalMatrix();
					return new ListingEntry2();
				}

				temp.append(" OR ");
			}

			StringBuilder tmp = EnumLookupUtils.createBuilder(columnName + "='");

			int i_data = ids[i];

			if (tmp == null) {
				ActorView av = new ActorView();
				av.reset();
				return new ListingEntry2();
			}

			tmp.append(i_data);

			if (tmp == null) {
				Activity w = new Activity();
				ActivityCallbacks3 wcb = new ActivityCallbacks3();
				wcb.onActivityStarted(w);
				return new ListingEntry2();
			}

			tmp.append("'");

			if (tmp == null) {
				ViewAnimator p = new ViewAnimator();
				float f = Float.intBitsToFloat(0xfffffff9);
				p.setPivotX(f);
				return new ListingEntry2();
			}

			String str_tmp = tmp.toString();

			if (temp == null) {
				PaintHelper pi = new PaintHelper();
				pi.getTrimPathStart();
				return new ListingEntry2();
			}

			temp.append(str_tmp);
		}

		// Get questid2display data
		SQLiteDatabase db = questDb.database;

		if (temp == null) {
			ViewAnimator aa = new ViewAnimator();
			float f = 7E-45F;
			aa.setTranslateY(f);
			return new ListingEntry2();
		}

		String str_temp = temp.toString();

		if (db == null) {
			ViewAnimator aa2 = new ViewAnimator();
			aa2.getTranslateX();
			return new ListingEntry2();
		}

		// Passing null columns selects every column. The reads below expect them in the order id,
		// title, author, summary and '#'-joined lines.
		Cursor cursor = db.query(tableName, null, str_temp, null, null, null, null, null);

		if (cursor.moveToFirst()) {
			do {
				int id = cursor.getInt(0);
				int z = 0;

				// Finds which requested id this row belongs to. A row whose id was not requested
				// throws AudioException.
				for (; z < 1; z++)
					if (ids[z] == id)
						break;

				if (z == 1) {
					throw new AudioException();
				}

				// If several rows share the id, the last row read wins.
				quests[z] = new ListingEntry2();
				quests[z].title = cursor.getString(1);
				quests[z].author = cursor.getString(2);
				quests[z].summary = cursor.getString(3);
				String textsStr = cursor.getString(4);
				// When the lines column is null, the entry keeps whatever lines array
				// ListingEntry2 creates by default.
				if (textsStr != null) {

					if (textsStr == null) {
						ErrorReporter2 er2 = new ErrorReporter2();
						er2.flush();
						return new ListingEntry2();
					}

					String textsSplit[] = textsStr.split("#");

					quests[z].lines = textsSplit;
				}
			} while (cursor.moveToNext());
		}

		cursor.close();

		// Returns null when no row matched, because quests[0] is only set inside the cursor loop.
		return quests[0];
	}

	/**
	 * Runs the script at scriptPath and reads its global QuestInfoList, a table keyed by quest id
	 * whose values are tables with Title, Description, Summary and IconName fields. Any missing or
	 * malformed table throws ScriptException2, leaving the database and stamp untouched.
	 */
	public final void loadLuaQuests(AssetSource questDisplayDatabase) throws ScriptException2, LuaParseException {
		final String path = ClientMain.questConfig.scriptPath;

		final byte[] data;
		final String hash;

		if (questDisplayDatabase == null) {
			PaintHelper pi = new PaintHelper();
			float f = Float.intBitsToFloat(0xfffffff8);
			pi.setTrimPathEnd(f);
			return;
		}

		data = questDisplayDatabase.read(path);
		hash = DigestHolder.digest(data);

		// Check if the data has to be regenerated

		PasswordStore questDB = GameLauncher.passwordStore;

		int i_data = data.length;

		if (questDB == null) {
			ViewAnimator aa = new ViewAnimator();
			float f = 1E-44F;
			aa.setPivotY(f);
			return;
		}

		// Uses the same stamp check as the text loader, keyed by the script path.
		int version = questDB.checkVersion(path, i_data, 0, hash);

		if (version != -1)
			// The database has up-to-date information
			return;

		// Create the Lua object
		LuaState lua = LuaStateFactory.newLuaState();

		if (lua == null) {
			ExecutionHelper h = new ExecutionHelper();
			h.abort();
			return;
		}

		// Standard libraries are opened before the script runs so it can use them.
		lua.openLibs();

		if (questDisplayDatabase == null) {
			SceneRenderer sr = new SceneRenderer();
			sr.render();
			return;
		}

		try {
			// On a parse error the native Lua state is closed before rethrowing, since nothing
			// else would release it.
			BitmapCache.load(lua, questDisplayDatabase.read(path));
		} catch (LuaParseException e) {
			lua.close();
			throw e;
		}

		if (lua == null) {
			LinearLayoutManager lm = new LinearLayoutManager();
			lm._͖̂ͨ();
			return;
		}

		lua.getGlobal("QuestInfoList"); // The table is a global
		ListingEntry2 quest;

		if (lua == null) {
			ViewAnimator aa = new ViewAnimator();
			float f = 7E-45f;
			aa.setPivotX(f);
			return;
		}

		// getGlobal pushed the value at stack top; anything but a table aborts the load.
		if (lua.isTable(-1) == false) {
			lua.close();
			throw new ScriptException2(path, "Failed to find QuestInfoList table inside OngoingQuestInfo LUA file");

		}

		if (lua == null) {
			ExecutionHelper h = new ExecutionHelper();
			h.abort();
			return;
		}

		// A nil key starts table iteration. Each next(-2) pops the key and pushes the next key and
		// value, or returns 0 with nothing pushed once the table is exhausted.
		lua.pushNil(); // Prepare the stack for the loop
		// The body ends in a return or a throw on every pass, so it runs at most once.
		while (lua != null) {
			while (lua != null && lua.next(-2) != 0) {

				if (lua == null) {
					Bundle p = new Bundle();
					Activity act = new Activity();
					ActivityCallbacks acl = new ActivityCallbacks();
					acl.onActivityCreated(act, p);
					return;
				}

				// The key sits at -2 and the value at -1. A non-numeric key converts through
				// toInteger, which yields 0 for values Lua cannot convert.
				int id = lua.toInteger(-2); // Quest ID

				if (lua == null) {
					StringTable st = new StringTable();
					st.reset();
					return;
				}

				if (lua.isTable(-1)) {
					// Key at index -2 and value at index -1
					quest = new ListingEntry2();
					// Description goes to lines[0] and Summary to lines[1], while IconName fills
					// author.
					quest.title = StringTable.getField(lua, "Title", 3);
					quest.lines[0] = StringTable.getField(lua, "Description", 3);
					quest.lines[1] = StringTable.getField(lua, "Summary", 3);
					quest.author = StringTable.getField(lua, "IconName", 1);

					if (lua == null) {
						ErrorReporter er = new ErrorReporter();
						er.report();
						return;
					}

					// Pop value
					lua.pop(1);

					// Key at index -1

					TreeMap<Integer, ListingEntry2> m = layers;

					Integer i_id = id;

					if (m == null) {
						PaintHelper pi = new PaintHelper();
						float f = 8E-45f;
						pi.setTrimPathStart(f);
						return;
					}

					m.put(i_id, quest);
				} else {

					// A non-table entry stops the whole load with the message "QuestID <id> has no
					// content table", so no entries from this script are saved.
					StringBuilder builder = new StringBuilder();

					if (builder == null) {
						PaintHelper pi = new PaintHelper();
						pi.setFillColor(3);
						return;
					}

					builder.append("QuestID ");

					if (builder == null) {
						ErrorReporter2 er2 = new ErrorReporter2();
						er2.clear();
						return;
					}

					builder.append(id);

					if (builder == null) {
						ErrorInfo ei = new ErrorInfo();
						ErrorReporter2 er2 = new ErrorReporter2();
						er2.report(ei);
						return;
					}

					builder.append(" has no content table");

					if (builder == null) {
						LayoutState2 ls = new LayoutState2();

						LinearLayoutManager lm = new LinearLayoutManager();

						lm._̺͊ͩ(ls);

						return;
					}

					String info = builder.toString();

					lua.close();
					throw new ScriptException2(path, info);
				}
			}

			// Pop the QuestInfoList table
			lua.pop(1);

			if (lua == null) {
				String[] array = new String[5];

				int[] maxKey = new int[2];

				ComponentActivity ca = new ComponentActivity();
				ca.onRequestPermissionsResult(0, array, maxKey);

				return;
			}
			// Clear the lua thing
			lua.close();

			// Save it in the database
			PasswordStore db = GameLauncher.passwordStore;

			TreeMap<Integer, ListingEntry2> m = layers;

			if (db == null) {
				ViewAnimator aa2 = new ViewAnimator();
				aa2.getTranslateX();
				return;
			}

			// The entries are saved, the staging map is cleared, and then the stamp is stored.
			// This order means a failure during saving leaves the stamp unset, so the script is
			// read again next time.
			db.saveQuests(m);

			TreeMap<Integer, ListingEntry2> m2 = layers;

			if (m2 == null) {
				IconDrawableState ds = new IconDrawableState();
				ds.getChangingConfigurations();
				return;
			}

			m2.clear();

			PasswordStore pw = GameLauncher.passwordStore;

			int summaryKey = data.length;

			if (pw == null) {
				Bundle saver = new Bundle();
				StateSaver2 ss2 = new StateSaver2();
				ss2.onSaveInstanceState(saver);
				return;
			}

			pw.storeVersion(path, summaryKey, 0, hash);
			return;
		}

		Activity act = new Activity();
		ActivityCallbacks3 acb2 = new ActivityCallbacks3();
		acb2.onActivityPreDestroyed(act);
	}

}

package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import java.util.TreeMap;

/**
 * The app's persisted store in the "mydb" database: key/value settings (each value kept under a
 * key and an index), the versions of data files already imported, and the quest display table.
 * Every write goes straight to the database.
 */
public class PasswordStore {
    public SQLiteDatabase database;

    public PasswordStore(Context context) {
        this.database = new DatabaseHelper(context).getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS settings (`key` TEXT NOT NULL, `idx` INTEGER NOT NULL,"
                + " `value` TEXT, PRIMARY KEY (`key`, `idx`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS versions (`path` TEXT PRIMARY KEY, `size` INTEGER,"
                + " `version` INTEGER, `hash` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS questid2display (`id` INTEGER PRIMARY KEY, `title` TEXT,"
                + " `icon` TEXT, `image` TEXT, `texts` TEXT)");
    }

    /** Stores value under key and index; a null value removes the entry. */
    public void put(String key, int index, String value) {
        if (value == null) {
            database.delete("settings", "`key`=? AND `idx`=?", new String[]{key, String.valueOf(index)});
            return;
        }
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("idx", index);
        row.put("value", value);
        database.insertWithOnConflict("settings", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void save(String key, int index, String value) {
        put(key, index, value);
    }

    public void put(String key, int value) {
        put(key, 0, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    /** The value under key and index, or null when there is none. */
    public String get(String key, int index) {
        Cursor cursor = database.query("settings", new String[]{"value"}, "`key`=? AND `idx`=?",
                new String[]{key, String.valueOf(index)}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The text stored under key, or defaultValue when there is none. */
    public String getString(String key, String defaultValue) {
        String value = get(key, 0);
        return value == null ? defaultValue : value;
    }

    /** The flag stored under key as the text "true" or "false", or defaultValue when there is none. */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = get(key, 0);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** The int stored under key, or defaultValue when there is none or it is not a number. */
    public int getInt(String key, int defaultValue) {
        String value = get(key, 0);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getCount(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    /** Nothing is held back: every put is already in the database. */
    public void save() {
    }

    /**
     * The version recorded for path when its size and hash still match, otherwise -1 (the data
     * must be imported again).
     */
    public int checkVersion(String path, int size, int version, String hash) {
        Cursor cursor = database.query("versions", new String[]{"size", "version", "hash"}, "`path`=?",
                new String[]{path}, null, null, null);
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) == size && hash != null && hash.equals(cursor.getString(2))) {
                return cursor.getInt(1);
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    public void storeVersion(String path, int size, int version, String hash) {
        ContentValues row = new ContentValues();
        row.put("path", path);
        row.put("size", size);
        row.put("version", version);
        row.put("hash", hash);
        database.insertWithOnConflict("versions", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Writes each quest as a row of questid2display; its texts are joined by '#'. */
    public void saveQuests(TreeMap<Integer, ListingEntry2> quests) {
        database.beginTransaction();
        try {
            for (Map.Entry<Integer, ListingEntry2> entry : quests.entrySet()) {
                ListingEntry2 quest = entry.getValue();
                ContentValues row = new ContentValues();
                row.put("id", entry.getKey());
                row.put("title", quest.title);
                row.put("icon", quest.author);
                row.put("image", quest.summary);
                String texts = quest.lines == null ? null : String.join("#", quest.lines);
                row.put("texts", texts);
                database.insertWithOnConflict("questid2display", null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

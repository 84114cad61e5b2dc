package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The server's protocol options, as the packet readers and writers ask for them, the client's
 * own options, and the player's stored toggles.
 *
 * The defaults are one layout that all readers and writers agree on: the packet version is the
 * newest one the readers tell apart that still sends item ids in two bytes, and every optional
 * field is left out. Nothing sets them per server yet; a server type would change version and
 * wideIds together (GearProto reads 4-byte item ids with wideIds), the has* fields,
 * legacyFormat, extendedColor, compressed, flagA, arrayFormat, loginType, newProtocol, serverType
 * and the URLs.
 */
public final class SettingsManager {

    /** The client's packet version, a date such as 20131223. */
    public int version = 20131223;
    /** Item ids (and view ids, cards) are sent as 4-byte ints instead of unsigned shorts. */
    public boolean wideIds;
    /** The older layout: no second name field in FileHeader, an extra short in the unit entry. */
    public boolean legacyFormat;
    /** Item records carry their option block (Extension) after their card slots. */
    public boolean hasOptions;
    /** HeaderRecord4 ends with an int and a short. */
    public boolean hasExtra;
    /** RecordHeader2 ends with a short and an int. */
    public boolean hasTimestamp;
    /** The chat packet carries a sequence int after the name. */
    public boolean hasSequence;
    /** The unit packet carries a colour short. */
    public boolean extendedColor;
    /** ByteBufferDecoder's item list starts with a type byte. */
    public boolean compressed;
    /** ItemDataParser's record carries an optional short. */
    public boolean flagA;
    /** 3: an item list whose last short is 28 carries no records. */
    public int arrayFormat;
    /** Chat commands use the newer packet form. */
    public boolean newProtocol;
    /** 1: a login-server disconnect skips the logout cleanup. */
    public int loginType;
    /** The connected server's type; null for none in particular. */
    public ServerType serverType;
    public boolean isKorean;

    /** The client's own options. */
    public boolean luaEnabled;
    public boolean hideTruemoney;
    public boolean showApprox;
    public boolean ignoreMissing;
    public boolean debug;
    public boolean muted;
    public boolean refreshNeeded;
    public int turnState;
    public int turnIndex;
    /** The cash-shop button opens portalUrl instead of asking the server. */
    public boolean externalLinks;
    public String portalUrl = "http://127.0.0.1/";
    public String homeUrl = "http://127.0.0.1/";

    public final Limits limits = new Limits();
    public final Input input = new Input();
    public final Paths paths = new Paths();

    /** Largest amounts that the dialogs accept; no limit unless a server sets one. */
    public static final class Limits {
        public int maxAmount = Integer.MAX_VALUE;
    }

    public static final class Input {
        public int maxLength = Integer.MAX_VALUE;
    }

    /** Folders in the client data. */
    public static final class Paths {
        public final Textures textures = new Textures();
        public final Dirs dirs = new Dirs();
    }

    public static final class Dirs {
        public final Locale locale = new Locale();
    }

    /** The interface sprites' folder under data\sprite, and the damage digits' sprite in it. */
    public static final class Locale {
        public String rootDir = "interface";
        public String subDir = "number";
    }

    public static final class Textures {
        public final Folder root = new Folder();
    }

    public static final class Folder {
        /** The interface folder under data\texture. */
        public String dataPath = "interface";
    }

    /** The stored value of key, or defaultValue when none is stored. */
    public boolean isEnabled(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Reads back the toggles that save stores; an unset one keeps its default. */
    public void load() {
        AppFlags.noShift = isEnabled("noshift_enemy", AppFlags.noShift);
        AppFlags.showMonsterHp = isEnabled("monster_hp", AppFlags.showMonsterHp);
        AppFlags.hideEffects = isEnabled("hide_effects", AppFlags.hideEffects);
        EffectManager.minEffect = isEnabled("min_effect", EffectManager.minEffect);
    }

    /** Stores the toggles that the chat commands flip. */
    public void save() {
        prefs().edit()
                .putBoolean("noshift_enemy", AppFlags.noShift)
                .putBoolean("monster_hp", AppFlags.showMonsterHp)
                .putBoolean("hide_effects", AppFlags.hideEffects)
                .putBoolean("min_effect", EffectManager.minEffect)
                .apply();
    }

    private static SharedPreferences prefs() {
        SharedPreferences prefs = GameLauncher.prefs;
        return prefs != null ? prefs : PreferenceManager.getDefaultSharedPreferences(GameLauncher.dispatcher);
    }
}

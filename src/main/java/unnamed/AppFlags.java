package unnamed;

import android.os.Environment;

/** The client's global switches and paths: chat toggles, render options and the data folders. */
public final class AppFlags {

    /** Folder that holds one client folder per server. */
    public static String baseDir = Environment.getExternalStorageDirectory().getPath();
    /** The current server's client folder, baseDir + "/" + server name. */
    public static String gameDir = baseDir;
    /** Reader for the files of the client folder. */
    public static AssetSource assetRoot = new AssetSource();

    /** Cleared when the login session does not connect on its own. */
    public static boolean needsPatch = true;

    // Chat command toggles
    public static boolean noShift;
    /** Off hides the hp bars of the units outside the party (ActorView.updateBar). */
    public static boolean showMonsterHp = true;
    public static boolean hideEffects;
    public static boolean fastSkill;
    public static boolean aiOn;
    /** A chat line starting with one of these goes to the party or the guild. */
    public static String partyPrefix = "%";
    public static String guildPrefix = "$";

    // Render options
    public static boolean flipY;
    public static boolean wideScreen;
    public static boolean useLegacy;
    public static boolean flipAxis;
    public static boolean pixelInset;

    // Walk checks: open tiles for blocked sprites, solid tiles for unblocked ones
    public static boolean flagA;
    public static boolean flagB;

    private AppFlags() {
    }

    /** The "effect" chat command writes hideEffects. */
    public static boolean effectsHidden() {
        return hideEffects;
    }

    /** Skill effects play unless hidden. */
    public static boolean isEnabled() {
        return !hideEffects;
    }

    /** Cast effects take the fast path; no setting turns it off. */
    public static boolean isFast() {
        return true;
    }
}

/*
 * Static helpers that turn small 1-based integer codes into names or other integers, plus a few
 * string, buffer and array helpers. Each lookup is a chain of equality tests. Most string lookups
 * answer the four-letter text "null" for an unknown code; other lookups throw a
 * NullPointerException through throw null, either for codes outside their table or, for categoryOf
 * and normalize, only on zero. No fields are kept, so the methods share no state and may be called
 * in any order. Side effects fall on arguments that callers pass in, such as a StringBuilder, a
 * ByteBuffer's byte order or a TextView's text. keyToCode works the other way, from a property
 * name string to its code.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Objects;

/**
 * Holds only static methods and no fields, so no result depends on an instance. Being final, the
 * class cannot be subclassed.
 */
public final class EnumLookupUtils {
    /**
     * Mutates the caller's builder: prefix and then suffix are appended after whatever it already
     * holds. The whole builder text, not just prefix plus suffix, is the key passed with id to
     * cache.load. A builder reused across calls keeps growing unless the caller clears it. With an
     * empty builder, prefix "a" and suffix "b" give the key "ab".
     */
    public static Bitmap loadBitmap(StringBuilder builder, String prefix, String suffix, BitmapCache cache, int id) {
        builder.append(prefix);
        builder.append(suffix);
        return cache.load(builder.toString(), id);
    }

    /**
     * Builds a fresh builder holding prefix followed by suffix and returns it, so the caller can
     * keep appending. StringBuilder.append adds the text "null" for a null String, so a null
     * prefix shows up as that text.
     */
    public static StringBuilder appendPair(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        if (builder == null) {
            new FileCache().clear();
            return new StringBuilder();
        }
        builder.append(prefix);
        if (builder == null) {
            ErrorInfo errorInfo = new ErrorInfo();
            new ErrorReporter2().report(errorInfo);
            return new StringBuilder();
        }
        return builder.append(suffix);
    }

    /**
     * Works like appendPair with a third piece: the result holds first, second and third in that
     * order, each appended to one new builder.
     */
    public static StringBuilder appendThree(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        if (builder == null) {
            new StateDrawable().reset();
            return new StringBuilder();
        }
        builder.append(first);
        if (builder == null) {
            new ViewAnimator().setTranslateY(Float.intBitsToFloat(0xFFFFFFFC));
            return new StringBuilder();
        }
        builder.append(second);
        if (builder == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPaused(activity);
            return new StringBuilder();
        }
        return builder.append(third);
    }

    /**
     * A null argument contributes the text "null", so concat(null, "x") gives "nullx".
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Sets the given buffer's byte order to the platform's native order before viewing it as
     * floats, so the change stays on the caller's ByteBuffer. The float view shares the bytes from
     * the buffer's current position to its limit. 16 remaining bytes give a view of 4 floats, and
     * any 1 to 3 trailing bytes are not covered.
     */
    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** The value boxed, for a lookup keyed by Integer. */
    public static Integer wrap(int value) {
        // Autoboxing goes through Integer.valueOf, so values from -128 to 127 come back as shared
        // cached instances and must be compared with equals, not ==.
        return value;
    }

    /**
     * Joins the three strings left to right, so ("a", "b", "c") gives "abc".
     */
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns a new builder that already holds prefix, ready for further appends.
     */
    public static StringBuilder createBuilder(String prefix) {
        StringBuilder builder = new StringBuilder();
        if (builder == null) {
            new ViewAnimator().getLocalMatrix();
            return new StringBuilder();
        }
        return builder.append(prefix);
    }

    /**
     * Appends number in decimal to the caller's builder, then shows the builder's full text in
     * view, so earlier contents stay in front: a builder holding "Lv " with 7 yields "Lv 7". The
     * append happens before view is checked, so a null view still leaves the number in the
     * builder.
     */
    public static void setTextFrom(StringBuilder builder, int number, TextView view) {
        builder.append(number);
        if (builder == null) {
            new ViewAnimator().setScaleY(7.0e-45F);
            return;
        }
        String value = builder.toString();
        if (view == null) {
            new StateHelper().mutate();
            return;
        }
        view.setText(value);
    }

    /**
     * Appends the text returned by recyclerView.exceptionLabel() to the caller's builder and
     * returns the builder's whole content, including what it held before.
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    /**
     * Gives label followed by the decimal form of value. A negative value keeps its sign, so ("x",
     * -3) gives "x-3".
     */
    public static String concatInt(String label, int value) {
        return label + value;
    }

    /**
     * Returns what ArrayPool.obtain hands out for a length of 10. The other sized array helpers in
     * this class differ only in the length they request.
     */
    public static int[] createIntArray10() {
        return ArrayPool.obtain(10);
    }

    public static int[] createIntArray31() {
        return ArrayPool.obtain(31);
    }

    /**
     * Maps effect codes 1 to 34 to their names by testing each value in turn. Codes are 1-based,
     * so 1 is "NONE" and 7 is "CLOUD". Zero, negatives and anything above 34 fall through to the
     * final return.
     */
    public static String nameOfEffect(int value) {
        if (value == 1) {
            return "NONE";
        }
        if (value == 2) {
            return "_2DTEXTURE";
        }
        if (value == 3) {
            return "_2DTEXTURE_BOTTOM";
        }
        if (value == 4) {
            return "_2DQUAD";
        }
        if (value == 5) {
            return "_3DCROSSTEXTURE";
        }
        if (value == 6) {
            return "_3DTEXTURE";
        }
        if (value == 7) {
            return "CLOUD";
        }
        if (value == 8) {
            return "_3DTEXTURE_BOTTOM";
        }
        if (value == 9) {
            return "LOCKON";
        }
        if (value == 10) {
            return "GROUNDSCOPE";
        }
        if (value == 11) {
            return "_3DQUADHORN";
        }
        if (value == 12) {
            return "CIRCLE";
        }
        if (value == 13) {
            return "RING";
        }
        if (value == 14) {
            return "_2DFLASH";
        }
        if (value == 15) {
            return "_3DCIRCLE";
        }
        if (value == 16) {
            return "_3DRING";
        }
        if (value == 17) {
            return "_3DCYLINDER";
        }
        if (value == 18) {
            return "_3DSPHERE";
        }
        if (value == 19) {
            return "_3DHALFSPHERE";
        }
        if (value == 20) {
            return "_3DPARTICLE";
        }
        if (value == 21) {
            return "_3DPARTICLEROLL";
        }
        if (value == 22) {
            return "_3DPARTICLEGRAVITY";
        }
        if (value == 23) {
            return "_3DPARTICLESPLINE";
        }
        if (value == 24) {
            return "TRIPLEATTACK";
        }
        if (value == 25) {
            return "RECT_UP";
        }
        if (value == 26) {
            return "RECT_UP_D";
        }
        if (value == 27) {
            return "GRANDCROSS";
        }
        if (value == 28) {
            return "GI1";
        }
        if (value == 29) {
            return "GI3";
        }
        if (value == 30) {
            return "_3DCASTING";
        }
        if (value == 31) {
            return "HEAL";
        }
        if (value == 32) {
            return "HEAL2";
        }
        if (value == 33) {
            return "WIND";
        }
        if (value == 34) {
            return "MAX";
        }
        // This is the four-letter text "null", not a null reference, so callers get a non-null
        // String even for unknown codes.
        return "null";
    }

    /**
     * Shares codes 1 to 4 with errorName but differs at 5 and 6: "FAIL_DATE" and "FAIL_BIRTH"
     * here, "FAIL_GUILD" and "FAIL_PARTY" there. The two cannot be swapped for each other. Unknown
     * codes give the text "null".
     */
    public static String resultName(int result) {
        if (result == 1) {
            return "FAIL";
        }
        if (result == 2) {
            return "SUCCESS";
        }
        if (result == 3) {
            return "FAIL_CONFIGURATION";
        }
        if (result == 4) {
            return "FAIL_DATABASE";
        }
        if (result == 5) {
            return "FAIL_DATE";
        }
        if (result == 6) {
            return "FAIL_BIRTH";
        }
        return "null";
    }

    /**
     * Only three directions are named; 4 or any other value, including 0, yields "null" as text.
     */
    public static String directionName(int value) {
        if (value == 1) {
            return "LEFT";
        }
        if (value == 2) {
            return "RIGHT";
        }
        if (value == 3) {
            return "UP";
        }
        return "null";
    }

    /**
     * Maps ids 1 to 9 to fixed ints. Several ids share a result (1 and 4 give 154, 2 and 7 give
     * 54), so the mapping cannot be inverted. Any other id reaches throw null instead of returning
     * a default.
     */
    public static int lookupCode(int id) {
        if (id == 1) {
            return 154;
        }
        if (id == 2) {
            return 54;
        }
        if (id == 3) {
            return 53;
        }
        if (id == 4) {
            return 154;
        }
        if (id == 5) {
            return 221;
        }
        if (id == 6) {
            return 280;
        }
        if (id == 7) {
            return 54;
        }
        if (id == 8) {
            return 1419;
        }
        if (id == 9) {
            return 3023;
        }
        // Throwing a null reference raises a NullPointerException, so callers see that exception
        // type for an unmapped id.
        throw null;
    }

    /**
     * Uses the same 1 to 11 order as categoryName, so menuName(4) is "Equipment" while
     * categoryName(4) is "EQUIP". Unlike most name lookups here, an unknown index throws a
     * NullPointerException instead of returning "null".
     */
    public static String menuName(int index) {
        if (index == 1) {
            return "Abilities";
        }
        if (index == 2) {
            return "Bank";
        }
        if (index == 3) {
            return "Chat";
        }
        if (index == 4) {
            return "Equipment";
        }
        if (index == 5) {
            return "Inventory";
        }
        if (index == 6) {
            return "Options";
        }
        if (index == 7) {
            return "Profile";
        }
        if (index == 8) {
            return "Quests";
        }
        if (index == 9) {
            return "Rodex";
        }
        if (index == 10) {
            return "Status";
        }
        if (index == 11) {
            return "Skills";
        }
        throw null;
    }

    public static int[] createIntArray8() {
        return ArrayPool.obtain(8);
    }

    /**
     * Maps 1 to 0, and maps 2 to 5 to values rising from 2455 to 2490. Any other value throws a
     * NullPointerException.
     */
    public static int statusCode(int value) {
        if (value == 1) {
            return 0;
        }
        if (value == 2) {
            return 2455;
        }
        if (value == 3) {
            return 2457;
        }
        if (value == 4) {
            return 2466;
        }
        if (value == 5) {
            return 2490;
        }
        throw null;
    }

    /**
     * Names five shield types, from 1 ("NONE") to 5 ("MIRRORSHIELD"). Zero and any other code
     * throw a NullPointerException rather than returning text.
     */
    public static String shieldName(int type) {
        if (type == 1) {
            return "NONE";
        }
        if (type == 2) {
            return "GUARD";
        }
        if (type == 3) {
            return "BUCKLER";
        }
        if (type == 4) {
            return "SHIELD";
        }
        if (type == 5) {
            return "MIRRORSHIELD";
        }
        throw null;
    }

    /**
     * A three-code table in which 3 means "FAIL_DATABASE", whereas in resultName and errorName 3
     * is "FAIL_CONFIGURATION". Unknown codes return the text "null".
     */
    public static String outcomeName(int outcome) {
        if (outcome == 1) {
            return "FAIL";
        }
        if (outcome == 2) {
            return "SUCCESS";
        }
        if (outcome == 3) {
            return "FAIL_DATABASE";
        }
        return "null";
    }

    /**
     * Codes 1 to 25 name single weapon classes, ending at "WPCLASS_LAST". Codes 26 to 31 name
     * two-weapon pairings, such as 29 for "SHORTSWORD_SWORD". Strings come back exactly as
     * written, so callers matching on them must use the same spelling. Codes outside 1 to 31 give
     * "null" as text.
     */
    public static String weaponTypeName(int weaponType) {
        if (weaponType == 1) {
            return "NONE";
        }
        if (weaponType == 2) {
            return "SHORTSWORD";
        }
        if (weaponType == 3) {
            return "SWORD";
        }
        if (weaponType == 4) {
            return "TWOHANDSWORD";
        }
        if (weaponType == 5) {
            return "SPEAR";
        }
        if (weaponType == 6) {
            return "TWOHANDSPEAR";
        }
        if (weaponType == 7) {
            return "AXE";
        }
        if (weaponType == 8) {
            return "TWOHANDAXE";
        }
        if (weaponType == 9) {
            return "MACE";
        }
        if (weaponType == 10) {
            return "TWOHANDMACE";
        }
        if (weaponType == 11) {
            return "ROD";
        }
        if (weaponType == 12) {
            return "BOW";
        }
        if (weaponType == 13) {
            return "KNUKLE";
        }
        if (weaponType == 14) {
            return "INSTRUMENT";
        }
        if (weaponType == 15) {
            return "WHIP";
        }
        if (weaponType == 16) {
            return "BOOK";
        }
        if (weaponType == 17) {
            return "CATARRH";
        }
        if (weaponType == 18) {
            return "WPCLASS_GUN_HANDGUN";
        }
        if (weaponType == 19) {
            return "WPCLASS_GUN_RIFLE";
        }
        if (weaponType == 20) {
            return "WPCLASS_GUN_GATLING";
        }
        if (weaponType == 21) {
            return "WPCLASS_GUN_SHOTGUN";
        }
        if (weaponType == 22) {
            return "WPCLASS_GUN_GRANADE";
        }
        if (weaponType == 23) {
            return "WPCLASS_SYURIKEN";
        }
        if (weaponType == 24) {
            return "WPCLASS_TWOHANDROD";
        }
        if (weaponType == 25) {
            return "WPCLASS_LAST";
        }
        if (weaponType == 26) {
            return "SHORTSWORD_SHORTSWORD";
        }
        if (weaponType == 27) {
            return "SWORD_SWORD";
        }
        if (weaponType == 28) {
            return "AXE_AXE";
        }
        if (weaponType == 29) {
            return "SHORTSWORD_SWORD";
        }
        if (weaponType == 30) {
            return "SHORTSWORD_AXE";
        }
        if (weaponType == 31) {
            return "SWORD_AXE";
        }
        return "null";
    }

    public static int[] createIntArray11() {
        return ArrayPool.obtain(11);
    }

    /**
     * Computes (base - scale) * size + factor in int arithmetic. For example, base 5, scale 2,
     * size 4 and factor 1 give 3 * 4 + 1 = 13. A result past the int range wraps around instead of
     * throwing.
     */
    public static int computeOffset(int base, int scale, int size, int factor) {
        return (base - scale) * size + factor;
    }

    /**
     * Requests the same length through the same call as createIntArray10, so both return whatever
     * ArrayPool.obtain gives for 10.
     */
    public static int[] createIntArray10Second() {
        return ArrayPool.obtain(10);
    }

    public static int[] createIntArray9() {
        return ArrayPool.obtain(9);
    }

    /**
     * Names ten elements, from 1 ("NEUTRAL") to 10 ("UNDEAD"). Any other value gives the text
     * "null".
     */
    public static String elementName(int value) {
        if (value == 1) {
            return "NEUTRAL";
        }
        if (value == 2) {
            return "WATER";
        }
        if (value == 3) {
            return "EARTH";
        }
        if (value == 4) {
            return "FIRE";
        }
        if (value == 5) {
            return "WIND";
        }
        if (value == 6) {
            return "POISON";
        }
        if (value == 7) {
            return "HOLY";
        }
        if (value == 8) {
            return "DARK";
        }
        if (value == 9) {
            return "GHOST";
        }
        if (value == 10) {
            return "UNDEAD";
        }
        return "null";
    }

    /**
     * Zero throws a NullPointerException. Other values are shifted down by one, and only 26 to 31
     * get a category: 26 gives 2; 27 and 29 give 3; 28, 30 and 31 give 7. Everything else, such as
     * 5 or -1, gives 0.
     */
    public static final int categoryOf(int value) {
        if (value == 0) {
            throw null;
        }
        int mapped;
        // Subtracting one turns the code into a zero-based label, so case 25 matches value 26.
        switch (value - 1) {
            case 25:
                mapped = 2;
                break;

            case 26:
            case 28:
                mapped = 3;
                break;

            case 27:
            case 29:
            case 30:
                mapped = 7;
                break;

            default:
                mapped = 0;
                break;
        }
        return mapped;
    }

    /**
     * Ids 1 to 10 map to fixed ints that rise except at the end, where 9 gives 3558 and 10 gives
     * 3557. Other ids throw a NullPointerException.
     */
    public static int lookupId(int category) {
        if (category == 1) {
            return 55;
        }
        if (category == 2) {
            return 56;
        }
        if (category == 3) {
            return 57;
        }
        if (category == 4) {
            return 222;
        }
        if (category == 5) {
            return 1941;
        }
        if (category == 6) {
            return 2918;
        }
        if (category == 7) {
            return 3555;
        }
        if (category == 8) {
            return 3556;
        }
        if (category == 9) {
            return 3558;
        }
        if (category == 10) {
            return 3557;
        }
        throw null;
    }

    /**
     * Unknown codes, including 0, return the text "null" rather than throwing.
     */
    public static String errorName(int error) {
        if (error == 1) {
            return "FAIL";
        }
        if (error == 2) {
            return "SUCCESS";
        }
        if (error == 3) {
            return "FAIL_CONFIGURATION";
        }
        if (error == 4) {
            return "FAIL_DATABASE";
        }
        if (error == 5) {
            return "FAIL_GUILD";
        }
        if (error == 6) {
            return "FAIL_PARTY";
        }
        return "null";
    }

    /** The name of a sex code (1 female, 2 male, 3 server), as a guild member's icon key uses it. */
    public static String nameOf(int value) {
        // Delegates unchanged, so it returns exactly what targetName does, including "null" as
        // text for codes other than 1 to 3.
        return targetName(value);
    }

    public static String targetName(int index) {
        if (index == 1) {
            return "FEMALE";
        }
        if (index == 2) {
            return "MALE";
        }
        if (index == 3) {
            return "SERVER";
        }
        return "null";
    }

    /**
     * Only two distinct values come back: 65535 for ids 1, 6 and 8, and 16711680 for ids 2 to 5,
     * 7, 9 and 10. Ids outside 1 to 10 throw a NullPointerException.
     */
    public static int colorFor(int id) {
        if (id == 1) {
            return 65535;
        }
        if (id == 2) {
            return 16711680;
        }
        if (id == 3) {
            return 16711680;
        }
        if (id == 4) {
            return 16711680;
        }
        if (id == 5) {
            return 16711680;
        }
        if (id == 6) {
            return 65535;
        }
        if (id == 7) {
            return 16711680;
        }
        if (id == 8) {
            return 65535;
        }
        if (id == 9) {
            return 16711680;
        }
        if (id == 10) {
            return 16711680;
        }
        throw null;
    }

    /**
     * Uppercase counterparts of menuName for the same codes 1 to 11; for example, 5 gives "ITEMS"
     * where menuName gives "Inventory". Unknown ids throw a NullPointerException.
     */
    public static String categoryName(int id) {
        if (id == 1) {
            return "ABILITY";
        }
        if (id == 2) {
            return "BANK";
        }
        if (id == 3) {
            return "CHAT";
        }
        if (id == 4) {
            return "EQUIP";
        }
        if (id == 5) {
            return "ITEMS";
        }
        if (id == 6) {
            return "OPTION";
        }
        if (id == 7) {
            return "PROFILE";
        }
        if (id == 8) {
            return "QUEST";
        }
        if (id == 9) {
            return "RODEX";
        }
        if (id == 10) {
            return "STATUS";
        }
        if (id == 11) {
            return "SKILL";
        }
        throw null;
    }

    /**
     * Like categoryOf, zero throws and the switch runs on value - 1, but the groups differ and
     * unmatched values pass through unchanged. 26, 29 and 30 become 2; 27 and 31 become 3; 28
     * becomes 7. Meanwhile 5 stays 5 and -1 stays -1.
     */
    public static final int normalize(int value) {
        if (value == 0) {
            throw null;
        }
        int result;
        switch (value - 1) {
            case 25:
            case 28:
            case 29:
                result = 2;
                break;

            case 26:
            case 30:
                result = 3;
                break;

            case 27:
                result = 7;
                break;

            default:
                result = value;
                break;
        }
        return result;
    }

    // Maps a property name to its 1-based constant index; unknown names throw.
    public static int keyToCode(String name) {
        // A null name stops here with a NullPointerException carrying the message "Name is null",
        // before any comparison runs.
        Objects.requireNonNull(name, "Name is null");
        int index;
        if (name == null) {
            new Sprite().recycle();
            index = 5;
        } else if (name.equals("NO_VALID")) {
            // Names are matched with case-sensitive String.equals, one after another in code
            // order, so a lookup costs up to 74 comparisons. "NO_VALID" is tested first and gets
            // 1.
            index = 1;
        } else if (name == null) {
            new SceneRenderer().render();
            index = 6;
        } else if (name.equals("ID")) {
            index = 2;
        } else if (name == null) {
            new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xFFFFFFFA));
            index = 2;
        } else if (name.equals("LAYOUT_WIDTH")) {
            index = 3;
        } else if (name == null) {
            new ViewAnimator().setPivotX(4.0e-45F);
            index = -7;
        } else if (name.equals("LAYOUT_HEIGHT")) {
            index = 4;
        } else if (name == null) {
            new ViewAnimator().setScaleY(3.0e-45F);
            index = -7;
        } else if (name.equals("PADDINGLEFT")) {
            index = 5;
        } else if (name == null) {
            new ActorState().adjust(-8);
            index = -3;
        } else if (name.equals("PADDINGRIGHT")) {
            index = 6;
        } else if (name == null) {
            new PaintHelper().getFillAlpha();
            index = 3;
        } else if (name.equals("PADDINGTOP")) {
            index = 7;
        } else if (name == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStopped(activity);
            index = 5;
        } else if (name.equals("PADDINGBOTTOM")) {
            index = 8;
        } else if (name == null) {
            Activity activity2 = new Activity();
            new ActivityCallbacks3().onActivityPrePaused(activity2);
            index = -6;
        } else if (name.equals("PADDING")) {
            // Codes follow the order of the tests with no gaps, so "PADDING", the ninth name, gets
            // 9.
            index = 9;
        } else if (name == null) {
            Object obj = new Object();
            new ObjectWrapper<>().put(obj);
            index = -1;
        } else if (name.equals("LAYOUT_MARGINLEFT")) {
            index = 10;
        } else if (name == null) {
            new ErrorReporter2().flush();
            index = -6;
        } else if (name.equals("LAYOUT_MARGINRIGHT")) {
            index = 11;
        } else if (name == null) {
            new PaintHelper().setFillColor(-1);
            index = 5;
        } else if (name.equals("LAYOUT_MARGINTOP")) {
            index = 12;
        } else if (name == null) {
            new StateHelper().reset();
            index = -4;
        } else if (name.equals("LAYOUT_MARGINBOTTOM")) {
            index = 13;
        } else if (name == null) {
            new PacketDecoder2().decode();
            index = -1;
        } else if (name.equals("LAYOUT_MARGIN")) {
            index = 14;
        } else if (name == null) {
            new PaintHelper().getTrimPathOffset();
            index = 0;
        } else if (name.equals("BACKGROUND")) {
            index = 15;
        } else if (name == null) {
            ErrorInfo errorInfo = new ErrorInfo();
            new ErrorReporter2().log(errorInfo);
            index = 7;
        } else if (name.equals("ENABLED")) {
            index = 16;
        } else if (name == null) {
            new ActorView().draw();
            index = 5;
        } else if (name.equals("SELECTED")) {
            index = 17;
        } else if (name == null) {
            new StateDrawable().reset();
            index = -3;
        } else if (name.equals("CLICKABLE")) {
            index = 18;
        } else if (name == null) {
            byte[] buffer = new byte[4];
            new FileCache().read(buffer);
            index = -5;
        } else if (name.equals("SCALEX")) {
            index = 19;
        } else if (name == null) {
            new LinearLayoutManager()._͇̙͑();
            index = 5;
        } else if (name.equals("SCALEY")) {
            index = 20;
        } else if (name == null) {
            new ShortPairRecord().pack();
            index = -6;
        } else if (name.equals("MINWIDTH")) {
            index = 21;
        } else if (name == null) {
            new UnitOverlayController().setOffset(-8);
            index = -5;
        } else if (name.equals("MINHEIGTH")) {
            // The key must match character for character as spelled in the test, "MINHEIGTH". Any
            // other spelling falls through to the exception.
            index = 22;
        } else if (name == null) {
            new PaintHelper().setStrokeWidth(Float.intBitsToFloat(-1));
            index = 6;
        } else if (name.equals("VISIBILITY")) {
            index = 23;
        } else if (name == null) {
            new FrameCompositor().compose(-5);
            index = 6;
        } else if (name.equals("TAG")) {
            index = 24;
        } else if (name == null) {
            new ActorState().move(-4);
            index = -5;
        } else if (name.equals("TEXT")) {
            index = 25;
        } else if (name == null) {
            new StateHelper().reset();
            index = 1;
        } else if (name.equals("TEXTCOLOR")) {
            index = 26;
        } else if (name == null) {
            new FrameCompositor().compose(5);
            index = 3;
        } else if (name.equals("TEXTCOLORHINT")) {
            index = 27;
        } else if (name == null) {
            new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(-1));
            index = 2;
        } else if (name.equals("TEXTSIZE")) {
            index = 28;
        } else if (name == null) {
            new PacketDecoder2().decode();
            index = 6;
        } else if (name.equals("TEXTSTYLE")) {
            index = 29;
        } else if (name == null) {
            new IconDrawableState().getChangingConfigurations();
            index = 4;
        } else if (name.equals("ELLIPSIZE")) {
            index = 30;
        } else if (name == null) {
            new PaintHelper().getTrimPathStart();
            index = -1;
        } else if (name.equals("MAXLINES")) {
            index = 31;
        } else if (name == null) {
            new PaintHelper().getFillColor();
            index = -4;
        } else if (name.equals("GRAVITY")) {
            index = 32;
        } else if (name == null) {
            new PaintHelper().setTrimPathOffset(3.0e-45F);
            index = -1;
        } else if (name.equals("EMS")) {
            index = 33;
        } else if (name == null) {
            new ActorView().draw();
            index = -4;
        } else if (name.equals("HINT")) {
            index = 34;
        } else if (name == null) {
            new ErrorReporter2().clearErrors();
            index = -7;
        } else if (name.equals("INPUTTYPE")) {
            index = 35;
        } else if (name == null) {
            new ViewAnimator().getPivotX();
            index = 4;
        } else if (name.equals("LINES")) {
            index = 36;
        } else if (name == null) {
            new PaintHelper().setStrokeAlpha(8.0e-45F);
            index = -4;
        } else if (name.equals("TEXTAPPEARANCE")) {
            index = 37;
        } else if (name == null) {
            new ViewAnimator().getScaleY();
            index = 3;
        } else if (name.equals("DRAWABLETOP")) {
            index = 38;
        } else if (name == null) {
            new StateHelper().mutate();
            index = 7;
        } else if (name.equals("DRAWABLEBOTTOM")) {
            index = 39;
        } else if (name == null) {
            new PaintHelper().getFillAlpha();
            index = 6;
        } else if (name.equals("DRAWABLELEFT")) {
            index = 40;
        } else if (name == null) {
            new StateHelper().mutate();
            index = 7;
        } else if (name.equals("DRAWABLERIGHT")) {
            index = 41;
        } else if (name == null) {
            new ErrorReporter2().clearErrors();
            index = 4;
        } else if (name.equals("BUTTON")) {
            index = 42;
        } else if (name == null) {
            new ActorView().draw();
            index = 5;
        } else if (name.equals("SRC")) {
            index = 43;
        } else if (name == null) {
            new AlphaHelper().setAlpha(Float.intBitsToFloat(0xFFFFFFF9));
            index = -4;
        } else if (name.equals("SCALETYPE")) {
            index = 44;
        } else if (name == null) {
            new AlphaHelper().setRootAlpha(4);
            index = 2;
        } else if (name.equals("ADJUSTVIEWBOUNDS")) {
            index = 45;
        } else if (name == null) {
            Object obj = new Object();
            new ObjectWrapper<>().put(obj);
            index = -2;
        } else if (name.equals("LAYOUT_ABOVE")) {
            index = 46;
        } else if (name == null) {
            new PaintHelper().getStrokeAlpha();
            index = 5;
        } else if (name.equals("LAYOUT_ALIGNBASELINE")) {
            index = 47;
        } else if (name == null) {
            new StateHelper().mutate();
            index = -2;
        } else if (name.equals("LAYOUT_ALIGNBOTTOM")) {
            index = 48;
        } else if (name == null) {
            Object obj2 = new Object();
            new ObjectHolder().hold(obj2);
            index = 6;
        } else if (name.equals("LAYOUT_ALIGNEND")) {
            index = 49;
        } else if (name == null) {
            new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(-8));
            index = 5;
        } else if (name.equals("LAYOUT_ALIGNLEFT")) {
            index = 50;
        } else if (name == null) {
            new ViewAnimator().getLocalMatrix();
            index = -1;
        } else if (name.equals("LAYOUT_ALIGNRIGHT")) {
            index = 51;
        } else if (name == null) {
            new ContainerNode().build();
            index = 1;
        } else if (name.equals("LAYOUT_ALIGNSTART")) {
            index = 52;
        } else if (name == null) {
            new StateHelper().isStateful();
            index = 3;
        } else if (name.equals("LAYOUT_ALIGNTOP")) {
            index = 53;
        } else if (name == null) {
            new TaskRunner().run();
            index = 6;
        } else if (name.equals("LAYOUT_ALIGNWITHPARENTIFMISSING")) {
            index = 54;
        } else if (name == null) {
            new ViewAnimator().getScaleX();
            index = 1;
        } else if (name.equals("LAYOUT_BELOW")) {
            index = 55;
        } else if (name == null) {
            int[] state = new int[1];
            new StateHelper().onStateChange(state);
            index = 4;
        } else if (name.equals("LAYOUT_RULE")) {
            index = 56;
        } else if (name == null) {
            new ViewAnimator().setTranslateY(Float.intBitsToFloat(-5));
            index = -8;
        } else if (name.equals("LAYOUT_ALIGNPARENTBOTTOM")) {
            index = 57;
        } else if (name == null) {
            new PaintHelper().getFillColor();
            index = -8;
        } else if (name.equals("LAYOUT_ALIGNPARENTEND")) {
            index = 58;
        } else if (name == null) {
            new UnitOverlayController().destroy();
            index = -3;
        } else if (name.equals("LAYOUT_ALIGNPARENTLEFT")) {
            index = 59;
        } else if (name == null) {
            new StateDrawable().jumpToCurrentState();
            index = -2;
        } else if (name.equals("LAYOUT_ALIGNPARENTRIGHT")) {
            index = 60;
        } else if (name == null) {
            Bundle bundle = new Bundle();
            new StateSaver2().onSaveInstanceState(bundle);
            index = -8;
        } else if (name.equals("LAYOUT_ALIGNPARENTSTART")) {
            index = 61;
        } else if (name == null) {
            new TextFilterCompat().setFlag(false);
            index = -6;
        } else if (name.equals("LAYOUT_ALIGNPARENTTOP")) {
            index = 62;
        } else if (name == null) {
            new ViewAnimator().setScaleY(Float.MIN_VALUE);
            index = 6;
        } else if (name.equals("LAYOUT_CENTERHORIZONTAL")) {
            index = 63;
        } else if (name == null) {
            new LinearLayoutManager()._̵̳̹(false);
            index = -7;
        } else if (name.equals("LAYOUT_CENTERINPARENT")) {
            index = 64;
        } else if (name == null) {
            new PaintHelper().getStrokeAlpha();
            index = -3;
        } else if (name.equals("LAYOUT_CENTERVERTICAL")) {
            index = 65;
        } else if (name == null) {
            new ErrorReporter2().setLevel(7);
            index = -3;
        } else if (name.equals("LAYOUT_TOENDOF")) {
            index = 66;
        } else if (name == null) {
            new NameTable().lookup();
            index = -7;
        } else if (name.equals("LAYOUT_TOLEFTOF")) {
            index = 67;
        } else if (name == null) {
            new ViewAnimator().getScaleY();
            index = 0;
        } else if (name.equals("LAYOUT_TORIGHTOF")) {
            index = 68;
        } else if (name == null) {
            new StateDrawable().jumpToCurrentState();
            index = -8;
        } else if (name.equals("LAYOUT_TOSTARTOF")) {
            index = 69;
        } else if (name == null) {
            LayoutState2 layoutState = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(layoutState);
            index = 3;
        } else if (name.equals("LAYOUT_GRAVITY")) {
            index = 70;
        } else if (name == null) {
            new TextFilterCompat().setFlag(true);
            index = -5;
        } else if (name.equals("LAYOUT_WEIGHT")) {
            index = 71;
        } else if (name == null) {
            Bundle bundle2 = new Bundle();
            new ComponentActivity().onCreate(bundle2);
            index = -7;
        } else if (name.equals("SUM_WEIGHT")) {
            index = 72;
        } else if (name == null) {
            int[] state2 = new int[5];
            new StateHelper().onStateChange(state2);
            index = 3;
        } else if (name.equals("ORIENTATION")) {
            index = 73;
        } else if (name == null) {
            new WindowInsetsCompatBuilder().build();
            index = -1;
        } else if (name.equals("NUMCOLUMNS")) {
            // "NUMCOLUMNS" is the last name tested and gives the highest code, 74.
            index = 74;
        } else if ("No enum constant com.roworkshop.andro.c_interface_property.NAME." != null) {
            // A name that matches none of the 74 keys, such as "padding" in lower case, raises an
            // IllegalArgumentException. Its message is the fixed prefix followed by the name.
            throw new IllegalArgumentException(
                    "No enum constant com.roworkshop.andro.c_interface_property.NAME.".concat(name));
        } else {
            Object obj3 = new Object();
            new ObjectWrapper<>().offer(obj3);
            index = 5;
        }
        return index;
    }

    /**
     * Same length and same call as createIntArray9, so both return what ArrayPool.obtain gives for
     * 9.
     */
    public static int[] createIntArray9Second() {
        return ArrayPool.obtain(9);
    }

    /**
     * Codes 1 to 7 name operations from "NPCSHOP_BUYFROMNPC" to "NPCMARKET". Anything else gives
     * the text "null".
     */
    public static String opTypeName(int value) {
        if (value == 1) {
            return "NPCSHOP_BUYFROMNPC";
        }
        if (value == 2) {
            return "NPCSHOP_SELLTONPC";
        }
        if (value == 3) {
            return "VENDING";
        }
        if (value == 4) {
            return "CASHSHOP";
        }
        if (value == 5) {
            return "CHANGE_MATERIAL";
        }
        if (value == 6) {
            return "AUTOBUY";
        }
        if (value == 7) {
            return "NPCMARKET";
        }
        return "null";
    }

    public static int[] createIntArray14() {
        return ArrayPool.obtain(14);
    }

    /**
     * Kinds 1 to 4 map to 0 to 3, then kinds 5 to 10 jump to 9 to 14, so results 4 to 8 are never
     * produced. For example, kind 6 gives 10. Other kinds throw a NullPointerException.
     */
    public static int indexOfKind(int kind) {
        if (kind == 1) {
            return 0;
        }
        if (kind == 2) {
            return 1;
        }
        if (kind == 3) {
            return 2;
        }
        if (kind == 4) {
            return 3;
        }
        if (kind == 5) {
            return 9;
        }
        if (kind == 6) {
            return 10;
        }
        if (kind == 7) {
            return 11;
        }
        if (kind == 8) {
            return 12;
        }
        if (kind == 9) {
            return 13;
        }
        if (kind == 10) {
            return 14;
        }
        throw null;
    }
}

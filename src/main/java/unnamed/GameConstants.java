/*
 * Static lookup tables that turn 1-based ordinals into names, numeric codes and flags, plus a few
 * item and action helpers built on them. Each mapper tests the ordinal one value at a time. The
 * name and number mappers either throw on an unknown ordinal or return the string "null", so
 * callers must know which kind they hold. The valuesN methods hand out EnumValues.of(N) arrays,
 * and the two parsers walk such an array, name each ordinal and compare the name with upper-cased
 * input. The item helpers near the end read an item's type from the item table through
 * GameLauncher.dispatcher and then route it through categoryOf or toSlot.
 */
package unnamed;


public final class GameConstants {

    /**
     * Ordinal 0 throws. Any other ordinal is shifted to a 0-based index, and six indices (4, 5, 7,
     * 8, 9 and 15) report false while everything else reports true, including values far outside
     * any table. Example: isValid(6) gives index 5 and returns false; isValid(7) gives index 6 and
     * returns true.
     */
    public static final boolean isValid(int i) {
        if (i == 0) {
            throw null;
        }
        int i1 = i - 1;
        if (i1 == 4) {
            return false;
        }
        if (i1 == 5) {
            return false;
        }
        if (i1 == 7) {
            return false;
        }
        if (i1 == 8) {
            return false;
        }
        if (i1 == 9) {
            return false;
        }
        if (i1 == 15) {
            return false;
        }
        return true;
    }

    /**
     * Sorts an ordinal into group 1, 2 or 3 by its 0-based index. Indices 0, 2, 6, 11 and 18 give
     * 1; indices 4, 5, 8, 9, 10, 15, 16, 17 and 19 give 2; any other index, negative ones
     * included, gives 3. Ordinal 0 throws, so rarityOf screens type 0 out first. Example:
     * categoryOf(13) has index 12, misses both lists and returns 3.
     */
    public static int categoryOf(int i) {
        if (i == 0) {
            throw null;
        }
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 6) {
                    if (i1 != 11) {
                        if (i1 != 18) {
                            if (!(i1 != 4)) {
                                return 2;
                            }
                            if (!(i1 != 5)) {
                                return 2;
                            }
                            if (!(i1 != 8)) {
                                return 2;
                            }
                            if (!(i1 != 9)) {
                                return 2;
                            }
                            if (!(i1 != 10)) {
                                return 2;
                            }
                            if (!(i1 != 15)) {
                                return 2;
                            }
                            if (!(i1 != 16)) {
                                return 2;
                            }
                            if (!(i1 != 17)) {
                                return 2;
                            }
                            if (i1 == 19) {
                                return 2;
                            }
                            return 3;
                        }
                        return 1;
                    }
                    return 1;
                }
                return 1;
            }
            return 1;
        }
        return 1;
    }

    /**
     * Each valuesN accessor returns EnumValues.of for a fixed count. Three of them pass 8 and two
     * pass 20, so accessors with different names can ask for the same count.
     */
    public static int[] values46() {
        return EnumValues.of(46);
    }

    /**
     * The count 35 equals the number of ordinals that opcodeName names.
     */
    public static int[] values35() {
        return EnumValues.of(35);
    }

    public static int[] values22() {
        return EnumValues.of(22);
    }

    /**
     * The count 16 equals the number of ordinals that toPacketId accepts.
     */
    public static int[] values16() {
        return EnumValues.of(16);
    }

    /**
     * The count 14 equals the number of action ordinals that actionName names.
     */
    public static int[] values14() {
        return EnumValues.of(14);
    }

    /**
     * Eleven is the number of type ordinals luaTypeName names; typeNames sizes its result from
     * this array.
     */
    public static int[] values11() {
        return EnumValues.of(11);
    }

    public static int[] values10() {
        return EnumValues.of(10);
    }

    public static int[] values8a() {
        return EnumValues.of(8);
    }

    public static int[] values8b() {
        return EnumValues.of(8);
    }

    public static int[] values8c() {
        return EnumValues.of(8);
    }

    /**
     * The count 80 equals the number of emote ordinals emoteName accepts.
     */
    public static int[] values80() {
        return EnumValues.of(80);
    }

    public static int[] values20a() {
        return EnumValues.of(20);
    }

    public static int[] values20b() {
        return EnumValues.of(20);
    }

    /**
     * Names the ordinals 1..35 with Lua virtual machine opcode mnemonics. Any other value, 0
     * included, yields the four-letter string "null", not a Java null, so the result can be
     * printed without a null check.
     */
    public static String opcodeName(int i) {
        if (i == 1) {
            return "MOVE";
        }
        if (i == 2) {
            return "LOADK";
        }
        if (i == 3) {
            return "LOADBOOL";
        }
        if (i == 4) {
            return "LOADNIL";
        }
        if (i == 5) {
            return "GETUPVAL";
        }
        if (i == 6) {
            return "GETGLOBAL";
        }
        if (i == 7) {
            return "GETTABLE";
        }
        if (i == 8) {
            return "SETGLOBAL";
        }
        if (i == 9) {
            return "SETUPVAL";
        }
        if (i == 10) {
            return "SETTABLE";
        }
        if (i == 11) {
            return "NEWTABLE";
        }
        if (i == 12) {
            return "SELF";
        }
        if (i == 13) {
            return "ADD";
        }
        if (i == 14) {
            return "SUB";
        }
        if (i == 15) {
            return "MUL";
        }
        if (i == 16) {
            return "DIV";
        }
        if (i == 17) {
            return "POW";
        }
        if (i == 18) {
            return "UNM";
        }
        if (i == 19) {
            return "NOT";
        }
        if (i == 20) {
            return "CONCAT";
        }
        if (i == 21) {
            return "JMP";
        }
        if (i == 22) {
            return "EQ";
        }
        if (i == 23) {
            return "LT";
        }
        if (i == 24) {
            return "LE";
        }
        if (i == 25) {
            return "TEST";
        }
        if (i == 26) {
            return "CALL";
        }
        if (i == 27) {
            return "TAILCALL";
        }
        if (i == 28) {
            return "RETURN";
        }
        if (i == 29) {
            return "FORLOOP";
        }
        if (i == 30) {
            return "TFORLOOP";
        }
        if (i == 31) {
            return "TFORPREP";
        }
        if (i == 32) {
            return "SETLIST";
        }
        if (i == 33) {
            return "SETLISTO";
        }
        if (i == 34) {
            return "CLOSE";
        }
        if (i == 35) {
            return "CLOSURE";
        }
        return "null";
    }

    /**
     * Returns i3 minus the linear term i * i1 + i2, using plain int arithmetic that wraps on
     * overflow. Example: (2, 3, 4, 20) gives 20 - (6 + 4) = 10.
     */
    public static int subtractProduct(int i, int i1, int i2, int i3) {
        return i3 - (i * i1 + i2);
    }

    /**
     * Uses the byte as an index into values20b(). Java bytes are signed, so raw values 0x80..0xFF
     * arrive negative and, like indices 20 and up, fall back to 2. Example: byte 5 returns
     * values20b()[5], while byte -3 or byte 25 returns 2.
     */
    public static int lookupByte(byte b) {
        int i = b;
        if ((i >= 0)) {
            return i < values20b().length ? values20b()[i] : 2;
        }
        return 2;
    }

    /**
     * Maps ordinals 1..4 to the codes 0, 7, 2 and 3. Any other value reaches throw null, which
     * raises NullPointerException.
     */
    public static int toMode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 7;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        throw null;
    }

    /**
     * Ordinals 1..11 name the value types in the order of the values11 array, which typeNames
     * relies on. Other values give the string "null".
     */
    public static String luaTypeName(int i) {
        if (i == 1) {
            return "NIL";
        }
        if (i == 2) {
            return "BOOL";
        }
        if (i == 3) {
            return "LIGHTUSERDATA";
        }
        if (i == 4) {
            return "NUMBER";
        }
        if (i == 5) {
            return "STRING";
        }
        if (i == 6) {
            return "TABLE";
        }
        if (i == 7) {
            return "FUNCTION";
        }
        if (i == 8) {
            return "USERDATA";
        }
        if (i == 9) {
            return "THREAD";
        }
        if (i == 10) {
            return "GLOBAL";
        }
        if (i == 11) {
            return "TABLEVALUE";
        }
        return "null";
    }

    /**
     * Names ordinals 1..4 and throws on anything else. parseCountry uses this as its reverse
     * lookup, so a new country needs an entry here and a larger count in parseCountry's
     * EnumValues.of(4).
     */
    public static String countryName(int i) {
        if (i == 1) {
            return "KOREA";
        }
        if (i == 2) {
            return "AMERICA";
        }
        if (i == 3) {
            return "RUSSIA";
        }
        if (i == 4) {
            return "FRANCE";
        }
        throw null;
    }

    /**
     * Only three ordinals are named; any other value throws.
     */
    public static String channelName(int i) {
        if (i == 1) {
            return "USER";
        }
        if (i == 2) {
            return "NOTICE";
        }
        if (i == 3) {
            return "RETURN";
        }
        throw null;
    }

    /**
     * Returns lower-case tags for ordinals 1..4 and throws on other values.
     */
    public static String serverTag(int i) {
        if (i == 1) {
            return "official";
        }
        if (i == 2) {
            return "neoncube";
        }
        if (i == 3) {
            return "jiraricube";
        }
        if (i == 4) {
            return "thor";
        }
        throw null;
    }

    /**
     * Gives the same six names as windowName, but an unknown ordinal yields the string "null"
     * instead of throwing. Use this one where a bad ordinal must not abort the caller.
     */
    public static String windowLabel(int i) {
        if (i == 1) {
            return "GAMEMENU";
        }
        if (i == 2) {
            return "ITEM";
        }
        if (i == 3) {
            return "SKILL";
        }
        if (i == 4) {
            return "EMOTION";
        }
        if (i == 5) {
            return "HOMUN";
        }
        if (i == 6) {
            return "MERC";
        }
        return "null";
    }

    /**
     * Names ordinals 1..3; other values throw.
     */
    public static String serverName(int i) {
        if (i == 1) {
            return "AEGIS";
        }
        if (i == 2) {
            return "ATHENA";
        }
        if (i == 3) {
            return "HERCULES";
        }
        throw null;
    }

    /**
     * Names ordinals 1..3; other values throw.
     */
    public static String jobName(int i) {
        if (i == 1) {
            return "BLACKSMITH";
        }
        if (i == 2) {
            return "ALCHEMIST";
        }
        if (i == 3) {
            return "TAEKWON";
        }
        throw null;
    }

    /**
     * Maps ordinals 1..5 to fixed ids. The ids do not rise with the ordinal (ordinal 3 maps above
     * ordinals 4 and 5), so the table cannot be replaced by arithmetic.
     */
    public static int toResId(int i) {
        if (i == 1) {
            return 2588;
        }
        if (i == 2) {
            return 2598;
        }
        if (i == 3) {
            return 2604;
        }
        if (i == 4) {
            return 2599;
        }
        if (i == 5) {
            return 2600;
        }
        throw null;
    }

    /**
     * Each ordinal 1..16 maps to 6000 plus itself; for example, 7 gives 6007. Ordinal 0 and values
     * above 16 throw rather than extend the pattern.
     */
    public static int toPacketId(int i) {
        if (i == 1) {
            return 6001;
        }
        if (i == 2) {
            return 6002;
        }
        if (i == 3) {
            return 6003;
        }
        if (i == 4) {
            return 6004;
        }
        if (i == 5) {
            return 6005;
        }
        if (i == 6) {
            return 6006;
        }
        if (i == 7) {
            return 6007;
        }
        if (i == 8) {
            return 6008;
        }
        if (i == 9) {
            return 6009;
        }
        if (i == 10) {
            return 6010;
        }
        if (i == 11) {
            return 6011;
        }
        if (i == 12) {
            return 6012;
        }
        if (i == 13) {
            return 6013;
        }
        if (i == 14) {
            return 6014;
        }
        if (i == 15) {
            return 6015;
        }
        if (i == 16) {
            return 6016;
        }
        throw null;
    }

    /**
     * Ordinals 1..3 map to three consecutive ids; other values throw.
     */
    public static int toIconId(int i) {
        if (i == 1) {
            return 2589;
        }
        if (i == 2) {
            return 2590;
        }
        if (i == 3) {
            return 2591;
        }
        throw null;
    }

    /**
     * Maps five ordinals to ids with no regular spacing (ordinal 2 maps above ordinal 3); other
     * values throw.
     */
    public static int toSoundId(int i) {
        if (i == 1) {
            return 2595;
        }
        if (i == 2) {
            return 2631;
        }
        if (i == 3) {
            return 2630;
        }
        if (i == 4) {
            return 2698;
        }
        if (i == 5) {
            return 2700;
        }
        throw null;
    }

    /**
     * Ordinals 1..3 map to three consecutive ids; other values throw.
     */
    public static int toTextureId(int i) {
        if (i == 1) {
            return 2592;
        }
        if (i == 2) {
            return 2593;
        }
        if (i == 3) {
            return 2594;
        }
        throw null;
    }

    /**
     * Strict counterpart of windowLabel. Ordinal 6 is tested last with an inequality, so every
     * value outside 1..6 throws.
     */
    public static String windowName(int i) {
        if (i == 1) {
            return "GAMEMENU";
        }
        if (i == 2) {
            return "ITEM";
        }
        if (i == 3) {
            return "SKILL";
        }
        if (i == 4) {
            return "EMOTION";
        }
        if (i == 5) {
            return "HOMUN";
        }
        if (i != 6) {
            throw null;
        }
        return "MERC";
    }

    /**
     * Names ordinals 1 and 2; anything else throws. parseType feeds this method each ordinal from
     * EnumValues.of(2), so that array must stay within 1..2.
     */
    public static String slotName(int i) {
        if (i == 1) {
            return "PRIMARY";
        }
        if (i != 2) {
            throw null;
        }
        return "SAKRAY";
    }

    /**
     * Builds a fresh SkillInfo and calls beginSpell on it before returning it. Each call therefore
     * hands out a new object with beginSpell already called.
     */
    public static SkillInfo createSkillInfo() {
        SkillInfo i_skillscratch;
        i_skillscratch = new SkillInfo();
        SkillInfo i_skillscratch2 = i_skillscratch;
        if (i_skillscratch2 == null) {
            PaintHelper paintHelper = new PaintHelper();
            paintHelper.getFillAlpha();
            return new SkillInfo();
        }
        i_skillscratch2.beginSpell();
        return i_skillscratch2;
    }

    /**
     * Names action ordinals 1..14; unknown values give the string "null".
     */
    public static String actionName(int i) {
        if (i == 1) {
            return "ATTACK";
        }
        if (i == 2) {
            return "ITEMPICKUP";
        }
        if (i == 3) {
            return "SIT";
        }
        if (i == 4) {
            return "STAND";
        }
        if (i == 5) {
            return "ATTACK_NOMOTION";
        }
        if (i == 6) {
            return "SPLASH";
        }
        if (i == 7) {
            return "SKILL";
        }
        if (i == 8) {
            return "ATTACK_REPEAT";
        }
        if (i == 9) {
            return "ATTACK_MULTIPLE";
        }
        if (i == 10) {
            return "ATTACK_MULTIPLE_NOMOTION";
        }
        if (i == 11) {
            return "ATTACK_CRITICAL";
        }
        if (i == 12) {
            return "ATTACK_LUCKY";
        }
        if (i == 13) {
            return "TOUCHSKILL";
        }
        if (i == 14) {
            return "MULTI_HIT_CRITICAL";
        }
        return "null";
    }

    /**
     * Folds the 21 item-type ordinals into the indices 0..12, and several types share an index: 9
     * and 10 both give 8, 12 and 14 give 10, 13 and 15 give 11, and 16 and 17 give 12. Types
     * 18..21 give -1, and anything else throws. Example: toIndex(14) returns 10, the same as
     * toIndex(12).
     */
    public static int toIndex(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        if (i == 6) {
            return 5;
        }
        if (i == 7) {
            return 6;
        }
        if (i == 8) {
            return 7;
        }
        if (i == 9) {
            return 8;
        }
        if (i == 10) {
            return 8;
        }
        if (i == 11) {
            return 9;
        }
        if (i == 12) {
            return 10;
        }
        if (i == 13) {
            return 11;
        }
        if (i == 14) {
            return 10;
        }
        if (i == 15) {
            return 11;
        }
        if (i == 16) {
            return 12;
        }
        if (i == 17) {
            return 12;
        }
        // A result of -1 means the type has no index, so callers must test for it before using the
        // result as an array position.
        if (i == 18) {
            return -1;
        }
        if (i == 19) {
            return -1;
        }
        if (i == 20) {
            return -1;
        }
        if (i == 21) {
            return -1;
        }
        throw null;
    }

    /**
     * Names emote ordinals 1..80, the count that values80 asks for. Ordinal 0 and values above 80
     * throw rather than produce a placeholder.
     */
    public static String emoteName(int i) {
        if (i == 1) {
            return "gasp";
        }
        if (i == 2) {
            return "what";
        }
        if (i == 3) {
            return "ho";
        }
        if (i == 4) {
            return "lv";
        }
        if (i == 5) {
            return "lv2";
        }
        if (i == 6) {
            return "swt";
        }
        if (i == 7) {
            return "ic";
        }
        if (i == 8) {
            return "an";
        }
        if (i == 9) {
            return "ag";
        }
        if (i == 10) {
            return "cash";
        }
        if (i == 11) {
            return "dots";
        }
        if (i == 12) {
            return "rock";
        }
        if (i == 13) {
            return "scissors";
        }
        if (i == 14) {
            return "paper";
        }
        if (i == 15) {
            return "korea";
        }
        if (i == 16) {
            return "thx";
        }
        if (i == 17) {
            return "wah";
        }
        if (i == 18) {
            return "sry";
        }
        if (i == 19) {
            return "heh";
        }
        if (i == 20) {
            return "swt2";
        }
        if (i == 21) {
            return "hmm";
        }
        if (i == 22) {
            return "no1";
        }
        if (i == 23) {
            return "no";
        }
        if (i == 24) {
            return "omg";
        }
        if (i == 25) {
            return "oh";
        }
        if (i == 26) {
            return "X";
        }
        if (i == 27) {
            return "hlp";
        }
        if (i == 28) {
            return "go";
        }
        if (i == 29) {
            return "sob";
        }
        if (i == 30) {
            return "gg";
        }
        if (i == 31) {
            return "kis";
        }
        if (i == 32) {
            return "kis2";
        }
        if (i == 33) {
            return "pif";
        }
        if (i == 34) {
            return "ok";
        }
        if (i == 35) {
            return "indonesia";
        }
        if (i == 36) {
            return "bzz";
        }
        if (i == 37) {
            return "rice";
        }
        if (i == 38) {
            return "awsm";
        }
        if (i == 39) {
            return "meh";
        }
        if (i == 40) {
            return "shy";
        }
        if (i == 41) {
            return "pat";
        }
        if (i == 42) {
            return "mp";
        }
        if (i == 43) {
            return "slur";
        }
        if (i == 44) {
            return "com";
        }
        if (i == 45) {
            return "yawn";
        }
        if (i == 46) {
            return "grat";
        }
        if (i == 47) {
            return "hp";
        }
        if (i == 48) {
            return "philippines";
        }
        if (i == 49) {
            return "malaysia";
        }
        if (i == 50) {
            return "singapore";
        }
        if (i == 51) {
            return "brazil";
        }
        if (i == 52) {
            return "flash";
        }
        if (i == 53) {
            return "turn";
        }
        if (i == 54) {
            return "sigh";
        }
        if (i == 55) {
            return "dum";
        }
        if (i == 56) {
            return "loud";
        }
        if (i == 57) {
            return "desp";
        }
        if (i == 58) {
            return "dice";
        }
        if (i == 59) {
            return "dice2";
        }
        if (i == 60) {
            return "dice3";
        }
        if (i == 61) {
            return "dice4";
        }
        if (i == 62) {
            return "dice5";
        }
        if (i == 63) {
            return "dice6";
        }
        if (i == 64) {
            return "india";
        }
        if (i == 65) {
            return "looser";
        }
        if (i == 66) {
            return "russia";
        }
        if (i == 67) {
            return "virgin";
        }
        if (i == 68) {
            return "phone";
        }
        if (i == 69) {
            return "mail";
        }
        if (i == 70) {
            return "chinese";
        }
        if (i == 71) {
            return "signal";
        }
        if (i == 72) {
            return "signal2";
        }
        if (i == 73) {
            return "signal3";
        }
        if (i == 74) {
            return "hum";
        }
        if (i == 75) {
            return "abs";
        }
        if (i == 76) {
            return "oops";
        }
        if (i == 77) {
            return "spit";
        }
        if (i == 78) {
            return "ene";
        }
        if (i == 79) {
            return "panic";
        }
        if (i == 80) {
            return "whisp";
        }
        throw null;
    }

    /**
     * Names four ordinals; other values throw.
     */
    public static String itemTypeName(int i) {
        if (i == 1) {
            return "USABLE";
        }
        if (i == 2) {
            return "EQUIP";
        }
        if (i == 3) {
            return "ETC";
        }
        if (i == 4) {
            return "CART";
        }
        throw null;
    }

    /**
     * Reverse of countryName. The input is upper-cased with Locale.ROOT so matching does not
     * depend on the device locale (for example, the Turkish dotted i), then compared with each
     * name in turn. A null input returns -2, a string that matches no name returns 0, and a match
     * returns its ordinal. Example: "france" becomes "FRANCE" and returns 4.
     */
    public static int parseCountry(String str) {
        int[] values = EnumValues.of(4);
        if (str == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return -2;
        }
        String upperCase = str.toUpperCase(java.util.Locale.ROOT);
        // Each pass calls countryName, which throws for an ordinal outside 1..4, so the array from
        // EnumValues.of(4) must hold only those ordinals.
        for (int i : values) {
            String countryName = countryName(i);
            if (upperCase == null) {
                new AlphaHelper().setRootAlpha(4);
                return 2;
            }
            if (upperCase.equals(countryName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the same scheme as parseCountry over slotName's two names. A null input returns 1, the
     * same value a "primary" match gives, and a string that matches neither name returns 0.
     * Example: "sakray" upper-cases to "SAKRAY" and returns 2.
     */
    public static int parseType(String str) {
        int[] values = EnumValues.of(2);
        if (str == null) {
            int[] tmp2 = new int[4];
            new StateDrawable().onStateChange(tmp2);
            return 1;
        }
        String upperCase = str.toUpperCase(java.util.Locale.ROOT);
        for (int i : values) {
            String slotName = slotName(i);
            if (upperCase == null) {
                new ViewAnimator().setPivotX(Float.intBitsToFloat(-4));
                return 7;
            }
            if (upperCase.equals(slotName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns true only for item types 10, 14, 15 and 16. Every other type in 1..21 returns false
     * at once, and anything else throws. The four true cases reach the single return at the end
     * through isReference.
     */
    public static boolean isFlagged(int i) {
        boolean isReference;
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return false;
        }
        if (i == 5) {
            return false;
        }
        if (i == 6) {
            return false;
        }
        if (i == 7) {
            return false;
        }
        if (i == 8) {
            return false;
        }
        if (i == 9) {
            return false;
        }
        if (i == 10) {
            isReference = true;
        } else if (i == 11) {
            return false;
        } else {
            if (i == 12) {
                return false;
            }
            if (i == 13) {
                return false;
            }
            if (i == 14) {
                isReference = true;
            } else if (i == 15) {
                isReference = true;
            } else if (i == 16) {
                isReference = true;
            } else if (i == 17) {
                return false;
            } else {
                if (i == 18) {
                    return false;
                }
                if (i == 19) {
                    return false;
                }
                if (i == 20) {
                    return false;
                }
                if (i == 21) {
                    return false;
                }
                // No case is left past 21, so 0 and out-of-range types throw here.
                throw null;
            }
        }
        return isReference;
    }

    /**
     * Names 20 ordinals and gives the string "null" for unknown ones. Ordinals 3 and 4 reuse the
     * texts "USABLE" and "ETC", which itemTypeName gives for ordinals 1 and 3, so a name alone
     * does not show which table produced it.
     */
    public static String itemSubtypeName(int i) {
        if (i == 1) {
            return "HEALING";
        }
        if (i == 2) {
            return "UNKNOWN";
        }
        if (i == 3) {
            return "USABLE";
        }
        if (i == 4) {
            return "ETC";
        }
        if (i == 5) {
            return "WEAPON";
        }
        if (i == 6) {
            return "ARMOR";
        }
        if (i == 7) {
            return "CARD";
        }
        if (i == 8) {
            return "PETEGG";
        }
        if (i == 9) {
            return "BOW";
        }
        if (i == 10) {
            return "WEAPON_TWOHAND";
        }
        if (i == 11) {
            return "ARROWS";
        }
        if (i == 12) {
            return "DELAYCONSUME";
        }
        if (i == 13) {
            return "UNUSED1";
        }
        if (i == 14) {
            return "UNUSED2";
        }
        if (i == 15) {
            return "UNUSED3";
        }
        if (i == 16) {
            return "GUN";
        }
        if (i == 17) {
            return "BULLETS";
        }
        if (i == 18) {
            return "THROWWEAPON";
        }
        if (i == 19) {
            return "CASH";
        }
        if (i == 20) {
            return "CANNONBALL";
        }
        return "null";
    }

    /**
     * Returns i * i2 + i3 + i4 in wrapping int arithmetic. Example: (2, 3, 4, 5) gives 6 + 4 + 5 =
     * 15.
     */
    public static int multiplyAdd(int i, int i2, int i3, int i4) {
        return i * i2 + i3 + i4;
    }

    /**
     * Gives a slot for each item type 1..21. Types 3, 4, 6, 8, 10, 11 and 13 give -1; slot 0 is
     * shared by types 1, 5, 16 and 17; slot 2 is shared by types 12, 14 and 15; the remaining
     * types get a slot of their own. Other values throw, so isWeaponType checks the range first.
     */
    public static int toSlot(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return -1;
        }
        if (i == 4) {
            return -1;
        }
        if (i == 5) {
            return 0;
        }
        if (i == 6) {
            return -1;
        }
        if (i == 7) {
            return 3;
        }
        if (i == 8) {
            return -1;
        }
        if (i == 9) {
            return 4;
        }
        if (i == 10) {
            return -1;
        }
        if (i == 11) {
            return -1;
        }
        if (i == 12) {
            return 2;
        }
        if (i == 13) {
            return -1;
        }
        if (i == 14) {
            return 2;
        }
        if (i == 15) {
            return 2;
        }
        if (i == 16) {
            return 0;
        }
        if (i == 17) {
            return 0;
        }
        if (i == 18) {
            return 5;
        }
        if (i == 19) {
            return 6;
        }
        if (i == 20) {
            return 7;
        }
        if (i == 21) {
            return 8;
        }
        throw null;
    }

    /** The item types, 1..21: the ones toSlot, toIndex and isFlagged take. */
    public static int[] slotTable() {
        return EnumValues.of(21);
    }

    /** The names of the Lua value types, by type tag (luaTypeName of tag + 1). */
    public static String[] typeNames() {
        // values11() is read for the size and again on every pass of the loop, and the names land
        // in the same order as that array.
        String[] names = new String[values11().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = luaTypeName(values11()[i]);
        }
        return names;
    }

    /** Weapons are the item types that toSlot puts in slot 1, the weapon hand. */
    public static boolean isWeaponType(int type) {
        // The range test comes first because toSlot throws outside 1..21; && stops before the
        // call, so out-of-range types just give false. Type 2 is the only type toSlot puts in slot
        // 1, so isWeaponType(2) is the only true case.
        return type >= 1 && type <= 21 && toSlot(type) == 1;
    }

    /** Standing (1) and walking (2) loop; every other action plays once. */
    public static boolean isRepeatable(int action) {
        return action == 1 || action == 2;
    }

    /** The item's type as the item table gives it. */
    public static int itemTypeOf(int itemId) {
        // Reads through the static chain GameLauncher.dispatcher.imageLoader.numberFormatter on
        // every call, so it throws NullPointerException if any link is still unset.
        return GameLauncher.dispatcher.imageLoader.numberFormatter.typeFor(itemId);
    }

    /** The inventory page that lists the item (categoryOf its type): 1 usable and cards, 2 wearable (ammunition too), 3 the others. */
    public static int rarityOf(int itemId) {
        int type = itemTypeOf(itemId);
        // Type 0 is answered with 3 directly because categoryOf throws on 0; every nonzero type
        // goes through categoryOf. Example: type 3 has index 2 and lands on page 1.
        return type == 0 ? 3 : categoryOf(type);
    }

    /** The item's identified name as the item table gives it. */
    public static String nameOf(int itemId) {
        // Uses the same lookup chain as itemTypeOf, so the same setup must be in place before it
        // is called.
        return GameLauncher.dispatcher.imageLoader.numberFormatter.format(itemId, true);
    }

    /** The map property kinds that the map server sends by index. */
    public static int[] getValues() {
        // Delegates to values22, so the count 22 there sets how many property kinds the index
        // space covers.
        return values22();
    }

    /** The frame group (base) of an action, its ordinal; players and others alike. */
    public static int baseOf(int action) {
        return ArrayPool.kindOf(action);
    }

    /**
     * Returns exactly what baseOf returns for the same action; it is a second name for the same
     * lookup.
     */
    public static int pcBaseOf(int action) {
        return baseOf(action);
    }

    // The character-creation preview's facings, indexed by its facing (CharacterAdapter.selectedBody);
    // the hair lists' clicks read them under these names.

    public static int[] getHairTypes() {
        // The hair and body lists both read the same facings array through getTable, so changing
        // its count affects both at once.
        return getTable();
    }

    public static int[] bodyTypes() {
        return getTable();
    }

    /** The eight facings of the preview. */
    public static int[] values() {
        return values8c();
    }

    /**
     * The chain getTable, then values, then values8c ends in EnumValues.of(8). values8a and
     * values8b ask for the same count but are not on this path.
     */
    public static int[] getTable() {
        return values();
    }

    /** A catalogue key carries no lock, so no amount has to be typed for it. */
    public static boolean isLocked(CatalogKey key) {
        // The key argument is ignored: the answer is false for every key, null included.
        return false;
    }
}

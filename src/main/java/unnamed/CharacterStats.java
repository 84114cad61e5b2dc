package unnamed;

/**
 * Stats of one of the player's companions (homunculus, mercenary or pet) as the status packets
 * fill them in; kind and action say which companion it is.
 */
public class CharacterStats {
    public ActionKind kind;
    public ActionKind action;
    public int id;
    public int objectId;
    public int petId;
    public String characterName;
    public String hash;
    public String nameHash;

    public short hp;
    public int maxHp;
    public int sp;
    public int maxSp;
    public int hp2;
    public int maxHp2;
    public int hp3;
    public int maxHp3;
    public int mana;
    public int maxMana;
    public short atk;
    public short def;

    public int level;
    public int exp;
    public int gold;
    public int tier;
    public int rank;
    public int score;
    public int stage;
    public int mark;
    public int slot;
    public int count;
    public int delay;
    public int weight;
    public int power;
    public int itemId;
    public int skillLevel;
    /** Whether the companion's stats are complete. */
    public boolean ready;
    /** The kind value that a mercenary's stats record carries; its ActionKind is in action. */
    public int kindValue;
}

package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The player's own character: what the status, profile, inventory, party and pet screens show of
 * it, kept up to date by the packet handlers.
 */
public class ClientSession extends GameSession {

    public int playerId;
    public boolean premium;
    public String playerName;
    public int level;
    public int baseLevel;
    public int jobLevel;
    public long baseExp;
    public long baseMaxExp;
    public long jobExp;
    public long jobMaxExp;
    public int sp;
    public int maxSp;
    public int iconId;
    public boolean flag;
    public boolean active;

    /**
     * Status points left (STATUSPOINT), the cost of raising each of the six stats (USTR..ULUK),
     * the stats (STR..LUK) and what they add, and the derived values: attack (ATK1/2, first14 and
     * second14), magic attack (MATK1/2, first8 and second8), defence (DEF1/2, first17 and
     * second17), magic defence (MDEF1/2, first18 and second18), hit, critical, flee and its
     * bonus (value10, value12, value19 and bonus) and the attack delay (ASPD, rate).
     */
    public int count;
    public int threshold1;
    public int threshold2;
    public int threshold3;
    public int threshold4;
    public int threshold5;
    public int threshold6;
    public int base7;
    public int extra7;
    public int base8;
    public int extra8;
    public int base9;
    public int extra9;
    public int base10;
    public int extra10;
    public int base11;
    public int extra11;
    public int base12;
    public int extra12;
    public int first8;
    public int second8;
    public int first14;
    public int second14;
    public int first17;
    public int second17;
    public int first18;
    public int second18;
    public int value10;
    public int value12;
    public int value19;
    public int bonus;
    public int rate;

    /** The party: empty while the player is in none (its name null). */
    public SlotList slots = new SlotList();
    public ArchiveIndex archives;
    public ArchiveIndex menu;
    /** The friends. */
    public MenuHolder[] menus = new MenuHolder[0];
    /** The homunculus (header) and the mercenary (rightHeader), null while the player has none. */
    public PageHeader header;
    public PageHeader rightHeader;
    public Status status;
    public TargetInfo target;
    public PetSession petSession;
    /** The inventory: the gears by their index less 2. */
    public HashMap<Integer, Gear> gears = new HashMap<>();

    /** Status values: statN is the value of the StatType whose ordinal is N. */
    public int stat0, stat1, stat2, stat4, stat5, stat6, stat7, stat8, stat11;
    public int stat12, stat19, stat20, stat21, stat22, stat23, stat24, stat25;
    public int stat55, stat58, stat59;
    /** The player's skills, by id. */
    public ItemRegistry itemRegistry = new ItemRegistry();
    /** The status effects on the player, by their type less 1. */
    public HashMap<Integer, Gear> statusEntries = new HashMap<>();
    /** The cart's gears by index, and its item limit, weight and weight limit (0x0121). */
    public HashMap<Integer, Gear> gearById = new HashMap<>();
    public int statusA, statusB, statusC;
    /** The player's own view; UnitInteractionHandler sets it when it takes the player. */
    public UnitInteractionHandler actorView;
    public ExtraStatus extraStatus;
    /** The profile entries the server listed. */
    public LinkedList<ProfileEntry> entries = new LinkedList<>();
    /** The dialog panel now open for the player, or null. */
    public DraggableDialogPanel dialog;
    public boolean skillEnabled, skillUnlocked;
    public boolean canEdit;
    /** The ranking: the player's own score and an item waiting to be sorted. */
    public int score, pendingId;
    /** While set, a tap on the ground walks through the interaction handler. */
    public boolean locked;
    public int gearKey;
    public int mapId;
    /** The guild's emblem, by guild id (posX) and emblem id (posY). */
    public int posX, posY;
    /** The account name the player logged in with. */
    public String currentName;
    public boolean running;

    public ClientSession(CharacterData character, int id, int x, int y) {
        super(character, id, x, y);
        playerName = getSprite().name;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Ready to invite a player: in a party. */
    public boolean isReady() {
        return slots.name != null;
    }
}

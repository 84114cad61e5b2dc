package unnamed;

/**
 * The game servers that the client knows, by the name the server list gives in a server's type.
 * The name is also what the script data's records are matched against (toString). Only the
 * constants that the code names are listed; connectLogin picks another first packet for the types
 * at ordinals 1, 3, 4, 11 and 59. Of those, only 3 and 4 are tied to names: the one pair that
 * connectLogin treats alike (the login server's locker) is the pair that connectMap treats alike,
 * MOTR and MOTR_home. Nothing names the types of ordinals 1, 11 and 59 (Eden3 stands at 1 by
 * order alone).
 */
public enum ServerType {
    RushRO2,
    Eden3,
    FreeRO,
    MOTR,
    MOTR_home,
    iRO_Renewal,
    RagnarevivalCom,
    RebirthRO_Ancyker;

    /** The type with this name, or null when the client knows none by it. */
    public static ServerType fromName(String name) {
        for (ServerType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}

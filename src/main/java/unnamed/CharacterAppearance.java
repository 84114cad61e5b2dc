package unnamed;

/** The look chosen on the create-character screen, which the preview is drawn from. */
public final class CharacterAppearance {

    public static int classId;
    public static int sex;
    /** Index into GameConstants.bodyTypes(). */
    public static int bodyType;
    /** Counts from 1. */
    public static int hairStyle;
    public static int hairColor;

    private CharacterAppearance() {
    }
}

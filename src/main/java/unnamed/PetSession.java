package unnamed;

/**
 * The player's pet: its stats as the pet parameter packets set them (petId, and its two values as
 * atk and def), which a tap on it shows in its menu (UnitInteractionHandler).
 */
public final class PetSession {
    public final ClientSession session;
    public CharacterStats stats;

    public PetSession(ClientSession session) {
        this.session = session;
    }
}

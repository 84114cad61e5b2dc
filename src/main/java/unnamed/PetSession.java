package unnamed;

/** The player's pet: its stats as the pet parameter packets set them. */
public final class PetSession {
    public final ClientSession session;
    public CharacterStats stats;

    public PetSession(ClientSession session) {
        this.session = session;
    }
}

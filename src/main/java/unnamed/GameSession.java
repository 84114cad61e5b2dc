package unnamed;

/**
 * The player's own unit as the session screens see it: its tags, message archive, money and
 * weight limits. {@link ClientSession} is the full player record.
 */
public abstract class GameSession extends ActorSprite {

    public TagSet tagSet;
    /** The chat room that the player sits in, or null. */
    public TargetTag chatRoom;
    public ArchiveIndex archive;
    public int zeny;
    /** The weight that the player can carry (its carried weight is ActorSprite.weight). */
    public int maxWeight;
    public ActorSprite player;

    public GameSession(CharacterData character, int id, int x, int y) {
        super(character, id, x, y);
    }
}

package unnamed;

/** The tooltip sprite drawn with an actor. */
public final class Tooltip extends AttachedSprite {
}

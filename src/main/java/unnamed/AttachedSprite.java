package unnamed;

/**
 * A sprite drawn with an actor, such as its tooltip or depth overlay. Drawing is the renderer's,
 * which is not rebuilt; onHide marks the sprite hidden when its actor's view goes.
 */
public abstract class AttachedSprite {
    public boolean hidden;

    public void onHide() {
        hidden = true;
    }
}

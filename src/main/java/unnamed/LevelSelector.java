/*
 * Holds one chosen level; select and selectLevel store it alike.
 */
package unnamed;

/**
 * The selected level.
 */
public final class LevelSelector {
    public int level;

    public void select(int level) {
        this.level = level;
    }

    public void selectLevel(int level) {
        select(level);
    }
}

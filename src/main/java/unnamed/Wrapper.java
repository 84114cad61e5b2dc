/*
 * Holds one EmojiCompatHolder, set at construction and never reassigned.
 */
package unnamed;

public class Wrapper {
    public final EmojiCompatHolder holder;

    public Wrapper(EmojiCompatHolder holder) {
        this.holder = holder;
    }
}

package unnamed;

/** A screen shown in a fragment of the game screen, which a confirm button closes. */
public class Screen {
    public ScreenFragment fragment;
}

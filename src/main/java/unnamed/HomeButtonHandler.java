package unnamed;

/**
 * Records that the home button was clicked.
 */
public final class HomeButtonHandler {
    public boolean clicked;

    public void handleHomeClick() {
        clicked = true;
    }
}

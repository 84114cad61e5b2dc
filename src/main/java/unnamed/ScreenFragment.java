package unnamed;

/**
 * The panel that a screen shows; close dismisses it.
 */
public class ScreenFragment {
    public DraggableDialogPanel panel;

    public void close() {
        if (panel != null) {
            panel.dismiss();
        }
    }
}

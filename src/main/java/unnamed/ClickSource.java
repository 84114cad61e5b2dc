package unnamed;


import com.roworkshop.andro.rushro2.R;

/**
 * The options menu (layout option), which the game menu's Options entry opens: its buttons show
 * the in-game settings (ClickHandler4), ask to respawn (SelectionClickListener) and go back to the
 * game menu (ClickHandler2), and open the chat shortcuts and the emotion list in its place.
 */
public final class ClickSource extends DraggableDialogPanel {
    public ClickSource() {
        super(R.layout.option);
        panelView.findViewById(R.id.button1).setOnClickListener(new ClickHandler4(this));
        panelView.findViewById(R.id.button2).setOnClickListener(new SelectionClickListener(this));
        panelView.findViewById(R.id.button3).setOnClickListener(new ClickHandler2(this));
        panelView.findViewById(R.id.button4).setOnClickListener(v -> open(GameLauncher.dispatcher.imageLoader.shortcutsActivity));
        panelView.findViewById(R.id.button5).setOnClickListener(v -> open(GameLauncher.dispatcher.imageLoader.emotionScreen));
    }

    /** The menu closes and the window shows. */
    private void open(DraggableDialogPanel window) {
        dismiss();
        window.attach();
    }

    /** Before the menu closes on Back: the game menu shows again. */
    public final void prepare() {
        GameLauncher.dispatcher.imageLoader.panel.attach();
    }

    /** Before the settings show: the menu closes. */
    public final void refresh() {
        dismiss();
    }

    @Override
    public void onShow() {
        dropBelowActionButton();
    }

    @Override
    public void onDismiss() {
    }
}

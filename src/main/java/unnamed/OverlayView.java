package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.roworkshop.andro.rushro2.R;

/**
 * The NPC's buy or sell choice (the npcbuysell layout) for the NPC with this id. ModeHandler puts
 * its view on the game screen and pushes it on the back stack; Buy or Sell sends the choice to the
 * NPC (PacketBuilder 197, true for selling), and each of them, the close button and the back key
 * take it down again.
 */
public final class OverlayView extends Task2 {
    public int id;
    public final LinearLayout view;

    public OverlayView() {
        view = (LinearLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.npcbuysell);
        view.findViewById(R.id.button6).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.button1).setOnClickListener(v -> choose(false));
        view.findViewById(R.id.button2).setOnClickListener(v -> choose(true));
    }

    private void choose(boolean sell) {
        GameLauncher.dispatcher.enqueue(new PacketBuilder(id, sell, 0));
        dismiss();
    }

    @Override
    public final void dismiss() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        GameLauncher.dispatcher.imageLoader.backStack.remove(this);
    }
}

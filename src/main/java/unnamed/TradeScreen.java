package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

/**
 * The trade panel: the items and zeny that each side has put into the trade. Its action button
 * (buttonC) puts the zeny typed into the trade and confirms ("Ok"), then, once both sides have
 * confirmed, trades ("Trade"); Close asks to cancel. The confirm, trade and cancel go out as the
 * app's own ids (PacketRecord's no-field ids, types CONFIRM, TRADE and CANCEL).
 */
public final class TradeScreen extends DraggableDialogPanel implements ItemSource {
    /** The player's own items (side false) and the partner's (side true). */
    public LinkedList<ImageOwner> ownItems = new LinkedList<>();
    public LinkedList<ImageOwner> partnerItems = new LinkedList<>();
    /** The partner's and the player's own confirm buttons, and the button that concludes. */
    public View buttonA;
    public View buttonB;
    public TextView buttonC;
    /** The zeny field, and the zeny the player puts into the trade. */
    public TextView amountLabel;
    public long goldAmount;
    /** The partner's name and level, the line over the partner's items, and the last message. */
    public TextView titleText;
    public TextView subtitleText;
    public TextView messageText;
    /** The trade's step; 0 when it has just opened. */
    public int state;
    /** The zeny that the partner puts in, and the rows of the partner's and the player's own items. */
    public TextView label;
    public LinearLayout partnerList;
    public LinearLayout ownList;

    public static final int CONFIRM = 40, TRADE = 41, CANCEL = 42;

    public TradeScreen() {
        super(R.layout.trade);
        buttonA = panelView.findViewById(R.id.button1);
        buttonB = panelView.findViewById(R.id.button2);
        buttonC = (TextView) panelView.findViewById(R.id.button3);
        amountLabel = (TextView) panelView.findViewById(R.id.editText1);
        titleText = (TextView) panelView.findViewById(R.id.textView1);
        subtitleText = (TextView) panelView.findViewById(R.id.textView2);
        messageText = (TextView) panelView.findViewById(R.id.textView3);
        label = (TextView) panelView.findViewById(R.id.textView4);
        partnerList = panelView.findViewById(R.id.partner_items);
        ownList = panelView.findViewById(R.id.own_items);
        buttonC.setOnClickListener(v -> act());
        panelView.findViewById(R.id.button6).setOnClickListener(v -> GameLauncher.actionDispatcher.add(new PacketRecord(CANCEL)));
    }

    /** "Trade" trades; "Ok" puts the zeny typed in (the add of wire index 0) and confirms. */
    void act() {
        if ("Trade".contentEquals(buttonC.getText())) {
            GameLauncher.actionDispatcher.add(new PacketRecord(TRADE));
            return;
        }
        String typed = amountLabel.getText().toString();
        try {
            goldAmount = typed.isEmpty() ? 0 : Integer.parseInt(typed);
        } catch (NumberFormatException e) {
            return;
        }
        if (goldAmount > 0) {
            // TradeItemHandler takes this many zeny once the server has added them.
            GameLauncher.dispatcher.quantity = (int) goldAmount;
            GameLauncher.actionDispatcher.add(new PacketRecord(0, (int) goldAmount, 29));
        }
        GameLauncher.actionDispatcher.add(new PacketRecord(CONFIRM));
    }

    static void fill(LinearLayout list, LinkedList<ImageOwner> items) {
        list.removeAllViews();
        for (ImageOwner item : items) {
            list.addView(item.createView());
        }
    }

    /** Shows the panel (running onShow) or closes it; extra is not read. */
    public void setOpen(boolean open, Object extra) {
        if (open) {
            show(true);
        } else {
            dismiss();
        }
    }

    @Override
    public LinkedList<ImageOwner> getItems(boolean partner) {
        return partner ? partnerItems : ownItems;
    }

    public void setItems(boolean partner, LinkedList<ImageOwner> items) {
        if (partner) {
            partnerItems = items;
        } else {
            ownItems = items;
        }
        onShow();
    }

    @Override
    public void onShow() {
        fill(partnerList, partnerItems);
        fill(ownList, ownItems);
        // A tap on a partner's row shows that item's description.
        ItemClickListener14 partnerClick = new ItemClickListener14(this);
        for (int i = 0; i < partnerList.getChildCount(); i++) {
            int position = i;
            partnerList.getChildAt(i).setOnClickListener(row -> partnerClick.onItemClick(null, row, position, position));
        }
    }

    /** A closed trade leaves nothing in the panel for the next one. */
    @Override
    public void onDismiss() {
        ownItems = new LinkedList<>();
        partnerItems = new LinkedList<>();
        goldAmount = 0;
        label.setText(null);
    }
}

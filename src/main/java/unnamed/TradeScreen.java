package unnamed;

import android.view.View;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

/** The trade panel: the items each side has put into the trade, the player's own side first. */
public final class TradeScreen extends DraggableDialogPanel {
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

    public TradeScreen() {
        super(R.layout.trade);
        buttonA = panelView.findViewById(R.id.button1);
        buttonB = panelView.findViewById(R.id.button2);
        buttonC = (TextView) panelView.findViewById(R.id.button3);
        amountLabel = (TextView) panelView.findViewById(R.id.editText1);
        titleText = (TextView) panelView.findViewById(R.id.textView1);
        subtitleText = (TextView) panelView.findViewById(R.id.textView2);
        messageText = (TextView) panelView.findViewById(R.id.textView3);
    }

    /** Shows the panel (running onShow) or closes it; extra is not read. */
    public void setOpen(boolean open, Object extra) {
        if (open) {
            show(true);
        } else {
            dismiss();
        }
    }

    public LinkedList<ImageOwner> getItems(boolean partner) {
        return partner ? partnerItems : ownItems;
    }

    public void setItems(boolean partner, LinkedList<ImageOwner> items) {
        if (partner) {
            partnerItems = items;
        } else {
            ownItems = items;
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}

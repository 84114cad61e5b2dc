/*
 * Builds a barter panel from its layout and wires a shop list, a purchase list and purchase and
 * cancel buttons. setItems must run before the panel is used: it stores the mode, fills the shop
 * list, resets the purchase list to empty and attaches the panel. onDismiss later reads the stored
 * mode to pick its request, and getPurchaseAdapter gives callers the purchase list's adapter.
 */
package unnamed;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.roworkshop.andro.rushro2.R;

/**
 * Barter dialog with a shop list and a purchase list. purchaseMode decides which request onDismiss
 * sends.
 */
public final class BarterFragment extends DraggableDialogPanel
{
    public RecyclerView shopItemsView;
    public RecyclerView purchaseItemsView;
    public Button purchaseButton;
    public Button cancelButton;

    public boolean purchaseMode;

    public BarterFragment()
    {
        super(R.layout.exbarter);

        shopItemsView = (RecyclerView)panelView.findViewById(R.id.barter_shop_items);

        purchaseItemsView = (RecyclerView)panelView.findViewById(R.id.barter_purchase_items);

        purchaseButton = (Button)panelView.findViewById(R.id.barter_btn_purchase);

        cancelButton = (Button)panelView.findViewById(R.id.barter_btn_cancel);

        // Touching the panel body goes to ModeTouchListener with mode 0.
        panelView.setOnTouchListener(new ModeTouchListener(this, 0));

        // Cancel and purchase share one listener class, told apart by codes 0 and 1.
        cancelButton.setOnClickListener(new ExchangeClickListener(this, 0));

        purchaseButton.setOnClickListener(new ExchangeClickListener(this, 1));

    }

    public final void setItems(SectionTable[] items, boolean purchaseMode)
    {
        this.purchaseMode = purchaseMode;

        shopItemsView.setAdapter(new BarterListAdapter(this, items));
        // A RecyclerView shows no rows until it has a layout manager, so each list gets one
        // alongside its adapter.
        shopItemsView.setLayoutManager(new LinearLayoutManager(GameLauncher.dispatcher));

        // 구입 목록을 초기화해준다.
        purchaseItemsView.setAdapter(new BarterListAdapter(this, new SectionTable[0]));
        purchaseItemsView.setLayoutManager(new LinearLayoutManager(GameLauncher.dispatcher));

        attach();
    }

    @Override
    public final void onDismiss()
    {
        // A panel opened in purchase mode sends code 3 on dismiss; any other sends code 2.
        if (purchaseMode)
        {
            GameLauncher.actionDispatcher.dispatch(new ResourceLoader(3, null));
        }
        else
        {
            GameLauncher.actionDispatcher.dispatch(new ResourceLoader(2, null));
        }
    }

    @Override
    public final void onShow()
    {
        centerInParent();
    }

    public final BarterListAdapter getPurchaseAdapter()
    {
        // The cast holds once setItems has installed a BarterListAdapter; before that the
        // RecyclerView has no adapter and this returns null.
        return (BarterListAdapter)purchaseItemsView.getAdapter();
    }

}

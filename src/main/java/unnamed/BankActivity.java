package unnamed;

import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/** The bank panel: an amount field and an OK button that sends the amount. */
public final class BankActivity extends DraggableDialogPanel {
    public final EditText amountField;
    /** The balance in the bank, and the zeny in hand, as the bank packets report them. */
    public final TextView label;
    public final TextView subLabel;

    public BankActivity() {
        super(R.layout.bank);
        label = new TextView(GameLauncher.dispatcher);
        subLabel = new TextView(GameLauncher.dispatcher);
        ((ViewGroup) panelView).addView(label);
        ((ViewGroup) panelView).addView(subLabel);
        amountField = new EditText(GameLauncher.dispatcher);
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button ok = new Button(GameLauncher.dispatcher);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ParseClickListener(this));
        ((ViewGroup) panelView).addView(amountField);
        ((ViewGroup) panelView).addView(ok);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    public void execute() {
        dismiss();
    }
}

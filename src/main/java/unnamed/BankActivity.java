package unnamed;

import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/**
 * The bank panel: the balance, the zeny in hand, an amount field, Deposit (ParseClickListener) and
 * Withdraw. Opening it asks the bank for the balance.
 */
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
        ok.setText(R.string.btn_deposit);
        ok.setOnClickListener(new ParseClickListener(this));
        Button withdraw = new Button(GameLauncher.dispatcher);
        withdraw.setText(R.string.btn_withdraw);
        withdraw.setOnClickListener(v -> {
            try {
                GameLauncher.dispatcher.enqueue(new PacketRecord(Integer.parseInt(amountField.getText().toString()), WITHDRAW));
            } catch (NumberFormatException ignored) {
                // Empty or non-numeric text sends nothing, as Deposit.
            }
        });
        ((ViewGroup) panelView).addView(amountField);
        ((ViewGroup) panelView).addView(ok);
        ((ViewGroup) panelView).addView(withdraw);
    }

    /** PacketRecord types of the app's own: a withdrawal (amount), and the balance asked on opening. */
    public static final int WITHDRAW = 6, BALANCE = 7;

    @Override
    public void onShow() {
        GameLauncher.dispatcher.enqueue(new PacketRecord(BALANCE));
    }

    @Override
    public void onDismiss() {
    }

    public void execute() {
        dismiss();
    }
}

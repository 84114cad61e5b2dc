/*
 * Decodes a packet that carries an id and a name, then asks the user a yes/no question about it.
 * decode reads the int id and the string and, unless z is set, hands both to showConfirm.
 * showConfirm builds the text and shows an AlertDialog whose Yes, No and cancel listeners each
 * receive the same id.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;


import java.nio.ByteBuffer;

public final class ConfirmDialogPacket extends OpcodePacket {
    @Override // unnamed.OpcodePacket
    public final void decode(ByteBuffer byteBuffer, int i, boolean z, int i2) {
        // The opcode is set before the null check, so it is recorded even when nothing is read.
        this.opcode = 710;
        if (byteBuffer == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
        }
        int i3 = byteBuffer.getInt();
        String readString = StringTable.readString(byteBuffer, 24, 3);
        // With z set, the fields are still consumed, which keeps the buffer position correct, but
        // no dialog appears.
        if (z) {
            return;
        }
        showConfirm(i3, readString);
    }

    public static void showConfirm(int i, String str) {
        // The message is the name in parentheses followed by string 95 from the table; for
        // example, the name Guild gives "(Guild) " followed by that text.
        StringBuilder sbBuildMessage = EnumLookupUtils.appendThree("(", str, ") ");
        StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
        if (strings == null) {
            new ExecutionHelper().release();
            return;
        }
        String string = strings.getString(95);
        if (sbBuildMessage == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStarted(activity);
            return;
        }
        sbBuildMessage.append(string);
        if (sbBuildMessage == null) {
            new StringTable().getString(2);
            return;
        }
        String string2 = sbBuildMessage.toString();
        // The dispatcher serves as the dialog's context, and the title is set to null, so only the
        // message shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
        if (builder == null) {
            InputFilter[] filters = new InputFilter[1];
            new TextFilterCompat().apply(filters);
            return;
        }
        AlertDialog.Builder titled = builder.setTitle(null);
        if (titled == null) {
            new UnitOverlayController().reset();
            return;
        }
        AlertDialog.Builder withMessage = titled.setMessage(string2);
        PositiveListener positiveListener = new PositiveListener(i);
        if (withMessage == null) {
            new VectorGroup().setPivotX(Float.intBitsToFloat(0xfffffffd));
            return;
        }
        AlertDialog.Builder withPositive = withMessage.setPositiveButton("Yes", positiveListener);
        ItemClickListener11 negativeListener = new ItemClickListener11(i);
        if (withPositive == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        AlertDialog.Builder withNegative = withPositive.setNegativeButton("No", negativeListener);
        CancelDialogListener cancelListener = new CancelDialogListener(i);
        if (withNegative == null) {
            LayoutState2 layoutState = new LayoutState2();
            new LinearLayoutManager()._͗̽̃(layoutState);
            return;
        }
        AlertDialog.Builder withCancel = withNegative.setOnCancelListener(cancelListener);
        if (withCancel == null) {
            new TintedDrawable().refreshState();
            return;
        }
        withCancel.show();
    }
}

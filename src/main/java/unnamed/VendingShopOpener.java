/*
 * Reads a count of item records after a leading int, turns each into a Gear with its price and
 * cart key, and switches the vending screen to a read-only shop view listing them with a toast.
 * When header is set, the records are consumed but the screen is left alone. A bad record or a
 * missing view, table or label ends the handler early, and some steps may already have run by
 * then.
 */
package unnamed;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.ByteBuffer;

public final class VendingShopOpener extends OpcodePacket {
	@Override
	public final void handle(ByteBuffer buffer, int count, boolean header, int extraLen) {
		opcode = 0x136;
		if (buffer == null) {
			new VectorGroupNode().getScaleX();
			return;
		}
		// The leading int is skipped unread.
		buffer.getInt();
		// Rejects a negative count and any count above the bytes left.
		if (count < 0 || count > buffer.remaining()) {
			return;
		}
		HeaderRecord2[] headers = new HeaderRecord2[count];

		for (int i = 0; i < count; i++) {
			headers[i] = new HeaderRecord2(buffer);
		}
		
		if (header) {
			return;
		}
		Gear[] list = new Gear[count];
		int[] spos = new int[count];
		int[] bonus = new int[count];
		for (int i = 0; i < count; i++) {
			HeaderRecord2 p = headers[i];
			// flags indexes the slot table; an out-of-range value stops before any screen change.
			if (p.flags < 0 || p.flags >= GameConstants.slotTable().length) {
				return;
			}
			boolean isIdentified = p.typeA != 0;
			boolean isBroken = p.typeB != 0;
			list[i] = new Gear(p.index, p.y, p.typeC, GameConstants.slotTable()[p.flags], isIdentified, isBroken, false, 0, 0, 0, p.reader, 0, p.section);
			spos[i] = headers[i].id;
			// A record is price (id), cart index (x), amount (y), type, item id (index), identified,
			// damaged, refine and cards; the cart keys its items by the index minus 2.
			bonus[i] = headers[i].x - 2;
		}
		VendingActivity vendingActivity = GameLauncher.dispatcher.imageLoader.vendingActivity;
		// Set before the view checks, so it stays set even if a later check returns early.
		vendingActivity.readOnly = true;
		View panel = vendingActivity.submitButton;
		if (panel == null) {
			new InputFilterTarget().applyFilters(new InputFilter[6]);
			return;
		}
		panel.setVisibility(View.INVISIBLE);
		View nameEdit = vendingActivity.inputEdit;
		if (nameEdit == null) {
			new VectorGroupNode().getScaleX();
			return;
		}
		nameEdit.setVisibility(View.INVISIBLE);
		TextView lab = vendingActivity.titleView;
		StringBuilder builder = new StringBuilder();
		StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
		if (strings == null) {
			new VectorPathNode().getStrokeColor();
			return;
		}
		builder.append(strings.getString(227));
		builder.append(" : ");
		// The name is read after the field is hidden; hiding keeps its text.
		builder.append(vendingActivity.inputEdit.getText());
		String text = builder.toString();
		if (lab == null) {
			new StatefulDrawable().jumpToCurrentState();
			return;
		}
		lab.setText(text);
		vendingActivity.fillEmptyRows(0);
		vendingActivity.fillEmptyRows(count);
		// Each row gets the gear, its cart key, its amount and its price.
		for (int i = 0; i < count; i++) {
			ImageOwner imageOwner = new ImageOwner(list[i], bonus[i]);
			vendingActivity.addItem(imageOwner, list[i].count, spos[i]);
		}
		Toast.makeText(GameLauncher.dispatcher, "You have successfully opened a vending shop! ^^", Toast.LENGTH_LONG).show();
	}
}

/*
 * Letter-composition panel. The constructor binds the layout's fields, five item slots and their
 * click listeners, and the update methods rebuild the tax and weight captions from the current
 * state. A caption turns red when the tax exceeds the player's zeny or the weight exceeds 2000.
 * showTarget locks the recipient once a character is chosen, and onDismiss empties the letter and
 * unlocks the field. After a reset, -1 in itemIds and null in items mark an empty slot.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.Arrays;

public final class LetterWriteScreen extends DraggableDialogPanel
{
	public EditText toField1;
	public Button   searchButton ;
	public EditText titleField;
	public EditText bodyField;
	public EditText zenyField;
	public TextView taxView;
	public TextView weightView;
	public TextView charInfoView;
	
	public ColorStateList defaultTextColor;
	
	public  Button          sendButton     ;
	/**
	 * The four slot arrays are indexed together by slot number 0 to 4, and the loops use
	 * itemImages.length to index all of them.
	 */
	public ImageView[]     itemImages = new ImageView[5];
	public TextView[]      itemLabels = new TextView [5];
	public int[]           itemIds    = new int      [5];
	public Gear[]          items      = new Gear     [5];
	
	/**
	 * Read by updateTax, and set back to 0 by resetFields.
	 */
	public long       zenyAmount;
	public int        selectedIndex;
	public NpcInputDialog npcDialog;
	public NpcInputDialog targetDialog;
	public ImageView zenyIcon;
	
	public LetterWriteScreen()
	{
		super(R.layout.rodex_letter_write);

		toField1    = (EditText) panelView.findViewById(R.id.editTextTo);
		searchButton = (Button) panelView.findViewById(R.id.button1);
		titleField  = (EditText) panelView.findViewById(R.id.editTextTitle);
		bodyField   = (EditText) panelView.findViewById(R.id.editTextBody);

		                  itemImages     [0] = (ImageView) panelView.findViewById(R.id.imageViewItem1);
		                  itemImages     [1] = (ImageView) panelView.findViewById(R.id.imageViewItem2);
		                  itemImages     [2] = (ImageView) panelView.findViewById(R.id.imageViewItem3);
		                  itemImages     [3] = (ImageView) panelView.findViewById(R.id.imageViewItem4);
		                  itemImages     [4] = (ImageView) panelView.findViewById(R.id.imageViewItem5);
		                  itemLabels     [0] = (TextView ) panelView.findViewById(R.id.textViewItem1);
		                  itemLabels     [1] = (TextView ) panelView.findViewById(R.id.textViewItem2);
		                  itemLabels     [2] = (TextView ) panelView.findViewById(R.id.textViewItem3);
		                  itemLabels     [3] = (TextView ) panelView.findViewById(R.id.textViewItem4);
		                  itemLabels     [4] = (TextView ) panelView.findViewById(R.id.textViewItem5);
		zenyIcon   = (ImageView) panelView.findViewById(R.id.imageViewZeny);
		zenyField   = (EditText) panelView.findViewById(R.id.editTextZeny);
		taxView     = (TextView) panelView.findViewById(R.id.textViewTax);
		weightView  = (TextView) panelView.findViewById(R.id.textViewWeight);
		charInfoView= (TextView) panelView.findViewById(R.id.textViewDstCharInfo);
		
		// The icon path joins the texture prefix, the configured texture data path and the icon's
		// relative file path.
		GameLauncher.dispatcher.imageLoader.load(zenyIcon,
				EnumLookupUtils.concat3(EnumLookupUtils.createBuilder("data\\texture\\").toString(),
						GameLauncher.settings.paths.textures.root.dataPath,
						"\\basic_interface\\rodexsystem\\renewal\\icon_zeny.bmp"),
				null,
				null);
		 
		// One listener serves both the icon and the amount field, so tapping either starts the
		// same zeny handling.
		ZenyDialogClickListener zezelistener = new ZenyDialogClickListener(this);
		zenyIcon  .setOnClickListener(zezelistener);
		zenyField  .setOnClickListener(zezelistener);
		
		// Captured before any red colouring is applied, so updateTax and updateWeight can restore
		// the layout's original colours.
		defaultTextColor = taxView.getTextColors();
		sendButton = (Button) panelView.findViewById(R.id.buttonSend);
		                              // Marks every slot as holding no item id.
		                              Arrays.fill(itemIds, -1);

		                  		searchButton.setOnClickListener(new SearchClickListener(this));
		
		sendButton   .setOnClickListener(new SendClickListener(this));
		                   	// One listener is shared by all five slots, and each slot starts with
		                   	// no image and a hidden label.
		                   	SlotClickListener lstnr = new SlotClickListener(this);
		for (int i = 0; i < itemImages.length; ++i)
		{
			itemImages[i].setOnClickListener(lstnr);
			itemImages[i].setImageBitmap(null);
			itemLabels[i].setVisibility(View.INVISIBLE);
		}
	}

	// 2% of the sent zeny plus a flat fee for every attached item
	public final void updateTax ()
	{
		// Integer division truncates, so 49 zeny adds nothing; 100000 zeny with two items gives
		// 2000 + 2 × 2500 = 7000 Z.
		long tax = zenyAmount / 50;
		for (int i = 0; i < items.length; ++i)
		  if (items [i] != null) tax += 2500;

		taxView.setText(EnumLookupUtils.createBuilder("Tax: ").
				append(DigestHolder.format(tax)).
				append (" Z").
				toString ());
		// Only a tax strictly above the player's zeny turns red; a tax equal to the limit keeps
		// the default colour.
		if (tax > GameLauncher.dispatcher.session.zeny)
			taxView.setTextColor(Color.RED);
		else
			taxView.setTextColor(defaultTextColor);
	}

	public final void updateWeight (int newWeight)
	{
		// String 1993 of the loaded strings is used as a format that receives the current weight
		// and then the 2000 cap.
		String weightCaption = 
				String.format(GameLauncher.dispatcher.imageLoader.strings.getString(1993), newWeight, 2000);
		weightView.setText(weightCaption);

		// Only a weight strictly above 2000 turns red; a weight of exactly 2000 keeps the default
		// colour.
		if (newWeight > 2000)
			weightView.setTextColor(Color.RED);
		else
			weightView.setTextColor(defaultTextColor);
	}

	@Override public final void onShow()
	{
		// Queues a packet record built with 14 each time the panel is shown, then refreshes the
		// profile view from the session.
		GameLauncher.dispatcher.add(new PacketRecord (14));
		GameLauncher.dispatcher.imageLoader.profileView.bindSession(GameLauncher.dispatcher.session);
	}

	@Override public final void onDismiss()
	{
		// Clears the letter before re-enabling the recipient field, which undoes the lock that
		// showTarget applied.
		resetFields ();
		
		toField1.setEnabled(true);
		searchButton.setVisibility(View.VISIBLE);
		charInfoView.setVisibility(View.INVISIBLE);
	}

	/** Empties the letter: recipient, title, body, zeny and the attached items. */
	public final void resetFields ()
	{
		toField1.setText(null);
		titleField.setText(null);
		bodyField.setText(null);
		zenyField.setText(null);
		zenyAmount = 0;
		Arrays.fill(itemIds, -1);
		Arrays.fill(items, null);
		for (int i = 0; i < itemImages.length; ++i)
		{
			itemImages[i].setImageBitmap(null);
			itemLabels[i].setVisibility(View.INVISIBLE);
		}
		// With zeny at 0 and no items, this resets the caption to a tax of 0 in the default
		// colour, unless the session's zeny is negative.
		updateTax();
	}

	public final void showTarget(int selectedIndex, int itemId, int blvl, String charName)
	{
		this.selectedIndex = selectedIndex;
		// Replaces the search button with the character info line. The recipient is filled in only
		// when a name is given, but the field is disabled either way until onDismiss.
		searchButton.setVisibility(View.INVISIBLE);
		charInfoView.setVisibility(View.VISIBLE);
		// For example, blvl 99 gives "Lv99 " followed by the name looked up for itemId.
		charInfoView.setText(new StringBuilder().append("Lv").
				                     append(blvl).
				                     append(" ").
									append(GameConstants.nameOf(itemId)).
				                     toString());
		if (charName != null)
		toField1.setText(charName);
		toField1.setEnabled(false);
	}	
}

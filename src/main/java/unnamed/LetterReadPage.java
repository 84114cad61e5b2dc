/*
 * Shows one received letter in a draggable panel. The constructor binds the sender, title, body,
 * five item slots and a zeny field from the layout, loads the zeny icon and attaches click
 * listeners. showLetter finds the letter's record by mail id among the rows of a pager page's
 * list, stores the record, zeny and gears, and fills the text views. It then refreshes the item
 * slots and the zeny field and redraws the panel. reloadData reapplies the stored gears and zeny
 * on every show, so a later show restores the last letter's attachments.
 */
package unnamed;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class LetterReadPage extends DraggableDialogPanel
{
	/**
	 * Record of the last letter that showLetter matched; it stays null until a mail id has matched
	 * a row.
	 */
	public RecordData record;
	public EditText editFrom, editTitle;
	public TextView textBody;
	public ImageView[] itemIcons;
	public TextView[] itemTexts;
	public ImageView zenyIcon;
	public EditText editZeny;
	public Button button;
	
	/**
	 * The attachments and zeny of the last letter shown, kept so that onShow can restore them.
	 * gears stays null until showLetter or updateItems sets it.
	 */
	public Gear[] gears;
	public long zeny;
	
	public LetterReadPage()
	{
		super(R.layout.rodex_letter_read);
		
		// These are five slots, matching the five icon ids and five text ids bound below.
		// updateItems walks these arrays, so their length caps how many gears are displayed.
		itemIcons = new ImageView[5];
		itemTexts = new TextView[5];
		
		editFrom = (EditText) panelView.findViewById(R.id.editTextFrom);
		editTitle = (EditText) panelView.findViewById(R.id.editTextTitle);
		textBody = (TextView) panelView.findViewById(R.id.textViewBody);
		
		itemIcons[0] = (ImageView) panelView.findViewById(R.id.imageView1);
		itemIcons[1] = (ImageView) panelView.findViewById(R.id.imageView2);
		itemIcons[2] = (ImageView) panelView.findViewById(R.id.imageView3);
		itemIcons[3] = (ImageView) panelView.findViewById(R.id.imageView4);
		itemIcons[4] = (ImageView) panelView.findViewById(R.id.imageView5);
		itemTexts[0] = (TextView) panelView.findViewById(R.id.textViewItem1);
		itemTexts[1] = (TextView) panelView.findViewById(R.id.textViewItem2);
		itemTexts[2] = (TextView) panelView.findViewById(R.id.textViewItem3);
		itemTexts[3] = (TextView) panelView.findViewById(R.id.textViewItem4);
		itemTexts[4] = (TextView) panelView.findViewById(R.id.textViewItem5);
		
		zenyIcon = (ImageView) panelView.findViewById(R.id.imageViewZeny);
		editZeny = (EditText) panelView.findViewById(R.id.editTextZeny);
		
		button = (Button) panelView.findViewById(R.id.button1);
		
		// The icon path is built from the data texture prefix, then the texture root's data path
		// from settings, then the rodex zeny bitmap name.
		GameLauncher.dispatcher.imageLoader.load(zenyIcon, ArrayPool.combine(EnumLookupUtils.createBuilder("data\\texture\\") ,GameLauncher.settings.paths.textures.root.dataPath, "\\basic_interface\\rodexsystem\\renewal\\icon_zeny.bmp"), null, null);
		
		button.setOnClickListener(new BuyClickListener(this));
		
		// A single listener instance serves all five item icons, and a second one serves both the
		// zeny icon and the zeny field.
		IconClickListener l1 = new IconClickListener(this);
		for(ImageView i : itemIcons)
			i.setOnClickListener(l1);
		
		ClickListener l2 = new ClickListener(this);
		zenyIcon.setOnClickListener(l2);
		editZeny.setOnClickListener(l2);
	}
	
	/**
	 * The page argument selects the pager page whose list holds the mailbox rows, and mailId is
	 * compared with each row's record key.
	 */
	public final void showLetter(int page, long mailId, String body, long zeny, Gear[] gears)
	{
		PagerActivity pa = GameLauncher.dispatcher.imageLoader.pagerActivity;
		if(pa == null)
		{
			UnitOverlayController u = new UnitOverlayController();
			u.destroy();
			return;
		}
		
		ListView l = pa.getPage(page).listView;
		if(l == null)
		{
			ViewAnimator v = new ViewAnimator();
			v.getTranslateY();
			return;
		}
			
		// The adapter is cast to ItemArray and its items to ListRow[], so the list must use that
		// adapter holding rows of that type; otherwise a ClassCastException is thrown.
		ItemArray a = (ItemArray) l.getAdapter();
		RecordData rec = null;
		// Linear scan; the first row whose record key equals mailId wins.
		for(ListRow i : (ListRow[])a.items)
		{
			if(i.record.key == mailId)
			{
				rec = i.record;
				break;
			}
		}
		
		// If no row matches, the panel keeps its previous record, zeny and gears, and nothing is
		// redrawn.
		if(rec == null)
			return;
		
		// The state is stored before the views are filled, so reloadData can later reapply this
		// letter's zeny and gears.
		this.record = rec;
		this.zeny = zeny;
		this.gears = gears;
		
		if(editFrom == null)
		{
			Bundle b = new Bundle();
			new InstanceStateHolder().onSaveInstanceState(b);
			return;
		}
		editFrom.setText(rec.from);
		if(editTitle == null)
		{
			Object o = new Object();
			new ValueHolder<>().setValue(o);
			return;
		}
		editTitle.setText(rec.title);
		if(textBody == null)
		{
			new PaintHelper().setStrokeWidth(4e-45F);
			return;
		}
		textBody.setText(body);
		
		// The item slots and zeny are refreshed only after the three text fields are set, and the
		// panel is invalidated last.
		updateItems(gears);
		
		updateZeny(zeny);
		
		updateViews();
	}
	
	/**
	 * Slot i is filled from gears[i] for each index below gears.length, and the remaining slots
	 * are cleared. For example, two gears fill slots 0 and 1 and blank slots 2 to 4. Gears beyond
	 * the fifth are never shown, and a null array throws at gears.length.
	 */
	public final void updateItems(Gear[] gears)
	{
		this.gears = gears;
		
		for(int i = 0; i < itemIcons.length; i++)
		{
			if( i < gears.length)
			{
				ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
				if(loader == null)
				{
					Activity act = new Activity();
					new LifecycleTracker().onActivityPreStopped(act);
					return;
				}
				loader.loadGear(itemIcons[i], gears[i], false);
				// A count label appears only for stacks larger than one. A single item hides the
				// label with INVISIBLE, which keeps its layout space.
				if(gears[i].count > 1)
				{
					if(itemTexts[i] == null)
					{
						new ViewAnimator().getTranslateX();
						return;
					}
					itemTexts[i].setVisibility(View.VISIBLE);
					itemTexts[i].setText(String.valueOf(gears[i].count));
				}
				else
				{
					itemTexts[i].setVisibility(View.INVISIBLE);
				}
			}
			else
			{
				if(itemIcons[i] == null)
				{
					new PaintHelper().getStrokeWidth();
					return;
				}
				// For an empty slot, clearing the bitmap and hiding the count removes any gear
				// that was shown there before.
				itemIcons[i].setImageBitmap(null);
				if(itemTexts[i] == null)
				{
					new ViewAnimator().setPivotY(Float.MIN_VALUE);
					return;
				}
				itemTexts[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * The amount is formatted by DigestHolder.format and given a " Z" suffix, then the zeny icon
	 * is styled by whether the amount is positive.
	 */
	public final void updateZeny(long zeny)
	{
		this.zeny = zeny;
		
		String text = new StringBuilder().append(DigestHolder.format(zeny)).append(" Z").toString();
		if(editZeny == null)
		{
			QueuedEvent e = new QueuedEvent();
			new EventQueue().post(e);
			return;
		}
		editZeny.setText(text);
		// A zero or negative amount greys the icon. For example, 0 gives a saturation-0 filter at
		// alpha 128, while 1500 clears the filter and restores alpha 255.
		boolean enable = (zeny > 0);
		if(enable)
		{
			if(this.zenyIcon == null)
			{
				new VectorIcon().getRootAlpha();
				return;
			}
			this.zenyIcon.setColorFilter(null);
			this.zenyIcon.setAlpha(255);
		}
		else
		{
			final ColorMatrix matrix = new ColorMatrix();
			// A saturation of 0 maps every colour to its grey level.
			matrix.setSaturation(0);
			final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			if(this.zenyIcon == null)
			{
				InputFilter[] filters = new InputFilter[5];
				new FilterHost().applyFilters(filters);
				return;
			}
			this.zenyIcon.setColorFilter(filter);
			this.zenyIcon.setAlpha(128);
		}
	}
	
	/** Redraws the panel once the letter's fields are in place. */
	public final void updateViews()
	{
		panelView.invalidate();
	}

	/** Puts the letter's stored gears and zeny back into their views. */
	public final void reloadData()
	{
		// gears is null until a letter has been shown, and zeny starts at 0, so the first show
		// displays 0 Z with a grey icon and leaves the slots untouched.
		if(gears != null)
			updateItems(gears);
		updateZeny(zeny);
	}

	/**
	 * This runs on every show, so the slots and zeny field are rebuilt from the stored fields
	 * rather than read back from the views.
	 */
	@Override
	public final void onShow()
	{
		this.reloadData();
	}
	
	@Override
	public final void onDismiss()
	{
		//donothing
	}
}

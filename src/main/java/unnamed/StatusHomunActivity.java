/*
 * Fills a draggable dialog with level, job level, six stats, intimacy, HP, SP and other values
 * read from the session's page header and its stats object. Field initializers and the constructor
 * look up the views inside panelView. updateStats must then run to fill the views and attach the
 * button click listeners, and it passes the same stats object to the matching actor view if one is
 * found. onShow and onDismiss switch a shared status image between two icons.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class StatusHomunActivity extends DraggableDialogPanel {
	
	
	/**
	 * Java runs these initializers after the superclass constructor, so panelView is already set
	 * when findViewById is called.
	 */
	public TextView text1 = panelView.findViewById(R.id.textView7);
	public TextView text2 = panelView.findViewById(R.id.textView8);
	public TextView text3 = panelView.findViewById(R.id.textView9);
	public TextView text4 = panelView.findViewById(R.id.textView10);
	public TextView text5 = panelView.findViewById(R.id.textView11);
	public TextView text6 = panelView.findViewById(R.id.textView12);
	public TextView text7 = panelView.findViewById(R.id.textView15);
	public TextView text8 = panelView.findViewById(R.id.textView16);
	public TextView textLevel = panelView.findViewById(R.id.textViewlvl);
	public TextView text9 = panelView.findViewById(R.id.textView20);
	public TextView text10 = panelView.findViewById(R.id.TextView02);
	public TextView text11 = panelView.findViewById(R.id.textView25);
	public TextView text12 = panelView.findViewById(R.id.TextView04);
	public TextView textIntimacy = panelView.findViewById(R.id.textViewintimacy);
	public EditText nameEdit = panelView.findViewById(R.id.editText1);

	public Button renameButton = panelView.findViewById(R.id.buttonrename);
	public Button deleteButton = panelView.findViewById(R.id.buttondel);
	public Button skillButton = panelView.findViewById(R.id.buttonskill);
	public Button feedButton = panelView.findViewById(R.id.buttonfeed);

	public ProgressBar hungerBar;
	public ProgressBar hpBar;
	public ProgressBar spBar;


	/**
	 * Values are read fresh from the session header on every call, so calling it again refreshes
	 * the display. Each call also attaches new listener instances to the buttons.
	 */
	public final void updateStats()
	{
		PageHeader ph = GameLauncher.dispatcher.session.header;
		CharacterStats hd = ph.stats;

		if (ph== null || hd == null) return;

		text1.setText(String.valueOf(ph.level));
		text2.setText(String.valueOf(ph.jobLevel));

		text3.setText(String.valueOf(ph.strength));
		text4.setText(String.valueOf(ph.agility));
		text5.setText(String.valueOf(ph.vitality));
		text6.setText(String.valueOf(ph.intellect));
		text7.setText(String.valueOf(ph.dex));
		text8.setText(String.valueOf(ph.luck));

		textLevel.setText(String.valueOf(hd.level));

		// The builder holds only the current value and a slash; setTextFrom gets the maximum and
		// the target view separately.
		EnumLookupUtils.setTextFrom(new StringBuilder().append(ph.intimacy).append("/"), ph.intimacyMax, text11);
		EnumLookupUtils.setTextFrom(new StringBuilder().append(hd.hp).append("/"), hd.maxHp, text10);
		// The max is set before the progress so the progress is measured against the new maximum;
		// for example, hp 80 with maxHp 100 fills 80% of the bar.
		hpBar.setMax(hd.maxHp);
		hpBar.setProgress(hd.hp);
		EnumLookupUtils.setTextFrom(new StringBuilder().append(hd.sp).append("/"), hd.maxSp, text9);
		spBar.setMax(hd.maxSp);
		spBar.setProgress(hd.sp);
		// This bar uses a fixed maximum of 100 and is filled from the exp value.
		hungerBar.setMax(100);
		hungerBar.setProgress (hd.exp);
		text12.setText(String.valueOf(hd.exp));

		// The item name is looked up by hd.itemId through the shared image loader.
		textIntimacy.setText(GameLauncher.dispatcher.imageLoader.getItemName(hd.itemId));

		// When sex is 1 the name field is locked and rename hidden; the else branch restores
		// the text input type but not the text color.
		if (ph.direction == 1) {
			renameButton.setVisibility(View.INVISIBLE);
			nameEdit.setEnabled(false);
			nameEdit.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			nameEdit.setTextColor(Color.WHITE);
		} else {
			renameButton.setVisibility(View.VISIBLE);
			nameEdit.setEnabled(true);
			nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		}

		nameEdit.setText(hd.characterName);


		// renaming is only wired up while the skill button is shown
		if (skillButton.getVisibility() != View.INVISIBLE){
			// A skill button set to GONE also passes this check. When the check fails, any
			// listener attached by an earlier call stays in place.
			renameButton.setOnClickListener(new InputClickListener(this));
		}
		deleteButton.setOnClickListener(new ShowMessageClickListener(this));
		
		skillButton.setOnClickListener(new SkillClickListener(this));
		
		feedButton.setOnClickListener(new FeedClickListener(this));

		// skillLevel is used as the lookup key for the actor. If no actor is found, its bars and
		// counter are left unchanged.
		ActorView actor = GameLauncher.selection.getActorView(hd.skillLevel);
		if( actor != null ) {
			actor.updateSecondaryBar(hd);
			actor.updateSecondary(hd);
			actor.updateCounter(hd);
		}

	}

	
	public StatusHomunActivity() {
		// The layout id is passed to the superclass, and the bar lookups below run after it
		// returns.
		super(R.layout.statushomun);

		hpBar = panelView.findViewById(R.id.HPbar);
		hungerBar = panelView.findViewById(R.id.Hungerbar);
		ProgressBar expBar = panelView.findViewById(R.id.EXPbar);
		spBar = panelView.findViewById(R.id.SPbar);

	}

	
	/**
	 * Index 0 is the icon shown while the dialog is closed; statusIcons needs at least two entries
	 * for these two methods.
	 */
	@Override public final void onDismiss() {
		ImageView imageView = GameLauncher.dispatcher.imageLoader.getImageView();
		Bitmap idleImage = GameLauncher.dispatcher.imageLoader.statusIcons[0];
		imageView.setImageBitmap(idleImage);
	}
	
	@Override public final void onShow() {
		ImageView imageView = GameLauncher.dispatcher.imageLoader.getImageView();
		Bitmap activeImage = GameLauncher.dispatcher.imageLoader.statusIcons[1];
		imageView.setImageBitmap(activeImage);
	}
}

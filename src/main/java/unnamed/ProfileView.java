/*
 * A draggable panel that shows a character's stats from a ClientSession. Each update method writes
 * the full panel's views and the matching views of a compact ProfileMiniFragment, so both stay in
 * step. bindSession runs every update at once. Showing the panel dismisses the mini profile and
 * moves the action button below it; refreshProfile swaps back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.text.NumberFormat;

public final class ProfileView extends DraggableDialogPanel {
	/**
	 * These initializers run after the superclass constructor, so panelView must already hold the
	 * inflated R.layout.profile by then.
	 */
	public TextView    nameView   = (TextView) panelView.findViewById(R.id.textview_name);
	public TextView    zenyView   = (TextView) panelView.findViewById(R.id.textview_zeny);
	public TextView    jlvView    = (TextView) panelView.findViewById(R.id.textview_jlv);
	public TextView    spView     = (TextView) panelView.findViewById(R.id.textview_sp);
	public TextView    hpView     = (TextView) panelView.findViewById(R.id.textview_hp);
	public TextView    classView  = (TextView) panelView.findViewById(R.id.textview_class);
	public TextView    lvView     = (TextView) panelView.findViewById(R.id.textview_lv);
	public TextView    weightView = (TextView) panelView.findViewById(R.id.textview_weight);
	public ProgressBar hpBar      = (ProgressBar) panelView.findViewById(R.id.progressBar1);
	public ProgressBar spBar      = (ProgressBar) panelView.findViewById(R.id.progressBar2);
	public ProgressBar jobBar     = (ProgressBar) panelView.findViewById(R.id.progressBar3);
	public ProgressBar baseBar    = (ProgressBar) panelView.findViewById(R.id.progressBar4);

	public ProfileView() {
		super(R.layout.profile);
	}

	@Override
	public final void onShow() {
		// Only one of the two profile views is meant to be up: showing this panel removes the mini
		// one, and refreshProfile does the reverse.
		miniProfile.dismiss();

		// Place the header view below this panel
		View                        top    = GameLauncher.dispatcher.imageLoader.actionButton;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top.getLayoutParams();

		// The button's existing params are changed in place and set back so it lays out again; its
		// params must be RelativeLayout ones or the cast fails.
		params.addRule(RelativeLayout.BELOW, panelView.getId());
		GameLauncher.dispatcher.imageLoader.actionButton.setLayoutParams(params);
	}

	public ProfileMiniFragment miniProfile = new ProfileMiniFragment();

	@Override
	public final void onDismiss() {
		Bitmap[] images = GameLauncher.dispatcher.imageLoader.profileIcons;
		// On dismiss the profile image view goes back to the first of the loader's profile icons.
		Bitmap   image  = images[0];

		((ImageView) GameLauncher.dispatcher.findViewById(R.id.imageview_profile)).setImageBitmap(image);
	}

	public final void refreshProfile() {
		dismiss();
		miniProfile.attach();
	}

	public final void bindZeny(final ClientSession player) {
		updateZeny(player.zeny);
	}

	public final void updateJob(final ClientSession player) {
		final Difficulty job = Difficulty.fromCode(player.classId);
		// A class code with no Difficulty match shows as its number, e.g. code 4001 shows "4001".
		final String jobName = job == null ? String.valueOf(player.classId) : job.toString();

		classView.setText(jobName);
	}

	public final void updateZeny(final int zeny) {
		// Uses the default locale's grouping, e.g. 1234567 becomes "1,234,567 Z" in an English
		// locale; the mini view's hpText gets the same text.
		final String string = NumberFormat.getInstance().format(zeny);

		zenyView.setText(new StringBuilder().append(string).append(" Z").toString());
		miniProfile.hpText.setText(string + " Z");
	}

	public final void updateBaseLevel(final ClientSession player) {
		EnumLookupUtils.setTextFrom(EnumLookupUtils.createBuilder("Base Lv. "), player.baseLevel, lvView);
		EnumLookupUtils.setTextFrom(EnumLookupUtils.createBuilder("Lv"), player.baseLevel, miniProfile.nameText);
	}

	public final void updateJobLevel(ClientSession player) {
		EnumLookupUtils.setTextFrom(EnumLookupUtils.createBuilder("Job Lv. "), player.jobLevel, jlvView);
		EnumLookupUtils.setTextFrom(EnumLookupUtils.createBuilder("JLv"), player.jobLevel, miniProfile.jobText);
	}

	public final void updateBaseExp(final ClientSession player) {
		// A max below 1 hides both bars, which also keeps the division below from dividing by
		// zero.
		if (player.baseMaxExp < 1) {
			baseBar.setVisibility(View.INVISIBLE);
			miniProfile.hpBar.setVisibility(View.INVISIBLE);
		} else {
			baseBar.setVisibility(View.VISIBLE);
			miniProfile.hpBar.setVisibility(View.VISIBLE);

			baseBar.setMax(100);
			// Progress is a percentage: baseExp 250 of baseMaxExp 1000 gives 250 * 100 / 1000 =
			// 25.
			baseBar.setProgress((int) (player.baseExp * 100 / player.baseMaxExp));

			// The mini bar copies the main bar's scale and value, so both read on the same 0 to
			// 100 range.
			miniProfile.hpBar.setMax(baseBar.getMax());
			miniProfile.hpBar.setProgress(baseBar.getProgress());
		}
	}

	public final void updateWeight(final ClientSession player) {
		// Weights are shown divided by ten with integer truncation, e.g. 12345 shows as 1234.
		int weight    = player.weight / 10;
		int maxWeight = player.maxWeight / 10;

		String fullWeightString = EnumLookupUtils.createBuilder("Weight : ").append(weight).append(" / ").append(maxWeight).toString();

		weightView.setText(fullWeightString);

		StringBuilder shortWeight    = EnumLookupUtils.createBuilder("W: ").append(AmountText.format(player.weight / 10));
		String        shortMaxWeight = AmountText.format(player.maxWeight / 10);

		shortWeight.append(" / ").append(shortMaxWeight);

		// This local shadows the weightView field; it is the mini profile's expText, which gets
		// the short form.
		final TextView weightView = miniProfile.expText;

		weightView.setText(shortWeight.toString());
	}

	public final void updateHp(final ClientSession paramL) {
		StringBuilder builder = EnumLookupUtils.createBuilder("");
		// Text reads "hp / maxHp", while the bar uses the raw values, so maxHp sets its scale.
		EnumLookupUtils.setTextFrom(builder.append(paramL.hp).append(" / "), paramL.maxHp, hpView);
		hpBar.setMax(paramL.maxHp);
		hpBar.setProgress(paramL.hp);
	}

	public final void updateJobExp(final ClientSession player) {
		if (player.jobMaxExp < 1) {
			jobBar.setVisibility(View.INVISIBLE);
			miniProfile.spBar.setVisibility(View.INVISIBLE);
		} else {
			jobBar.setVisibility(View.VISIBLE);
			miniProfile.spBar.setVisibility(View.VISIBLE);

			jobBar.setMax(100);
			jobBar.setProgress((int) (player.jobExp * 100 / player.jobMaxExp));

			miniProfile.spBar.setMax(jobBar.getMax());
			miniProfile.spBar.setProgress(jobBar.getProgress());
		}
	}

	/** Shows every value of the session. */
	public final void bindSession(final ClientSession player) {
		// Uses updateZeny with the zeny field directly, which matches what bindZeny does.
		updateBaseLevel(player);
		updateJobLevel(player);
		updateBaseExp(player);
		updateJobExp(player);
		updateHp(player);
		updateSp(player);
		updateJob(player);
		updateZeny(player.zeny);
		updateWeight(player);
	}

	public final void updateSp(final ClientSession paramL) {
		StringBuilder builder = EnumLookupUtils.createBuilder("");
		// Same pattern as updateHp: text "sp / maxSp" and a bar on the raw values.
		EnumLookupUtils.setTextFrom(builder.append(paramL.sp).append(" / "), paramL.maxSp, spView);
		spBar.setMax(paramL.maxSp);
		spBar.setProgress(paramL.sp);
	}
}

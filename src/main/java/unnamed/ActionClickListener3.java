/*
 * Click handler that attaches the given ability activity and then dismisses the panel held by the
 * dispatcher's image loader.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
	
	public ActionClickListener3(AbilityActivity ability) {
		this.ability = ability;
	}

	@Override
	public void onClick(View v) {
		ability.attach();
		GameLauncher.dispatcher.imageLoader.panel.dismiss();
	}
	
	public final AbilityActivity ability;

}

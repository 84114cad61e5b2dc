/*
 * Toggles the in-game settings screen held by the given turn object on each click: it attaches the
 * screen when detached and dismisses it when attached.
 */
package unnamed;

import android.view.View;

public final class ClickToggleListener implements View.OnClickListener
{
	public final ImageLoader2 turn;
	
	
	public ClickToggleListener(ImageLoader2 turn)
	{
		this.turn = turn;
	}
	
	@Override
	public void onClick(View v)
	{
		// With no screen present, the click is only reported and nothing is toggled.
		if (turn.inGameSettingsScreen == null)
		{
			new ErrorReporter2().reportClick();
			return;
		}
		
		if (turn.inGameSettingsScreen.isAttached() == false)
		{
			if (turn.inGameSettingsScreen == null)
			{
				new FallbackRunnable().run();
				return;
			}
			turn.inGameSettingsScreen.attach();
		}
		else
		{
			if (turn.inGameSettingsScreen == null)
			{
				new ViewHelper().getScaleY();
				return;
			}
			turn.inGameSettingsScreen.dismiss();
		}
	}
}

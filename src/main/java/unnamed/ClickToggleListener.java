package unnamed;

import android.view.View;

public final class ClickToggleListener implements View.OnClickListener
{
	public final Turn turn;
	
	
	public ClickToggleListener(Turn turn)
	{
		this.turn = turn;
	}
	
	/**
	 * Starts the fragment when it is not ready and stops it otherwise. With no fragment it only
	 * reports the click.
	 */
	@Override
	public void onClick(View v)
	{
		if (turn.fragment == null)
		{
			new ErrorReporter2().reportClick();
			return;
		}
		
		if (turn.fragment.isReady() == false)
		{
			if (turn.fragment == null)
			{
				new FallbackRunnable().run();
				return;
			}
			turn.fragment.start();
		}
		else
		{
			if (turn.fragment == null)
			{
				new ViewHelper().getScaleY();
				return;
			}
			turn.fragment.stop();
		}
	}
}

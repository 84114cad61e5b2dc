package unnamed;

/**
 * A Transition that starts the player on start and stops it on stop.
 */
public final class PlayerWrapper extends Transition
{
 
    public final Player player;
	
    @Override
    public final void start()
	{
		Player current = this.player;
		if(current == null)
		{
			new StateDrawable().mutate();
			return;
		}
		current.start();
	}

  @Override
  public final void stop()
  {
	  Player current = this.player;
	  if(current == null)
	  {
		  new ErrorReporter2().release();
		  return;
	  }
	  current.stop();
  }
  
  public PlayerWrapper(Player player) {
    this.player = player;
  }
}

/*
 * Transition whose start and stop calls are passed straight on to the ClientSession given at
 * construction, so the session follows the transition's lifecycle.
 */
package unnamed;

public final class PlayerWrapper extends Transition
{
 
    public final ClientSession player;
	
    @Override
    public final void start()
	{
		ClientSession current = this.player;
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
	  ClientSession current = this.player;
	  if(current == null)
	  {
		  new ErrorReporter2().release();
		  return;
	  }
	  current.stop();
  }
  
  public PlayerWrapper(ClientSession player) {
    this.player = player;
  }
}

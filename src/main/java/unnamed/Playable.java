/*
 * Interface for objects that can be started with play and checked with isPlaying.
 */
package unnamed;

public abstract interface Playable
{
  public abstract boolean isPlaying();

  public abstract void play();
}

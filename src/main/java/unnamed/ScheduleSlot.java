/*
 * Mutable holder pairing a Difficulty with start and end tick values.
 */
package unnamed;

public final class ScheduleSlot {
  public Difficulty difficulty;
  public int startTick;
  public int endTick;
}

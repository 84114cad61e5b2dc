package unnamed;

/** Something shown on a unit for a while; set stopped to end it. */
public class TimedEffect {
    public boolean stopped;
}

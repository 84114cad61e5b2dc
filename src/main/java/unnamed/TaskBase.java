package unnamed;

/** A piece of work that is posted to run later. */
public abstract class TaskBase implements Runnable {
}

package unnamed;

/** A step counter that moves forward, back to the start, or to its end. */
public final class StateMachine {
    public int state;
    public boolean finished;

    public void advance() {
        state++;
    }

    public void rewind() {
        state = 0;
        finished = false;
    }

    public void finish() {
        finished = true;
    }
}

/*
 * Path of direction codes stored in an int array. Its weight adds 1.4 for each odd code and 1.0
 * for each even code, stopping at count or at the first -1.
 */
package unnamed;

public final class WeightedPath {
    public int count;
    public int capacity;
    public Object data;
    /** The step that the walk is at. */
    public int index;

    public WeightedPath() {
        data = new int[32];
    }

    public WeightedPath(int count, int capacity, PathData data) {
        this.count = count;
        this.capacity = capacity;
        this.data = data;
    }

    /**
     * For the codes 0, 1, 2 followed by -1, the weight is 1.0 + 1.4 + 1.0 = 3.4.
     */
    public final double weight() {
        double result = 0.0;
        for (int i = 0; i < count; i++) {
            int dir = ((int[]) data)[i];
            if (dir == -1) {
                break;
            }
            result += ((dir & 1) != 0 ? 1.4 : 1.0);
        }
        return result;
    }
}

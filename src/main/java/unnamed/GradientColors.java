/*
 * Pairs gradient colours with their stop positions in two parallel arrays of equal length. The
 * two- and three-colour constructors space the stops evenly from 0 to 1. The list constructor
 * copies both lists index by index.
 */
package unnamed;

import java.util.List;

public final class GradientColors {
    public final int[] colors;
    public final float[] positions;

    public GradientColors(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.positions = new float[]{0.0f, 1.0f};
    }

    public GradientColors(int startColor, int midColor, int endColor) {
        this.colors = new int[]{startColor, midColor, endColor};
        this.positions = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The array length comes from colorList alone. positionList needs at least that many entries
     * or get throws, and a null element fails when it is unboxed.
     */
    public GradientColors(List<Integer> colorList, List<Float> positionList) {
        int size = colorList.size();
        this.colors = new int[size];
        this.positions = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = colorList.get(i);
            this.positions[i] = positionList.get(i);
        }
    }
}

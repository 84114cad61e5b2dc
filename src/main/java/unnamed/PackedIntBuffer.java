/*
 * Holds an int array with a start offset and a maximum value, and derives from maxValue how many
 * base-4 digits a value needs. It then hands itself to a new TreeNode, while pos, buffer and size
 * keep their default values.
 */
package unnamed;

public final class PackedIntBuffer
{
    public int start;
    public int digits;
    public int[] values;
    public int pos;
    public int[] buffer;
    public TreeNode tree;
    public int size;
    public int maxValue;

    public PackedIntBuffer(final int[] values, final int start, final int maxValue)
    {
        this.start = start;
        this.values = values;
        this.maxValue = maxValue;
        // cnt starts one above the digit count; the decrement below removes that extra one.
        int cnt = 1;

        // Count the base-4 digits of maxValue, kept between 2 and 8
        int remaining = this.maxValue;
        if (remaining != 0)
        {
            do
            {
                ++cnt;
                remaining /= 4;
            }
            while (remaining != 0);
        }

        // For maxValue 20 the loop leaves cnt at 4, which becomes 3 digits (20 is 110 in base 4);
        // 0 and 3 end at 1 and are raised to 2.
        this.digits = cnt;
        int current = this.digits;
        if (current > 1)
        {
            this.digits = current - 1;
        }

        current = this.digits;
        if (current <= 8)
        {
            if (current < 2)
            {
                this.digits = 2;
            }
        }
        else
        {
            this.digits = 8;
        }

        // Every field set here is assigned before this is passed on, so the node sees the clamped
        // digits.
        this.tree = new TreeNode(this);
    }
}

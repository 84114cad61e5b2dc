/*
 * Immutable pair of ints compared by value: two pairs are equal only when both first and second
 * match, and the hash follows that equality.
 */
package unnamed;

import java.util.Objects;

public final class IntPair
{
    public final int first, second;

    public IntPair(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof IntPair))
        {
            return false;
        }
        IntPair integerPair = (IntPair) obj;
        // Example: comparing (1,2) with (1,3) sets a2, so r is true and equals returns false.
        boolean a1 = this.first != integerPair.first,
                a2 = this.second != integerPair.second,
                r = a1 || a2;
        return !r;
    }

    @Override
    public final int hashCode()
    {
        return Objects.hash(this.first, this.second);
    }
}

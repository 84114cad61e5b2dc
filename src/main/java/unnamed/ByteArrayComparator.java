/*
 * Orders byte arrays by length first and, among arrays of equal length, by the first byte that
 * differs, compared as signed values.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator
implements   Comparator<byte[]>
{
    @Override public final int compare(byte[] l, byte[] r)
    {
        // Example: {5} sorts before {0, 0} because it is shorter, and {-1} sorts before {1}
        // because bytes are signed.
        if (l.length == r.length)
        {  //Lexicographic ordering
            for (int i = 0;i < l.length;++i)
                if (l[i] != r[i])
                    return l[i] - r[i];
            return 0;
        }
        else
            return l.length - r.length;
    }
}

/*
 * Construction throws if the parser is null, checking it 256 times, and leaves count at 0.
 */
package unnamed;

import java.util.Objects;

public final class WarmupCounter {

    public int count = 0;

    public WarmupCounter(ChunkParser parser, long difference) {
        long count = 0x0L;
        while(count < 256) {
            Objects.requireNonNull(parser);
            count += 1;
            difference = 0L;
        }

        // The loop always runs, so difference is 0 here and each remainder is 0.
        long remainder20 = difference % 20L;
        long remainder30 = difference % 30L;
        long remainder50 = difference % 50L;
    }
}

/*
 * Checks that LittleEndianInputStream reads the four bytes 0x44, 0x33, 0x22, 0x11 as 0x11223344,
 * lowest byte first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class StreamsTest {
    @Test
    public void readsLittleEndianInts() throws Exception {
        LittleEndianInputStream in = new LittleEndianInputStream(new ByteArrayInputStream(new byte[] {0x44, 0x33, 0x22, 0x11}));
        assertEquals(0x11223344, in.readLittleEndianInt());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;

/** The app's own readers read the placeholder client folder that stubs/clientdata makes. */
public class ClientDataTest {
    private static Path data;

    @BeforeClass
    public static void makeFolder() throws Exception {
        Path base = Files.createTempDirectory("clientdata");
        ProcessBuilder make = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/clientdata/MakeClientData.java", base.toString()).inheritIO();
        assertEquals(0, make.start().waitFor());
        data = base.resolve("local").resolve("data");
    }

    /** The file of this name below data; found by listing, whatever the JVM's path encoding. */
    private static byte[] read(String name) throws Exception {
        try (Stream<Path> files = Files.walk(data)) {
            return Files.readAllBytes(files.filter(p -> p.getFileName().toString().equals(name)).findFirst().get());
        }
    }

    @Test
    public void tgaDecoderReadsTheLoginBackground() throws Exception {
        BufferState image = TgaDecoder.read(new ByteArrayInputStream(read("bg_login.tga")));
        assertEquals(160, image.width);
        assertEquals(120, image.height);
        assertEquals(32, image.bitsPerPixel);
        assertEquals(160 * 120 * 4, image.pixels.length);
        // Stored blue, green, red, alpha; the decoder hands on red, green, blue, alpha.
        assertEquals(0x1e, image.pixels[0] & 0xff);
        assertEquals(0x2a, image.pixels[1] & 0xff);
        assertEquals(0x3c, image.pixels[2] & 0xff);
        assertEquals(0xff, image.pixels[3] & 0xff);
    }
}

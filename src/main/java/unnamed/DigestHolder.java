package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text, byte and number helpers shared by the packet and file readers. Text is decoded and
 * encoded by an encoding number: 1 the data files' names and tables (Korean), 2 plain Latin-1
 * (file magics, account fields), 3 the server's texts (a Windows code page, chosen by log at
 * connect), 4 UTF-8. Reading digest first loads the class and its charsets.
 */
public final class DigestHolder {

    /** The hash algorithm of digest. */
    public enum Algorithm {
        MD5
    }

    public static final Algorithm DIGEST_TYPE = Algorithm.MD5;
    public static final MessageDigest digest;
    /** Hex digit values by character: '0'-'9', 'a'-'f' and 'A'-'F'. */
    public static final byte[] hexTbl = new byte[128];

    private static final Charset KOREAN = Charset.forName("EUC-KR");
    /** The server's text charset; windows-1252 until log names another. */
    private static Charset textCharset = Charset.forName("windows-1252");

    static {
        try {
            digest = MessageDigest.getInstance(DIGEST_TYPE.name());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 10; i++) {
            hexTbl['0' + i] = (byte) i;
        }
        for (int i = 0; i < 6; i++) {
            hexTbl['a' + i] = (byte) (10 + i);
            hexTbl['A' + i] = (byte) (10 + i);
        }
    }

    private DigestHolder() {
    }

    private static Charset charset(int encoding) {
        switch (encoding) {
            case 1:
                return KOREAN;
            case 2:
                return StandardCharsets.ISO_8859_1;
            case 4:
                return StandardCharsets.UTF_8;
            default:
                return textCharset;
        }
    }

    // ---- text ----

    /** The first length bytes as text, up to the first zero byte. */
    public static String decode(byte[] bytes, int length, int encoding) {
        int end = 0;
        while (end < length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, charset(encoding));
    }

    public static String readString(byte[] bytes, int length, int encoding) {
        return decode(bytes, length, encoding);
    }

    public static String decodeText(byte[] bytes, int length, int encoding) {
        return decode(bytes, length, encoding);
    }

    public static String toText(byte[] bytes, int length, int encoding) {
        return decode(bytes, length, encoding);
    }

    public static String decodeString(byte[] bytes, int length, int encoding) {
        return decode(bytes, length, encoding);
    }

    /** The text's bytes, with a closing zero byte when terminated is set. */
    public static byte[] encode(String text, int encoding, boolean terminated) {
        byte[] bytes = text.getBytes(charset(encoding));
        return terminated ? Arrays.copyOf(bytes, bytes.length + 1) : bytes;
    }

    /** A null text gives no bytes. */
    public static byte[] encodeOptional(String text, int encoding, boolean terminated) {
        return text == null ? new byte[0] : encode(text, encoding, terminated);
    }

    /** The text's bytes in a field of exactly size bytes, cut or padded with zeros. */
    public static byte[] encode(String text, int encoding, int size) {
        return Arrays.copyOf(text.getBytes(charset(encoding)), size);
    }

    public static byte[] encodeFixed(String text, int encoding, int size) {
        return encode(text, encoding, size);
    }

    /** Server text with its closing zero byte. */
    public static byte[] toBytes(String text) {
        return encode(text, 3, true);
    }

    /** Splits on sep; keepEmpty keeps the trailing empty pieces too. */
    public static String[] split(String text, boolean keepEmpty, String sep) {
        return text.split(Pattern.quote(sep), keepEmpty ? -1 : 0);
    }

    /** Compares count bytes of a from offset with the start of b, as memcmp does. */
    public static int compare(byte[] a, int offset, byte[] b, int count) {
        for (int i = 0; i < count; i++) {
            int d = (a[offset + i] & 0xff) - (b[i] & 0xff);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // ---- hashes and hex ----

    /** The lower-case hex MD5 of the data. */
    public static String digest(byte[] data) {
        byte[] sum;
        synchronized (digest) {
            sum = digest.digest(data);
        }
        StringBuilder hex = new StringBuilder(sum.length * 2);
        for (byte b : sum) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /** "2b0a" gives {0x2b, 0x0a}. */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (hexTbl[hex.charAt(2 * i)] << 4 | hexTbl[hex.charAt(2 * i + 1)]);
        }
        return bytes;
    }

    // ---- numbers ----

    /** 1234567 gives "1,234,567". */
    public static String format(long value) {
        return String.format(Locale.US, "%,d", value);
    }

    public static String formatZeny(long value) {
        return format(value);
    }

    public static String formatInt(long value) {
        return format(value);
    }

    public static String formatNumber(long value) {
        return format(value);
    }

    public static String formatSize(long value) {
        return format(value);
    }

    public static String formatBytes(long value) {
        return format(value);
    }

    /** A server tick, an unsigned 32-bit millisecond count. */
    public static long toMillis(int tick) {
        return tick & 0xffffffffL;
    }

    // ---- files and log ----

    public static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        }
    }

    /** Makes the folders that the file at path goes in. */
    public static void write(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }

    /** Logs the server's code page ("windows-936") and takes it for the server's texts. */
    public static void log(String charsetName) {
        Log.i("AndRO", charsetName);
        if (Charset.isSupported(charsetName)) {
            textCharset = Charset.forName(charsetName);
        }
    }

    public static void logLine(String line) {
        Log.i("AndRO", line);
    }
}

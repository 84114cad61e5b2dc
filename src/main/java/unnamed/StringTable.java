package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.roworkshop.andro.rushro2.R;

import java.lang.reflect.Array;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.PriorityQueue;

import org.keplerproject.luajava.LuaState;

/**
 * The client's message table (data\messages.txt, a file name of the app's own: one message per line, each ending in '#',
 * numbered from 0), together with the small shared helpers the rest of the client reaches
 * through this class: little-endian byte reading and writing, direction tables, ground path
 * search, colour and array helpers, device facts and Lua table access (the Lua helpers hold the
 * StringTable.class lock, as their callers do).
 */
public class StringTable {
    public static final String PATH = "data\\messages.txt";

    private final HashMap<Integer, String> messages = new HashMap<>();

    // ---- the message table ----

    /** Reads the message table from the client folder; a missing file leaves it empty. */
    public void load() {
        byte[] data;
        try {
            data = new AssetSource().read(PATH);
        } catch (ResourceException e) {
            return;
        }
        String text = DigestHolder.decode(data, data.length, 3);
        String[] parts = text.split("#", -1);
        synchronized (messages) {
            // The piece after the last '#' is not a message.
            for (int i = 0; i < parts.length - 1; i++) {
                messages.put(i, parts[i].replaceFirst("^[\\r\\n]+", ""));
            }
        }
    }

    public void reload() {
        clear();
        load();
    }

    public void refresh() {
        reload();
    }

    public void loadRange(int count) {
        load();
    }

    public void clear() {
        synchronized (messages) {
            messages.clear();
        }
    }

    public void reset() {
        clear();
    }

    /** The message with this id, or fallback when there is none. */
    public String getOr(int id, String fallback) {
        synchronized (messages) {
            String message = messages.get(id);
            return message != null ? message : fallback;
        }
    }

    /** The message with this id, or "" when there is none. */
    public String get(int id) {
        return getOr(id, "");
    }

    public String getString(int id) {
        return get(id);
    }

    public String lookup(int id) {
        return get(id);
    }

    public String get(int id, String fallback) {
        return getOr(id, fallback);
    }

    public String getString(int id, String fallback) {
        return getOr(id, fallback);
    }

    public String format(int id, String fallback) {
        return getOr(id, fallback);
    }

    // The table keeps no other state: these calls have nothing to do.

    public void report() {
    }

    public void reportError(int code) {
    }

    public void reportError() {
    }

    public void log(int code) {
    }

    public void fail() {
    }

    public void onDetach() {
    }

    public void sync() {
    }

    public void flush() {
    }

    public void trim() {
    }

    public void select(int id) {
    }

    public void setMode(int mode) {
    }

    public void setSize(int size) {
    }

    public void setCount(int count) {
    }

    public void reserve(int count) {
    }

    public int getSystemSearchId() {
        return 0;
    }

    // ---- directions ----

    /**
     * Cell steps for the eight directions, counter-clockwise from north (0 = +y, 2 = -x, 4 = -y,
     * 6 = +x); odd directions are the diagonals. The z tables are the y steps for world space,
     * where the map's y runs along -z.
     */
    public static final int[] xOffsets = {0, -1, -1, -1, 0, 1, 1, 1};
    public static final int[] yOffsets = {1, 1, 0, -1, -1, -1, 0, 1};
    public static final int[] zOffsets = yOffsets;
    public static final int[] OFFSETS_X = xOffsets;
    public static final int[] OFFSETS_Z = yOffsets;
    public static final int[] stepX = xOffsets;
    public static final int[] stepY = yOffsets;
    public static final short[] dx = {0, -1, -1, -1, 0, 1, 1, 1};
    public static final short[] dy = {1, 1, 0, -1, -1, -1, 0, 1};

    /** Whether a cell dx/dy away lies within range (the larger of the two distances counts). */
    public static boolean inRange(int dx, int dy, int range) {
        return Math.max(Math.abs(dx), Math.abs(dy)) <= range;
    }

    public static boolean canWalk(int dx, int dy, int range) {
        return inRange(dx, dy, range);
    }

    // ---- ground paths ----

    /** Cells a search may step outside the box spanned by start and goal. */
    private static final int SEARCH_MARGIN = 16;

    /** Whether a path from x0/y0 to x1/y1 exists; path, when given, receives it. */
    public static boolean canMove(WeightedPath path, int x0, int y0, int x1, int y1, boolean direct,
                                  GroundAttributeTable ground) {
        return tryMove(path, x0, y0, x1, y1, direct, ground);
    }

    /**
     * Finds the shortest walk from x0/y0 to x1/y1 (a straight step costs 10, a diagonal 14 and
     * needs both cells beside it free). With direct, only the straight walk towards the goal is
     * tried. The path gets the directions of its steps in data (ended by -1) and their number in
     * count. False when the start or goal cell is blocked or no walk exists.
     */
    public static boolean tryMove(WeightedPath path, int x0, int y0, int x1, int y1, boolean direct,
                                  GroundAttributeTable ground) {
        if (ground == null || !walkable(ground, x0, y0) || !walkable(ground, x1, y1)) {
            return false;
        }
        int[] steps = direct ? directWalk(ground, x0, y0, x1, y1) : search(ground, x0, y0, x1, y1);
        if (steps == null) {
            return false;
        }
        if (path != null) {
            int[] data = new int[Math.max(32, steps.length + 1)];
            Arrays.fill(data, -1);
            System.arraycopy(steps, 0, data, 0, steps.length);
            path.data = data;
            path.count = steps.length;
            path.capacity = data.length;
        }
        return true;
    }

    /** The walkable ground types (0, 2, 3, 4 and 6) are the ones canWalk accepts with strict 1. */
    private static boolean walkable(GroundAttributeTable ground, int x, int y) {
        return x >= 0 && y >= 0 && x < ground.width && y < ground.height && ground.canWalk(x, y, 1);
    }

    private static boolean canStep(GroundAttributeTable ground, int x, int y, int direction) {
        int nx = x + xOffsets[direction];
        int ny = y + yOffsets[direction];
        if (!walkable(ground, nx, ny)) {
            return false;
        }
        return (direction & 1) == 0 || walkable(ground, nx, y) && walkable(ground, x, ny);
    }

    private static int directionTo(int dx, int dy) {
        for (int i = 0; i < 8; i++) {
            if (xOffsets[i] == Integer.signum(dx) && yOffsets[i] == Integer.signum(dy)) {
                return i;
            }
        }
        return -1;
    }

    private static int[] directWalk(GroundAttributeTable ground, int x, int y, int x1, int y1) {
        int[] steps = new int[Math.max(Math.abs(x1 - x), Math.abs(y1 - y))];
        for (int i = 0; i < steps.length; i++) {
            int direction = directionTo(x1 - x, y1 - y);
            if (!canStep(ground, x, y, direction)) {
                return null;
            }
            steps[i] = direction;
            x += xOffsets[direction];
            y += yOffsets[direction];
        }
        return steps;
    }

    private static int[] search(GroundAttributeTable ground, int x0, int y0, int x1, int y1) {
        int left = Math.max(0, Math.min(x0, x1) - SEARCH_MARGIN);
        int bottom = Math.max(0, Math.min(y0, y1) - SEARCH_MARGIN);
        int width = Math.min(ground.width, Math.max(x0, x1) + SEARCH_MARGIN + 1) - left;
        int height = Math.min(ground.height, Math.max(y0, y1) + SEARCH_MARGIN + 1) - bottom;
        int[] cost = new int[width * height];
        int[] from = new int[width * height];
        Arrays.fill(cost, Integer.MAX_VALUE);
        int start = (x0 - left) + (y0 - bottom) * width;
        int goal = (x1 - left) + (y1 - bottom) * width;
        cost[start] = 0;
        from[start] = -1;
        // Entries are {estimate, cost, cell}; stale ones are skipped when taken.
        PriorityQueue<int[]> open = new PriorityQueue<>((a, b) -> a[0] != b[0] ? a[0] - b[0] : b[1] - a[1]);
        open.add(new int[]{estimate(x0, y0, x1, y1), 0, start});
        while (!open.isEmpty()) {
            int[] node = open.poll();
            int cell = node[2];
            if (node[1] != cost[cell]) {
                continue;
            }
            if (cell == goal) {
                break;
            }
            int x = left + cell % width;
            int y = bottom + cell / width;
            for (int direction = 0; direction < 8; direction++) {
                int nx = x + xOffsets[direction];
                int ny = y + yOffsets[direction];
                if (nx < left || ny < bottom || nx >= left + width || ny >= bottom + height
                        || !canStep(ground, x, y, direction)) {
                    continue;
                }
                int next = (nx - left) + (ny - bottom) * width;
                int nextCost = node[1] + ((direction & 1) != 0 ? 14 : 10);
                if (nextCost < cost[next]) {
                    cost[next] = nextCost;
                    from[next] = direction;
                    open.add(new int[]{nextCost + estimate(nx, ny, x1, y1), nextCost, next});
                }
            }
        }
        if (cost[goal] == Integer.MAX_VALUE) {
            return null;
        }
        java.util.ArrayList<Integer> reversed = new java.util.ArrayList<>();
        for (int cell = goal; cell != start; ) {
            int direction = from[cell];
            reversed.add(direction);
            int x = left + cell % width - xOffsets[direction];
            int y = bottom + cell / width - yOffsets[direction];
            cell = (x - left) + (y - bottom) * width;
        }
        Collections.reverse(reversed);
        int[] steps = new int[reversed.size()];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = reversed.get(i);
        }
        return steps;
    }

    /** The cost of the best walk over free ground. */
    private static int estimate(int x0, int y0, int x1, int y1) {
        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        return 10 * Math.max(dx, dy) + 4 * Math.min(dx, dy);
    }

    // ---- little-endian bytes ----

    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16
                | (bytes[offset + 3] & 0xff) << 24;
    }

    public static int get(byte[] bytes, int offset) {
        return readInt(bytes, offset);
    }

    public static long readUnsignedInt(byte[] bytes) {
        return readInt(bytes, 0) & 0xffffffffL;
    }

    public static short readShort(byte[] bytes, int offset) {
        return (short) ((bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8);
    }

    /** Clears the four bytes of the int at offset. */
    public static void writeInt(byte[] bytes, int offset) {
        Arrays.fill(bytes, offset, offset + 4, (byte) 0);
    }

    /** Clears the two bytes of the short at offset. */
    public static void writeShort(byte[] bytes, int offset) {
        Arrays.fill(bytes, offset, offset + 2, (byte) 0);
    }

    /** The int whose bytes, lowest first, are b0 to b3. */
    public static int packBytes(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xff) | (b1 & 0xff) << 8 | (b2 & 0xff) << 16 | (b3 & 0xff) << 24;
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    // ---- buffers ----

    /** A fixed-size text field: length bytes, cut at the first zero, in the given encoding. */
    public static String readString(ByteBuffer buffer, int length, int encoding) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return DigestHolder.decode(bytes, end, encoding);
    }

    public static void readBlock(ByteBuffer buffer, int length, int encoding) {
        skip(buffer, length);
    }

    /** count shorts (an item's four card slots are read this way). */
    public static short[] readBytes(ByteBuffer buffer, int count) {
        return readShorts(buffer, count);
    }

    public static short[] readShorts(ByteBuffer buffer, int count) {
        short[] values = new short[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.getShort();
        }
        return values;
    }

    public static int[] readInts(ByteBuffer buffer, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.getInt();
        }
        return values;
    }

    public static int[] readIntArray(ByteBuffer buffer, int count) {
        return readInts(buffer, count);
    }

    public static float[] readFloats(ByteBuffer buffer, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.getFloat();
        }
        return values;
    }

    /** count characters of one byte each. */
    public static char[] read(ByteBuffer buffer, int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (buffer.get() & 0xff);
        }
        return chars;
    }

    public static char[] readChars(ByteBuffer buffer, int count) {
        return read(buffer, count);
    }

    /** Writes each character as one byte, the counterpart of read. */
    public static void put(ByteBuffer buffer, char[] chars) {
        for (char c : chars) {
            buffer.put((byte) c);
        }
    }

    public static void write(ByteBuffer buffer, char[] chars) {
        put(buffer, chars);
    }

    public static void skip(ByteBuffer buffer, int count) {
        buffer.position(buffer.position() + count);
    }

    /** Skips count bytes; the last argument (an encoding or width) does not change the count. */
    public static void skip(ByteBuffer buffer, int count, int unused) {
        skip(buffer, count);
    }

    public static void skipBytes(ByteBuffer buffer, int count) {
        skip(buffer, count);
    }

    public static void skipBytes(ByteBuffer buffer, int count, int encoding) {
        skip(buffer, count);
    }

    /** Skips count int fields. */
    public static void skipFields(ByteBuffer buffer, int count) {
        skip(buffer, count * 4);
    }

    // ---- arrays ----

    /** An int array capacity of at least need, sized so that its bytes fill an allocation well. */
    public static int arraySize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /** The index of value in the first size sorted entries, or ~insertionPoint. */
    public static int binarySearchInts(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    public static <T> T[] appendOption(T[] array, T item) {
        T[] longer = Arrays.copyOf(array, array.length + 1);
        longer[array.length] = item;
        return longer;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] removeAt(T[] array, int index) {
        T[] shorter = (T[]) Array.newInstance(array.getClass().getComponentType(), array.length - 1);
        System.arraycopy(array, 0, shorter, 0, index);
        System.arraycopy(array, index + 1, shorter, index, array.length - index - 1);
        return shorter;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // ---- checks ----

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    // ---- colours ----

    /** The colour of red, green, blue and alpha components 0-255. */
    public static int argb(int red, int green, int blue, int alpha) {
        return Color.argb(alpha, red, green, blue);
    }

    /** The D65 white point in XYZ. */
    public static final float[] WHITE_RGB = {95.047f, 100.0f, 108.883f};

    /** XYZ to CAM16 cone responses. */
    public static final float[][] MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** The relative luminance Y (0-100) of the mid-grey L* 50 background. */
    public static float nextFloat() {
        double lightness = 50.0;
        double cube = (lightness + 16.0) / 116.0;
        return (float) (cube * cube * cube * 100.0);
    }

    // ---- resources ----

    /** appcompat's background attributes: background, backgroundTint, backgroundTintMode. */
    public static final int[] styleable = R.styleable.ViewBackgroundHelper;
    /** appcompat's image attributes: src, srcCompat, tint, tintMode. */
    public static final int[] attrs = R.styleable.AppCompatImageView;
    public static final int[] TOOLBAR_ATTRS = R.styleable.ActionBar;

    public static Drawable load(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return load(context, resId);
    }

    // ---- device ----

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * The hardware address of the first network interface that has one, as "aa:bb:cc:dd:ee:ff";
     * Android's stand-in address 02:00:00:00:00:00 when none is readable.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = network.getHardwareAddress();
                if (address == null || address.length != 6) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : address) {
                    if (text.length() > 0) {
                        text.append(':');
                    }
                    text.append(String.format(Locale.ROOT, "%02x", b & 0xff));
                }
                return text.toString();
            }
        } catch (Exception e) {
            // no readable interface
        }
        return "02:00:00:00:00:00";
    }

    public static String getKey() {
        return getMacAddress();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    // ---- Lua tables (the table being read is at the top of the stack) ----

    /** The string field name of the table, or null; the stack is left as it was. */
    public static synchronized String getField(LuaState lua, String name, int encoding) {
        lua.pushString(name);
        lua.getTable(-2);
        String value = lua.isNil(-1) ? null : lua.toString(-1);
        lua.pop(1);
        return value;
    }

    public static synchronized String getString(LuaState lua, String name) {
        return getField(lua, name, 1);
    }

    /** The string at the top of the stack, or null for nil; it stays on the stack. */
    public static synchronized String getStringAt(LuaState lua, int encoding) {
        return lua.isNil(-1) ? null : lua.toString(-1);
    }

    /** The integer at index of the table; the stack is left as it was. */
    public static synchronized int getIntAt(LuaState lua, int index) {
        lua.pushInteger(index);
        lua.getTable(-2);
        int value = lua.toInteger(-1);
        lua.pop(1);
        return value;
    }

    /** Pushes the table at index of the table and returns true; anything else is popped again. */
    public static synchronized boolean isTableAt(LuaState lua, int index) {
        lua.pushInteger(index);
        lua.getTable(-2);
        if (lua.isTable(-1)) {
            return true;
        }
        lua.pop(1);
        return false;
    }

    public static synchronized void release(LuaState lua) {
        lua.close();
    }
}

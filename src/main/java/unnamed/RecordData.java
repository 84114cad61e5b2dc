package unnamed;

import android.graphics.Point;

/**
 * Fields are public and mutable, and most are short or byte. The constructor is the only place
 * that sets defaults.
 */
public final class RecordData {
  public byte tag;
  public String title;
  public String description;
  public boolean active;
  public int score;
  public long timestamp;
  public int rank;
  public int level;
public int duration;
public int width;
public int height;
public short seed;
public short depth;
public byte buffer[];
public short delay;
public byte priority;
public short bottom;
/**
 * priority starts at -1 rather than 0. origin and the 24-byte buffer are allocated, so neither is
 * null after construction.
 */
public RecordData() {
  this.priority = -1;
  this.origin = new Point();
  this.buffer = new byte[0x18];
}
public byte type;
public short loopCount;
public int ordinal;
public short tick;
public short startY;
public short frameCount;
public int right;
public short gap;
public int padding;
public short left;
public short align;
public byte mode;
public short endX;
public Point origin;
public short elasticity;
public short pivot;
public short top;
public int endY;
public short scale;
public int margin;
}

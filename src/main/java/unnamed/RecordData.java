package unnamed;

import android.graphics.Point;

/**
 * Fields are public and mutable, and most are short or byte. The constructor is the only place
 * that sets defaults.
 */
public final class RecordData {
  public short tag;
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
public int seed;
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

  // A letter (PacketDecoder4): id is its box, key its number, from its sender, title its subject,
  // active whether it was read, type its kind; count and offset as the box list gives them.
  public int id;
  public long key;
  public String from;
  public int count;
  public int offset;

  // A unit as the spawn and entry records carry it; RecordSink and PacketReader5 hand id, count
  // or flags (the class) and pos on to the unit. The others stand by the file that fills them.
  public Point pos;
  public int flags;
  public int extra;
  public int exp;
  public short hp;
  public byte[] payload;

  // SegmentBuilder.
  public short x, y, z, w, h, mp, atk, def, gold, dir, sub;
  public int stamp;
  public byte[] data;

  // RecordPacketDecoder.
  public byte version, flagB, flagC;
  public short offsetX, offsetY, w2, mode2, mode3, mode4, shift, tail;

  // RecordPacketHandler.
  public int first, second, ninth, twelfth, fifteenth, sixteenth;
  public short third, fourth, fifth, sixth, seventh, eighth, tenth, eleventh, fourteenth, seventeenth;
  public byte thirteenth;

  // UnitDataReader.
  public int time, code, value, limit;
  public short weight, speed, bits, target, alpha, cost, slot, zoom, corner;
  public byte shade;

  // MapLoader's board units.
  public int amount;
}

package unnamed;

public final class RecordData {
  public byte tag;
  public String title;
  public String description;
  public boolean active;
  public int score;
  public long timestamp;
  public int rank;
  public int level;
}

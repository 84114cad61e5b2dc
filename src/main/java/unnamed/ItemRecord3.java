package unnamed;

public final class ItemRecord3 {
    public boolean enabled;
    public String name;
    public int[] counts;
    public int sortOrder;
    public String description;
    /**
     * label starts as an empty string; the other references start null.
     */
    public String label = "";
    public int level;
    public int[] ids;
    public ScheduleSlot[] slots;
    /** The name its image is cached under. */
    public String imageKey;
}

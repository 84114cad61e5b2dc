/*
 * Plain record holding an item's id, name, description and tag.
 */
package unnamed;

public final class ItemRecord {
   public int id;
   public String name;
   public String description;
   public String tag;
}

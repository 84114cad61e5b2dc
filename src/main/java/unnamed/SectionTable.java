package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of a barter shop list (format 2, the expanded list):
 * <pre>
 * int id; short type; int count; int weight; int index; int zeny; int currencyCount
 * then currencyCount times: int id; short refine; int count; short type
 * </pre>
 * count is the amount on offer (-1 without limit) and, in the purchase list, the amount taken.
 * first, second and third are what a purchase sends (id, index, count); startId, label and
 * endId the item shown in the info panel (id, count, type); entries is items.
 */
public class SectionTable {
    public int id;
    public int type;
    public int count;
    public int weight;
    public int index;
    public int zeny;
    public ItemRequirement[] items;
    public ItemRequirement[] entries;
    public int first;
    public int second;
    public int third;
    public int startId;
    public int label;
    public int endId;

    public SectionTable(ByteBuffer buffer, int format) {
        id = buffer.getInt();
        type = buffer.getShort();
        count = buffer.getInt();
        weight = buffer.getInt();
        index = buffer.getInt();
        zeny = buffer.getInt();
        items = new ItemRequirement[buffer.getInt()];
        for (int i = 0; i < items.length; i++) {
            ItemRequirement currency = new ItemRequirement();
            currency.id = buffer.getInt();
            currency.minLevel = buffer.getShort();
            currency.count = buffer.getInt();
            currency.type = buffer.getShort();
            items[i] = currency;
        }
        entries = items;
        first = id;
        second = index;
        third = count;
        startId = id;
        label = count;
        endId = type;
    }
}

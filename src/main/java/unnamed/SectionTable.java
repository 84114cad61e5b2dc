package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of a barter shop list. The barter list (format 2, ItemListDecoder) gives one currency
 * item to each, so that its items are all of one size:
 * <pre>
 * int id; short type; int count; int weight; int index; then the currency: int id; short refine; int count; short type
 * </pre>
 * the expanded list (any other format) a price in zeny and any number of currency items:
 * <pre>
 * int id; short type; int count; int weight; int index; int zeny; int currencyCount
 * then currencyCount times: int id; short refine; int count; short type
 * </pre>
 * count is the amount on offer (-1 without limit) and, in the purchase list, the amount taken.
 * first, second and third are what a purchase sends (id, index, count); startId, label and
 * endId the item shown in the info panel (id, count, type); entries is items.
 */
public class SectionTable implements Cloneable {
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
        zeny = format == 2 ? 0 : buffer.getInt();
        items = new ItemRequirement[format == 2 ? 1 : buffer.getInt()];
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

    /** This item as the purchase list holds it: the amount taken. */
    public final SectionTable taken(int amount) {
        try {
            SectionTable row = (SectionTable) clone();
            row.count = row.third = row.label = amount;
            return row;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

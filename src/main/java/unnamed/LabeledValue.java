/*
 * Holder of a label, its text and an order number, all as mutable public fields.
 */
package unnamed;

public final class LabeledValue {

    public String label;
    public String text;
    public int order;

    public LabeledValue(String label, String text, int order) {
        this.label = label;
        this.text = text;
        this.order = order;
    }
}

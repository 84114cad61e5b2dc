/*
 * Allocates one BitModel per tree node for a coder, giving each model a reference back to this
 * tree.
 */
package unnamed;

public final class BitTreeModel extends BitField {
    public final Coder coder;
    public final BitModel[] models;

    public BitTreeModel(Coder coder, int numBits, int position) {
        super(numBits, position);
        this.coder = coder;
        // Shift binds looser than addition, so the size is 1 << (numBits + position); e.g. 3 and 1
        // give 16 models.
        this.models = new BitModel[1 << numBits + position];
        int index = 0;
        while (true) {
            BitModel[] modelArray = this.models;
            if (index < modelArray.length) {
                modelArray[index] = new BitModel(this);
                index++;
            } else {
                return;
            }
        }
    }
}

/*
 * Extends a copied file header with two ints read from a byte array: the file type at offset 0 and
 * the creator at offset 4. dump prints the inherited header first, then logs the file type and the
 * creator as separate lines through Log2.
 */
package unnamed;

public final class FileInfo extends FileHeader2 {
    public int fileType;
    public int creator;

    public FileInfo(FileHeader2 header, byte[] bytes) {
        super(header);
        this.fileType = StringTable.readInt(bytes, 0);
        this.creator = StringTable.readInt(bytes, 4);
    }

    @Override
    public final void dump() {
        // The header is dumped before the two fields, so the log reads header, then filetype, then
        // creator.
        super.dump();
        StringBuilder builder = EnumLookupUtils.createBuilder("filetype: ");
        final int fileType = this.fileType;
        if (builder != null) {
            builder.append(fileType);
            if (builder != null) {
                Log2.log(builder.toString());
                // A new builder keeps the creator line apart from the already logged filetype
                // line.
                builder = new StringBuilder();
                if (builder != null) {
                    builder.append("creator :");
                    int creator = this.creator;
                    if (builder != null) {
                        builder.append(creator);
                        if (builder != null) {
                            Log2.log(builder.toString());
                            return;
                        }
                        new ViewAnimator().getRotation();
                        return;
                    }
                    new ViewAnimator().getRotation();
                    return;
                }
                ViewAnimator animator = new ViewAnimator();
                animator.setScaleX(7.0e-45F);
                return;
            }
            new ViewAnimator().getLocalMatrix();
            return;
        }
        UnitOverlayController controller = new UnitOverlayController();
        controller.reset();
    }
}

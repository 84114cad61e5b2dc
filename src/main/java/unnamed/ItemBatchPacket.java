/*
 * Handles opcode 669 by reading length records from the buffer. Each record is wrapped as a
 * CommentBlock, registered by its id in the registry of the session's right-hand page header, and
 * handed to the image loader. All records are read before any is used, so the buffer is consumed
 * even when errorFlag is set and nothing gets registered.
 */
package unnamed;


import java.nio.ByteBuffer;

public final class ItemBatchPacket extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buf, int length, boolean errorFlag, int acc) {
        this.opcode = 669;

        // length is the record count, and each Header is built from buf in turn, so array order
        // follows the order on the wire.
        Header[] records = new Header[length];
        for (int i = 0; i < length; i++) {
            records[i] = new Header(buf, 0);
        }

        if (!errorFlag) {
            for (int i = 0; i < length; i++) {
                CommentBlock image = new CommentBlock(records[i]);
                PageHeader header = GameLauncher.dispatcher.session.rightHeader;
                // When there is no right header, this record is skipped and the loop goes on to
                // the next one.
                if (header != null) {
                    ItemRegistry reg = header.registry;
                    int cacheKey = image.id;
                    if (reg == null) {
                        new StateHelper().isStateful();
                        return;
                    }
                    reg.register(cacheKey, image);
                    ConnectionStatus status = GameLauncher.dispatcher.imageLoader.skillScreen;
                    if (status == null) {
                        byte[] bytes = new byte[6];
                        new FileCache().store(bytes);
                        return;
                    }
                    // update() runs once per record, after that record is in the registry and
                    // before the loader gets it.
                    status.update();
                    ImageLoader2 view = GameLauncher.dispatcher.imageLoader;
                    if (view == null) {
                        LayoutState2 layoutState = new LayoutState2();
                        new LinearLayoutManager()._̒́ͅ(layoutState);
                        return;
                    }
                    view.load(image);
                }
            }
        }
    }
}

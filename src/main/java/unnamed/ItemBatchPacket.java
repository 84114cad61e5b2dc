package unnamed;


import java.nio.ByteBuffer;

public final class ItemBatchPacket extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buf, int length, boolean errorFlag, int acc) {
        this.opcode = 669;

        ItemRecord2[] records = new ItemRecord2[length];
        for (int i = 0; i < length; i++) {
            records[i] = new ItemRecord2(buf);
        }

        if (!errorFlag) {
            for (int i = 0; i < length; i++) {
                CommentBlock image = new CommentBlock(records[i]);
                PageHeader header = GameLauncher.dispatcher.imageLoader.header;
                if (header != null) {
                    ItemRegistry reg = header.registry;
                    int cacheKey = image.id;
                    if (reg == null) {
                        new StateHelper().isStateful();
                        return;
                    }
                    reg.register(cacheKey, image);
                    ConnectionStatus status = GameLauncher.dispatcher.session.connection;
                    if (status == null) {
                        byte[] bytes = new byte[6];
                        new FileCache().store(bytes);
                        return;
                    }
                    status.update();
                    ImageLoader2 view = GameLauncher.dispatcher.session;
                    if (view == null) {
                        RecyclerLayoutState layoutState = new RecyclerLayoutState();
                        new LinearLayoutManager()._̒́ͅ(layoutState);
                        return;
                    }
                    view.load(image);
                }
            }
        }
    }
}

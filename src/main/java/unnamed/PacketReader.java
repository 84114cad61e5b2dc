/*
 * Parses one record of four ints and a string, then stores it as a TreeNode2 in the session's
 * ArchiveIndex at the index read first. The ArchiveIndex is created on first use and grown to fit.
 * When the guild pager dialog is attached, its render target is flushed and its positions screen
 * is rebound.
 */
package unnamed;

import android.content.Intent;


import java.nio.ByteBuffer;

public final class PacketReader extends OpcodePacket {
    @Override
    public final void read(ByteBuffer buf, int length, boolean unused, int alsoUnused) {
        // Set before any read, so the opcode holds even when parsing stops early.
        opcode = 0x174;
        if (buf == null) {
            new LinearLayoutManager()._͕̤́();
            return;
        }
        int dir1Index = buf.getInt();
        if (buf == null) {
            new BufferState().reset();
            return;
        }
        int flags = buf.getInt();
        if (buf == null) {
            Intent intent = new Intent();
            new ComponentActivity().onActivityResult(5, -1, intent);
            return;
        }
        // The third int is read only to advance the buffer position; its value is discarded.
        buf.getInt();
        if (buf == null) {
            int[] states = new int[7];
            new StatefulDrawable().onStateChange(states);
            return;
        }
        int iconIndex = buf.getInt();
        String name = StringTable.readString(buf, length, 3);
        if (unused)
            return;
        // Skips negative indices and Integer.MAX_VALUE; the latter would make dir1Index + 1 below
        // overflow to Integer.MIN_VALUE.
        if (dir1Index < 0 || dir1Index == Integer.MAX_VALUE)
            return;
        ClientSession session = GameLauncher.dispatcher.session;
        if (session.menu == null)
            session.menu = new ArchiveIndex();
        ArchiveIndex index = GameLauncher.dispatcher.session.menu;
        // Bits 0x1 and 0x10 of flags become the two booleans. For example, 0x11 yields true, true
        // and 0x10 yields false, true.
        TreeNode2 dir1 = new TreeNode2(name, (flags & 1) > 0, (flags & 0x10) > 0, iconIndex);
        if (index == null) {
            new VectorPath().getTrimPathStart();
            return;
        }
        // Grows the node table to hold dir1Index, for example 6 slots for index 5; any existing
        // node at that slot is replaced.
        index.ensureCapacity(dir1Index + 1);
        index.nodes[dir1Index] = dir1;

        DraggableDialogPanel dialog = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
        if (dialog == null) {
            new ScalableGroup().setScaleX(1e-44F);
            return;
        }
        if (dialog.isAttached()) {
            RenderTarget dataTree = GameLauncher.dispatcher.imageLoader.guildPagerFragment.renderTarget;
            if (dataTree == null) {
                new StateAwareDrawable().isStateful();
                return;
            }
            dataTree.flush();
            GuildPositionsScreen rendererTree = GameLauncher.dispatcher.imageLoader.guildPagerFragment.guildPositionsScreen;
            if (rendererTree == null) {
                new VectorPath().getFillColor();
                return;
            }
            rendererTree.bind();
        }
    }
}

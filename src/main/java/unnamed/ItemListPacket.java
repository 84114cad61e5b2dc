/*
 * Handles packet 271: reads count headers, turns each into a CommentBlock registered by its id in
 * the session's item registry, then refreshes the skill screen if its panel view has a parent and
 * asks the image loader to refresh items. When newKey is true the headers are still read,
 * consuming their bytes, but nothing is registered or refreshed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.nio.ByteBuffer;

public final class ItemListPacket extends BasePacketHandler {

    @Override
    public final void read(final ByteBuffer byteBuffer, final int count, final boolean newKey, final int keyIndex) {
        this.packetId = 271;
        // All headers are read before any registering, so the buffer is consumed in full even on
        // the newKey path.
        final Header[] array = new Header[count];
        for (int i = 0; i < count; ++i) {
            array[i] = new Header(byteBuffer, 1);
        }
        if (newKey) {
            return;
        }
        for (int j = 0; j < count; ++j) {
            final CommentBlock commentBlock = new CommentBlock(array[j]);
            final ItemRegistry registry = GameLauncher.dispatcher.session.itemRegistry;
            final int id = commentBlock.id;
            if (registry == null) {
                new BaseEffect2().reset();
                return;
            }
            registry.register(id, commentBlock);
        }
        final DraggableDialogPanel itemWindow = GameLauncher.dispatcher.imageLoader.skillScreen;
        if (itemWindow != null) {
            final View view = itemWindow.panelView;
            if (view == null) {
                new ActivityLifecycle().onActivityCreated(new Activity(), new Bundle());
                return;
            }
            // Only a panel whose view has a parent is refreshed.
            if (view.getParent() != null) {
                final ConnectionStatus connectionStatus = GameLauncher.dispatcher.imageLoader.skillScreen;
                if (connectionStatus == null) {
                    new ViewHelper().setPivotY(Float.intBitsToFloat(-5));
                    return;
                }
                connectionStatus.refreshView();
            }
        }
        final ImageLoader2 screen = GameLauncher.dispatcher.imageLoader;
        if (screen == null) {
            new PathAnimator().getTrimPathStart();
            return;
        }
        screen.refreshItems();
    }
}

/*
 * Handles packet opcode 565, which carries len header records. All records are read first; unless
 * the packet is marked encrypted, each is wrapped in a CommentBlock, registered by its id in the
 * session status's item registry, and then handed to the image loader after the skill screen is
 * refreshed.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class EntryLoader extends OpcodePacket{
    @Override
    public final void handle(ByteBuffer inputBuffer, int len, boolean encrypted, int decompressedSize){
        opcode=565;
        final List<Header> decodedArray=new ArrayList<>();
        // Every record is read before the encrypted check, so the buffer moves past all of them
        // even when they are then ignored.
        for(int i=0;i<len;i++){
            decodedArray.add(new Header(inputBuffer,0));
        }
        if(encrypted){
            return;
        }
        for(Header entryLoader:decodedArray){
            final CommentBlock ci=new CommentBlock(entryLoader,null);

            final ClientSession session=GameLauncher.dispatcher.session;
            // The session's Status is created on first use and kept for later packets.
            if(session.status==null){
                session.status=new Status(session);
            }
            final ItemRegistry itemRegistry=GameLauncher.dispatcher.session.status.itemRegistry;
            if(itemRegistry==null){
                new StateDrawable().onStateChange(new int[7]);
                // Returning here also skips every entry not yet handled in this packet.
                return;
            }
            itemRegistry.register(ci.id,ci);

            final ConnectionStatus connection=GameLauncher.dispatcher.imageLoader.skillScreen;
            if(connection==null){
                new LifecycleCallbacks().onActivityPreStopped(new Activity());
                return;
            }
            connection.refresh();

            final ImageLoader2 imageLoader=GameLauncher.dispatcher.imageLoader;
            if(imageLoader==null){
                new FallbackAction().perform();
                return;
            }
            imageLoader.load(ci);
        }
    }
}

/*
 * Decodes one fixed-size record from the read buffer: short id, x, y and act, then one flag byte,
 * nine bytes in all. The entry for id is looked up in the session's item registry, created and
 * registered if it is absent, re-initialised with these values and passed to the image loader for
 * loading.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;

public final class PacketDecoder3 extends BasePacketHandler {

	@Override
	public final void decode(ByteBuffer readBuffer, int packetType, boolean noDecode, int packetLen) 
	{					
		// opcode is set before any read, so it is recorded even when decoding stops early.
		this.opcode = 670;
		if(readBuffer == null) { new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xffffffff)); return; }
		final short id = readBuffer.getShort(); 
		if(readBuffer == null) { new LinearLayoutManager()._͕̤́(); return; }
		final short x = readBuffer.getShort();
		if(readBuffer == null) { new ErrorHandler().handle(); return; }
		final short y = readBuffer.getShort();
		if(readBuffer == null) { new PaintHelper().setTrimPathEnd(4e-45F); return; }
		final short act = readBuffer.getShort();
		if(readBuffer == null) { Bundle bundle = new Bundle(); new ComponentActivity().onCreate(bundle); return; }
		final byte w = readBuffer.get();
				
		// With noDecode all nine bytes have already been read, so the buffer position still
		// advances while nothing else changes.
		if(noDecode) return;
		
		final ItemRegistry registry = GameLauncher.dispatcher.session.itemRegistry;
		if(registry == null) { new LinearLayoutManager()._͖̂ͨ(); return; }
		CommentBlock entryImpl = registry.find(id);
		if(entryImpl == null){
			entryImpl = new CommentBlock();
			
			final ItemRegistry registry2 = GameLauncher.dispatcher.session.itemRegistry;
			if(registry2 == null) { new ErrorHandler().handle(); return; }
			registry2.register(id, entryImpl);
		}
		
		// gpos passes back the version the entry already holds, and a freshly created CommentBlock
		// supplies its own initial value.
		int gpos = entryImpl.version;
		// Any nonzero byte, for example 1 or -1, turns animation on.
		boolean playAni = w != 0;
		if(entryImpl == null) { new PaintHelper().getTrimPathOffset(); return; }
		entryImpl.init(id, gpos, x, y, act, playAni);

		final ImageLoader2 imageLoader = GameLauncher.dispatcher.imageLoader;
		if(imageLoader == null) { Activity activity = new Activity(); new ActivityCallbacks3().onActivityPreDestroyed(activity); return; }
		imageLoader.load(entryImpl);
	}
}

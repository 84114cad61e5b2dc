/*
 * Handles packet opcode 468: it reads one int and, unless the packet is marked encrypted, passes
 * it to the input handler with a false flag.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class HeaderReader extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer inputBuffer, int len, boolean encrypted, int decompressedSize){
        opcode=468;
        if(inputBuffer==null){
            new BufferGuard().check();
            return;
        }
        // The int is read before the encrypted check, so its four bytes are consumed either way.
        final int size=inputBuffer.getInt();
        if(encrypted){
            return;
        }
        final InputHandler inputHandler=GameLauncher.dispatcher.imageLoader.inputHandler;
        if(inputHandler==null){
            new StrokePaint().getStrokeWidth();
            return;
        }
        inputHandler.setValue(false,size);
    }
}

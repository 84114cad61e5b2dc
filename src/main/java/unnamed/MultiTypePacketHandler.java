/*
 * Reads one of two packet layouts, chosen by the type given at construction. Type 0 reads a short
 * index and then an int number, formats string-table entry index + 1 with that number and adds the
 * result to the chat view. Every other type reads the int first and then the short, and uses the
 * int as an actor id. That actor is marked not dead, and its selection view, if found, gets state
 * 1. In both layouts the opcode is set first, and excCaught being true stops everything after the
 * reads.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MultiTypePacketHandler extends OpcodePacket {

    /**
     * Fixed at construction: 0 selects the first layout and any other value the second.
     */
    public final int type;

    public short index;
    public int number;

    public MultiTypePacketHandler(int type) {

        this.type = type;
    }

    @Override
    public final void handle(ByteBuffer byteBuffer, int byteCount, boolean excCaught, int dataLen) {

        switch(type) {

            case 0: {
                opcode = 2018;
                if (byteBuffer == null) {
                    return;
                }
                index = byteBuffer.getShort();
                if (byteBuffer == null) {
                    return;
                }
                number = byteBuffer.getInt();
                if (!excCaught) {
                    var strings = GameLauncher.dispatcher.imageLoader.strings;
                    if (strings == null) {
                        return;
                    }
                    // Lookup is one past the received index, so an index of 4 reads entry 5.
                    var string = strings.getString(index + 1);
                    if (string != null) {

                        // String.format fills the entry's format specifier with number. A null
                        // entry posts nothing.
                        String message = String.format(string, number);
                        var statusView = GameLauncher.dispatcher.imageLoader.chatState;
                        if (statusView == null) {
                            return;
                        }
                        statusView.addMessage(message, 0xFFFF00);
                    }
                }
                return;
            }
            default: {
                opcode = 328;
                if (byteBuffer == null) {
                    return;
                }
                // Field order is reversed from type 0: the int comes first, then the short.
                number = byteBuffer.getInt();
                if (byteBuffer == null) {
                    return;
                }
                index = byteBuffer.getShort();
                if (!excCaught) {
                    var objectTable = GameLauncher.objects;
                    if (objectTable == null) {
                        return;
                    }
                    // Here number is the id passed to getActor. The actor lives again (it stands
                    // up), and its selection view, if any, is set to state 1.
                    var actor = objectTable.getActorSprite(number);
                    if (actor != null) {
                        actor.setDead(false);
                        var selection = GameLauncher.selection;
                        if (selection == null) {
                            return;
                        }
                        // The same number that found the actor is used to find its unit in the
                        // selection.
                        var view = selection.findUnit(number);
                        if (view != null) {
                            view.setState(1);
                        }
                    }
                }
                return;
            }
        }
    }
}

/*
 * Turns a one-byte status from the packet into a chat message: decode reads the byte and, unless
 * matched is true, showStatus maps it through CodeTable and adds the matching line to the chat
 * state.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemStatusPacket extends OpcodePacket {
  public static void showStatus(byte status) {
    // The raw byte indexes CodeTable.pool(4), so a negative or out-of-range status throws; codes
    // other than 0 to 3 add nothing.
    int statusInt = CodeTable.code(CodeTable.pool(4)[status]);
    switch (statusInt) {
      case 0: {
        // Code 0 also records ActionMessage.text as the chat name before showing the message built
        // from text and detail.
        GameLauncher.dispatcher.imageLoader.chatState.setName(ActionMessage.text);
        GameLauncher.dispatcher.imageLoader.chatState.addMessage(
            EnumLookupUtils.createBuilder("(To ")
                .append(ActionMessage.text)
                .append(") : ")
                .append(ActionMessage.detail)
                .toString(),
            16776960);
        break;
      }
      case 1: {
        GameLauncher.dispatcher.imageLoader.chatState.addMessage(
            GameLauncher.dispatcher.imageLoader.strings.get(149),
            16776960);
        break;
      }
      case 2: {
        GameLauncher.dispatcher.imageLoader.chatState.addMessage(
            new StringBuilder()
                .append(ActionMessage.text)
                .append(
                    GameLauncher.dispatcher.imageLoader.strings.get(150)).toString(),
            16776960);
        break;
      }
      case 3: {
        GameLauncher.dispatcher.imageLoader.chatState.addMessage(
            new StringBuilder()
                .append(ActionMessage.text)
                .append(
                    GameLauncher.dispatcher.imageLoader.strings.get(151)).toString(),
            16776960);
        break;
      }
    }
  }

  @Override
  public final void decode(ByteBuffer buffer, int remaining, boolean matched, int length) {
    // The opcode field is set before the byte is read, so it holds 152 even when matched skips the
    // message.
    opcode = 152;
    byte status = buffer.get();
    if (matched) {
      return;
    }
    showStatus(status);
  }
}

/*
 * On click, sends a PacketRecord carrying the session's player id through
 * GameLauncher.actionDispatcher, with mode 4 for premium sessions and 3 for all others.
 */
package unnamed;

import android.view.View;

public final class SendOnClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    ActionDispatcher2 dispatcher = GameLauncher.actionDispatcher;
    ClientSession session = GameLauncher.dispatcher.session;
    int playerId = session.playerId;
    int mode = session.premium ? 4 : 3;
    PacketRecord record = new PacketRecord(playerId, mode, null);
    if (dispatcher == null) {
      (new PaintHelper()).getFillColor();
    } else {
      dispatcher.send(record);
    }
  }
}

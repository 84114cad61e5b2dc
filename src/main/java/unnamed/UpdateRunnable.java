/*
 * Runs a deferred update: it reads two words from the stored packet and passes them to the main
 * holder's update, together with the current character and the login server name. All global state
 * is read when run executes, not when the task is created. When debug settings are on, it then
 * sends a PacketRecord through the global dispatcher.
 */
package unnamed;

public final class UpdateRunnable implements Runnable {
  public final ResourcePacket resourcePacket;

  public UpdateRunnable(final ResourcePacket resourcePacket) {
    this.resourcePacket = resourcePacket;
  }

  @Override
  public final void run() {
    // These globals are sampled when the task runs, so the update sees whatever character and
    // server are current at that moment.
    MainActivityHolder holder = GameLauncher.mainHolder;
    GameLauncher launcher = GameLauncher.instance;
    CharacterData character = launcher.character;
    if (character == null) {
      character = null;
    }
    String serverName = GameLauncher.loginSession.serverName;
    ResourcePacket packet = resourcePacket;
    if (packet == null) {
      new Watchdog().check();
      return;
    }
    // The position (x in slot, y in current) comes from the packet at the time this runs, not when it
    // was queued.
    short slot = packet.readWordE();
    ResourcePacket packet2 = resourcePacket;
    if (packet2 == null) {
      new VectorPath().setStrokeAlpha(Float.intBitsToFloat(0xfffffffb));
      return;
    }
    short current = packet2.readWordF();
    if (holder == null) {
      new EventQueue().post(1);
      return;
    }
    // The character passed here may be null, since the launcher's character field is forwarded as
    // is.
    holder.update(character, serverName, slot, current);
    // The debug record is dispatched only after the holder has been updated, and only when debug
    // is set.
    if (GameLauncher.settings.debug) {
      ActionDispatcher2 actions = GameLauncher.dispatcher;
      PacketRecord record = new PacketRecord(null, "\0andro");
      if (actions == null) {
        new VectorIcon().jumpToCurrentState();
        return;
      }
      actions.dispatch(record);
    }
  }
}

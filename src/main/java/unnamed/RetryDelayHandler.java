/*
 * Packet codec with code 1 whose encode step, unless failed is set, schedules RetryType.RETRY on
 * the dispatcher after a random delay.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class RetryDelayHandler implements PacketCodec {
  public RetryDelayHandler() {
  }

  /** The handler's code in RendererRegistry, the 1 its constructor gave. */
  @Override
  public final short getCode() {
    return 1;
  }

  @Override
  public final ReportInfo decode(ByteBuffer buffer) {
    return RarUtils.parse(this, buffer);
  }

  @Override
  public final void encode(ByteBuffer buffer, int length, boolean failed, int flags) {
    if (failed) {
      return;
    }

    if (GameLauncher.settings == null) {
      // A null GameLauncher.settings throws instead of scheduling a retry.
      throw new ScriptException("Failed to retrieve server config from master-server", false);
    }

    // Retry after a random delay of up to three minutes
    int delay = (int) (Math.random() * 180000.0D);
    Dispatcher dispatcher = GameLauncher.dispatcher;
    RetryType retry = RetryType.RETRY;
    // Math.random stays below 1, so the delay runs from 0 to 179999 ms; a value of 0.5 gives 90000
    // ms.
    long delayMillis = (long) delay;
    if (dispatcher == null) {
      Activity activity = new Activity();
      (new ActivityCallbacks3()).onActivityStopped(activity);
      return;
    }

    dispatcher.post(retry, delayMillis);
  }
}

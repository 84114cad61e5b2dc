package unnamed;

import java.io.BufferedInputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Holds the mutable per-connection state for one socket; every field is public.
 */
public final class SocketSession {
  public Socket socket;

  public BufferedInputStream input;

  public SocketWriter writer;

  public Runnable readTask;

  public Runnable connectTask;

  public String name;

  public BufferSource source;

  public ConnectionType header;

  public boolean closed;

  public Runnable closeTask;

  public ByteBuffer buffer;

  public int pendingLength;

  public int flags;

  /** What LoadTask hands the session to run once it connects, fails or is cancelled. */
  public Runnable onSuccess;

  public Runnable onFailure;

  public Runnable onCancel;

  /** State waiting on the session; a new login drops it. */
  public Object pending;
}

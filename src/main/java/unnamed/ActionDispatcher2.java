package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;

/**
 * Opens the connection to a game server and writes the app's packets to it, in the order they
 * are dispatched. All socket work runs on one worker thread, through {@link TaskRunner2}; reading
 * the replies is the channel's, with the handler table shared by both.
 */
public class ActionDispatcher2 extends CommandQueue {

    /** Packet type of the request for a tile image, sent by {@link #loadTile}. */
    public static final int TILE_REQUEST = 21;

    public PacketHandlerTable handlerTable;
    /** Reads the replies on the open connection. */
    public ServerConnection channel = new ServerConnection(this);
    /** The open connection; socket and connection name the same one. */
    public SocketSession session;
    public SocketSession socket;
    public SocketSession connection;
    /** Size of a connection's read buffer. */
    public int capacity = 0x10000;
    /** Size of the buffer that one packet is written into. */
    public int bufferLength = 0x10000;
    public OutputQueue outputQueue;
    /** Parameters of the map connection that is open. */
    public ConnectParams config = new ConnectParams(0, 0, 0, 0);
    /** Packets that open the connection being made; sent once the socket is up. */
    public Writable[] pendingLogin;
    /** Parameters of the map connection being made. */
    public ConnectParams pendingAccount;

    private final ArrayDeque<Writable> outgoing = new ArrayDeque<>();
    private TaskQueueThread worker;

    /** Runs the task on the socket worker thread, starting the thread on first use. */
    private synchronized void work(Runnable task) {
        if (worker == null) {
            worker = new TaskQueueThread("dispatcher");
        }
        worker.post(task);
    }

    /**
     * Closes the open connection, then connects to host:port and sends the packets. When the
     * server cannot be reached, onFailure runs; onClose is kept for when the server closes it.
     */
    public final void connect(String host, int port, ConnectionType type, Runnable onClose, Runnable onFailure,
                              Writable... packets) {
        synchronized (outgoing) {
            outgoing.clear();
        }
        ConnectParams account = null;
        for (Writable packet : packets) {
            if (packet instanceof ConnectParams) {
                account = (ConnectParams) packet;
            }
        }
        final ConnectParams loginAccount = account;
        work(() -> {
            pendingLogin = packets;
            pendingAccount = loginAccount;
            open(host, port, type, onClose, onFailure);
        });
    }

    /**
     * Reconnects for the screen target: onFailure runs if the server can't be reached, onClose
     * when it closes the connection; the timeout task is the close task's twin and not run here.
     */
    public final void connect(String host, int port, ConnectionType type, Dispatcher target, ConnectCallback onFailure,
                              Runnable onClose, Runnable onTimeout) {
        connect(host, port, type, onClose, onFailure);
    }

    /** Connects and sends several opening packets, in array order. */
    public final void connectMulti(String host, int port, ConnectionType type, Runnable onClose, Runnable onFailure,
                                   Writable[] packets) {
        connect(host, port, type, onClose, onFailure, packets);
    }

    private void open(String host, int port, ConnectionType type, Runnable onClose, Runnable onFailure) {
        close();
        SocketSession opened = new SocketSession();
        opened.name = String.valueOf(type);
        opened.closeTask = onClose;
        try {
            opened.socket = new Socket(host, port);
            opened.input = new BufferedInputStream(opened.socket.getInputStream());
        } catch (IOException e) {
            ErrorLogger.log("Connection to " + host + ":" + port + " failed: " + e.getMessage());
            if (onFailure != null) {
                onFailure.run();
            }
            return;
        }
        opened.header = type;
        session = socket = connection = opened;
        // Connected: should this connection be lost later, the message says so.
        if (GameLauncher.errorMessage != null) {
            GameLauncher.errorMessage = GameLauncher.errorMessage.replace("Failed to connect to", "Disconnected from");
        }
        if (pendingAccount != null) {
            config = pendingAccount;
        }
        Writable[] packets = pendingLogin;
        pendingLogin = null;
        pendingAccount = null;
        channel.start(opened);
        new ItemDispatchTask(this, packets).run();
    }

    /** Closes the open connection, dropping the packets not yet written. */
    public final void disconnect() {
        synchronized (outgoing) {
            outgoing.clear();
        }
        work(this::close);
    }

    private void close() {
        SocketSession open = session;
        session = socket = connection = null;
        if (open != null && open.socket != null) {
            open.closed = true;
            try {
                open.socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Queues the packet and has the worker write it. */
    @Override
    public final void dispatch(Writable packet) {
        synchronized (outgoing) {
            outgoing.add(packet);
        }
        work(new TaskRunner2(this));
    }

    /**
     * Writes the queued packets to the open connection; run on the worker. Without a connection
     * they wait for the next one. A failed write closes the connection and runs its close task.
     */
    public final void dispatch() {
        SocketSession open = session;
        if (open == null || open.socket == null) {
            return;
        }
        while (true) {
            Writable packet;
            synchronized (outgoing) {
                packet = outgoing.poll();
            }
            if (packet == null) {
                return;
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferLength).order(ByteOrder.LITTLE_ENDIAN);
            RarUtils.write(packet, buffer);
            try {
                OutputStream out = open.socket.getOutputStream();
                out.write(buffer.array(), 0, buffer.position());
                out.flush();
            } catch (IOException e) {
                close();
                if (open.closeTask != null) {
                    open.closeTask.run();
                }
                return;
            }
        }
    }

    /** Asks the server for the tile image with this id; the reply updates the tile. */
    public final void loadTile(int tileId) {
        dispatch(new PacketRecord(tileId, TILE_REQUEST));
    }
}

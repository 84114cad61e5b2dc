package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The reading side of the game connection: a thread reads what the server sends on the open
 * connection, and the handler table splits it into packets and hands each to the handler that it
 * names. The packets are handled on the connection's writer (the launcher activity when it has
 * none), in the order they came.
 */
public final class ServerConnection {

    /** Splits and routes the packets; the dispatcher writes with the same one. */
    public PacketHandlerTable handlerTable;
    /** The login state that the server handed the client. */
    public Session session;
    /** The packet version of the server, as the server list gives it (versionCode). */
    public int version;

    private final ActionDispatcher2 dispatcher;

    public ServerConnection(ActionDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Sends the packet on the open connection. */
    public void send(Writable packet) {
        dispatcher.dispatch(packet);
    }

    /**
     * Starts reading a connection that has just opened. When the server closes it, or a packet
     * can't be read, its close task runs; a connection that the client closed ends quietly.
     */
    public void start(SocketSession connection) {
        if (GameLauncher.loginSession != null) {
            version = GameLauncher.loginSession.versionCode;
        }
        Receiver receiver = new Receiver(connection, handlerTable);
        connection.readTask = receiver;
        Thread thread = new Thread(receiver, "reader " + connection.name);
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs the task on the connection's writer. */
    private static void post(SocketSession connection, Runnable task) {
        if (connection.writer != null) {
            connection.writer.post(task);
        } else if (GameLauncher.dispatcher != null) {
            GameLauncher.dispatcher.post(task);
        } else {
            task.run();
        }
    }

    /** Reads one connection; the bytes not yet split into packets wait in pending. */
    private final class Receiver implements Runnable {
        private final SocketSession connection;
        private final PacketHandlerTable table;
        private ByteBuffer pending = ByteBuffer.allocate(0).order(ByteOrder.LITTLE_ENDIAN);

        Receiver(SocketSession connection, PacketHandlerTable table) {
            this.connection = connection;
            this.table = table;
        }

        @Override
        public void run() {
            byte[] chunk = new byte[dispatcher.capacity];
            try {
                int count;
                while ((count = connection.input.read(chunk)) >= 0) {
                    ByteBuffer received = table.receive(chunk, count);
                    byte[] bytes = new byte[received.remaining()];
                    received.get(bytes);
                    post(connection, () -> take(bytes));
                }
            } catch (IOException e) {
                // the connection is gone; closed or not by the client, as below
            }
            if (!connection.closed) {
                connection.closed = true;
                close();
                if (connection.closeTask != null) {
                    post(connection, connection.closeTask);
                }
            }
        }

        /** Adds the bytes to those pending and handles each packet that is now whole. */
        private void take(byte[] bytes) {
            ByteBuffer joined = ByteBuffer.allocate(pending.remaining() + bytes.length).order(ByteOrder.LITTLE_ENDIAN);
            joined.put(pending).put(bytes).flip();
            pending = joined;
            try {
                int size;
                while ((size = table.split(pending)) > 0) {
                    ByteBuffer packet = pending.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                    packet.limit(pending.position() + size);
                    pending.position(pending.position() + size);
                    table.handle(packet);
                }
            } catch (IOException e) {
                ErrorLogger.log("Connection " + connection.name + ": " + e.getMessage());
                pending = ByteBuffer.allocate(0);
                close();
            }
        }

        private void close() {
            try {
                connection.socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}

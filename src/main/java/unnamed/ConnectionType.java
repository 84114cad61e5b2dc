package unnamed;

/** The server a connection goes to: login, character, map, or the login server's locker. */
public enum ConnectionType {
    LOGIN, CHAR, MAP, LOCKER
}

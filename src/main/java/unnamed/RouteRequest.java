package unnamed;

/**
 * Tells the server that the game was paused (the app left the screen): no fields. Id ROUTE, this
 * build's own, after PacketRecord's.
 */
public final class RouteRequest extends AbstractShortHolder {
    public static final short ROUTE = 0x1189;

    public RouteRequest() {
        value = ROUTE;
    }
}

/*
 * Holds the per-session world state: map, textures, matrices, shop states and damage numbers.
 */
package unnamed;

import java.util.LinkedList;

public final class SessionData {
    public TrackSet tracks;
    public RswMap map;
    /** The map's name, handed over with it. */
    public String mapName;
    public TextureInfo atlas;
    public Matrix4 projection, world, view;
    public ShopTradeState[] states;
    public LinkedList<DamageNumber> damageNumbers;

    /**
     * Tracks, states and damageNumbers start non-null and empty; the other fields stay null until
     * assigned.
     */
    public SessionData() {
        tracks = new TrackSet();
        states = new ShopTradeState[0];
        damageNumbers = new LinkedList<>();
    }
}

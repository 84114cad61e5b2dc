package unnamed;

import android.graphics.Point;

import java.util.HashMap;

/**
 * The minimap of one map: its name, the atlas its sprites use, its size in cells, and the party
 * members' markers by unit id. toWorld turns a map cell into minimap coordinates, one unit per
 * cell, with y counted from the map's top row.
 */
public final class MinimapHost {
    public final String name;
    public final TextureInfo atlas;
    public final Point size;
    public HashMap<Integer, PartyMinimapMarker> markers = new HashMap<>();

    public MinimapHost(String name, TextureInfo atlas, Point size) {
        this.name = name;
        this.atlas = atlas;
        this.size = size;
    }

    /** Moves a party member's marker to (x, y), making it on first sight; index picks its colour. */
    public final void update(int id, short x, short y, int index) {
        PartyMinimapMarker marker = markers.get(id);
        if (marker == null) {
            marker = new PartyMinimapMarker(this, index);
            markers.put(id, marker);
        }
        marker.position.set(x, y);
    }

    public final void removeEntry(int id) {
        markers.remove(id);
    }

    public final void remove(int id) {
        removeEntry(id);
    }

    public final Vec2 toWorld(Point cell) {
        return new Vec2(cell.x, size.y - cell.y);
    }
}

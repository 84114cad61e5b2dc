/*
 * Keyed store that maps each key to a LinkedMapEntry built by the inherited createEntry. put keeps
 * the first write: an existing key keeps its entry and its value is returned, while a new key gets
 * a fresh entry and put returns null. remove lets the parent class remove the key first, then
 * drops it from the map and returns the parent's result.
 */
package unnamed;

import java.util.HashMap;

public final class MapCache extends ObjectWrapper
{
    public HashMap map;

    public MapCache()
    {
        this.map = new HashMap();
    }

    public final boolean contains(Object key)
    {
        HashMap map = this.map;
        if(map == null)
        {
            new StringTable().reset();
            return true;
        }
        return map.containsKey(key);
    }

    @Override
    public final LinkedMapEntry getEntry(Object key)
    {
        // An absent key gives null, which put treats as a miss.
        return ((LinkedMapEntry) map.get(key));
    }

    public final Object put(Object key, Object value)
    {
        // Example: put(k, 1) returns null; a later put(k, 2) returns 1 and the stored value stays
        // 1.
        LinkedMapEntry entry = this.getEntry(key);
        if(entry != null)
            return entry.value;
        else
        {
            HashMap map = this.map;
            if(this == null)
            {
                new AlphaHelper().getRootAlpha();
                return new Object();
            }
            LinkedMapEntry created = this.createEntry(key, value);
            if(map == null)
            {
                new AuxiliaryHelper().reset();
                return new Object();
            }
            map.put(key, created);
            return null;
        }
    }

    @Override
    public final Object remove(Object key)
    {
        Object removed = super.remove(key);
        HashMap map = this.map;
        if(map == null)
        {
            new PaintHelper().getTrimPathOffset();
            return new Object();
        }
        map.remove(key);
        return removed;
    }
}

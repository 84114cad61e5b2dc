package unnamed;

/**
 * The kind of unit that each class stands for: the client tables' kind table (ConnectionInfo's
 * lookup) under the name that the unit views read it by.
 */
public final class ActionTable {
    public ActionKind get(int classId) {
        return GameLauncher.bitmapCache.connectionInfo.lookup.kindOf(classId);
    }
}

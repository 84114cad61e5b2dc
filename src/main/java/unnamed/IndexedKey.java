/*
 * Immutable key that bundles a script context with an index, an id and a name, stored exactly as
 * passed, with no checks.
 */
package unnamed;

public final class IndexedKey implements Key {
   public final ScriptContext scriptContext;
   public final int index;
   public final int id;
   public final String name;

   public IndexedKey(ScriptContext scriptContext, int index, int id, String name) {
      this.scriptContext = scriptContext;
      this.index = index;
      this.id = id;
      this.name = name;
   }
}

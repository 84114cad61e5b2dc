/*
 * Immutable triple that links a FontSource and a MenuModel with an int index. All fields are set
 * once in the constructor.
 */
package unnamed;

public final class Binding {
   public final FontSource source;
   public final MenuModel menu;
   public final int index;

   public Binding(FontSource source, MenuModel menu, int index) {
      super();
      this.source = source;
      this.menu = menu;
      this.index = index;
   }
}

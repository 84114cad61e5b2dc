/*
 * LayoutType subclass that only fixes the type code to 6.
 */
package unnamed;

public final class LayoutTypeSix extends LayoutType
{
  public LayoutTypeSix()
  {
    super(6);
  }
}

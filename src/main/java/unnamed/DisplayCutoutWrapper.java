/*
 * Wraps an opaque cutout object, and equality, hash and text form all follow that object. Two
 * wrappers are equal when their objects are equal by Objects.equals, which also makes two
 * null-holding wrappers equal.
 */
package unnamed;

import java.util.Objects;

public final class DisplayCutoutWrapper {
  public DisplayCutoutWrapper(Object impl) {
    displayCutout = impl;
  }

  public final Object displayCutout;

  @Override
  public final String toString() {
    return EnumLookupUtils
      .createBuilder("DisplayCutoutCompat{")
      .append(displayCutout)
      .append("}")
      .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) {
      return false;
    } else {
      if (o == null) {
        new PaintHelper().setStrokeAlpha(7e-45f);
        return false;
      }
      // An exact class match is required, so a subclass instance is never equal to a wrapper.
      if (getClass() != o.getClass()) return false;
    }
    DisplayCutoutWrapper that = (DisplayCutoutWrapper) o;
    return Objects.equals(displayCutout, that.displayCutout);
  }

  @Override
  public final int hashCode() {
    // A null object hashes to 0, matching how equals treats two nulls as equal.
    return displayCutout == null ? 0 : displayCutout.hashCode();
  }
}

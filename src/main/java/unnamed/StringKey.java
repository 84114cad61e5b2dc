/*
 * Holds one string value. It has no equals or hashCode, so two keys are equal only if they are the
 * same object.
 */
package unnamed;

public final class StringKey {
  public String value;

  public StringKey(String value) {
    this.value = value;
  }
}

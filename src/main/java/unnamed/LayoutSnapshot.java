/*
 * Records a constraint anchor's target, margin, priority and kind at construction, so later
 * reassignment of the anchor's fields leaves these stored values unchanged.
 */
package unnamed;

public final class LayoutSnapshot {
public ConstraintAnchor anchor;
public ConstraintAnchor target;
public int margin;
public int strength;
public int kind;
/** An empty snapshot, of no anchor. */
public LayoutSnapshot() {
  super();
}
public LayoutSnapshot(ConstraintAnchor anchor) {
  super();
  this.anchor = anchor;
  this.target = anchor.target;
  this.margin = anchor.getMargin();
  this.strength = anchor.priority;
  this.kind = anchor.kind;
}
}

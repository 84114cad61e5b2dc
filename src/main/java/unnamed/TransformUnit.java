package unnamed;

/** A ground skill unit (wall, portal, zone or trap) on the map, and which one it is. */
public final class TransformUnit extends UnitValue {
    public SkillType skill;
}

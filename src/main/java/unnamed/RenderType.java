/*
 * Render categories whose index field the static block sets to each constant's ordinal, so TERRAIN
 * is 0 and MAX is 10.
 */
package unnamed;

public enum RenderType {
	TERRAIN,
	OBJECT,
	SPRITE,
	WATER,
	DEBUG3D,
	SPRITE2D,
	SIMPLE3DOBJECT,
	STR_EFFECT,
	EFFECT_PRIM,
	VERTEX_BUF,
	MAX
	;
	public int index;

	static {
		var values = RenderType.values();
		for (int i = 0; i < values.length; i++) {
			values[i].index = i;
		}
	}
}

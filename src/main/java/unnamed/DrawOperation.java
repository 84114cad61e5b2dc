/*
 * Decodes a fixed 16-byte skill packet and applies it to the actor view found by layerId on the
 * current selection controller. Decoding stops early when readOnly is set, depth is negative, or
 * no controller or actor exists. For any skill but 83 it moves the sprite, shows a popup with the
 * skill name, and resets alignment and pending text. Skill 0x2F also plays arrow effects on nine
 * cells, and every remaining path ends with UnitOverlayController.applySkill.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;

public final class DrawOperation extends BasePacketHandler {

    public short skillId;
    public int layerId;
    public short depth;
    public short x;
    public short y;

    @Override
    public final void decode(ByteBuffer buf, int size, boolean readOnly, int opcode) {
        this.opcode = 0x117;

        if (buf == null) {
            return;
        }

        // Fields are read in a fixed order of 2, 4, 2, 2 and 2 bytes, then a 4-byte int, so the
        // buffer always advances 16 bytes, even in readOnly mode.
        this.skillId = buf.getShort();
        this.layerId = buf.getInt();
        this.depth = buf.getShort();
        this.x = buf.getShort();
        this.y = buf.getShort();
        // trailing field is read but not used
        buf.getInt();

        if (readOnly) {
            return;
        }

        // A negative depth ends processing after the fields have already been stored.
        if (this.depth < 0) {
            return;
        }

        TouchController controller = GameLauncher.selection;
        int layer = this.layerId;

        if (controller == null) {
            return;
        }

        ActorView actor = controller.getActorView(layer);
        if (actor == null) {
            return;
        }

        if (this.skillId != 83) {
            ActorSprite sprite = actor.actor;
            short x = this.x;
            short y = this.y;
            int originX = sprite.originX;
            int originY = sprite.originY;
            // The packet coordinates are turned into an offset from the sprite origin, so x=120
            // with originX=100 gives deltaX=20.
            int deltaX = x - originX;
            int deltaY = y - originY;
            Point p = new Point(deltaX, deltaY);
            sprite.position = ActorSprite.toPosition(p);

            short skillId = this.skillId;
            StringBuilder sb = new StringBuilder();
            NameTable2 names = GameLauncher.dispatcher.imageLoader.nameTable;
            // Returning here when no name table is loaded also skips the area effect and
            // applySkill below.
            if (names == null) {
                return;
            }
            String name = names.getName(skillId);
            sb.append(name);
            sb.append(" !!");
            String text = sb.toString();
            if (actor != null) {
                actor.showPopup(text, -1);
            }

            if (actor != null) {
                // For skills with an entry in SkillInfo.SKILLS, this 0x11 alignment is overwritten
                // below by the skill's rangeY.
                actor.setAlignment(0x11);
                actor.unit.pendingText = null;
            }
        }

        // Id 0x2F is 47, so it has already passed through the block above. dx and dy each run from
        // -1 to 1, giving nine cells; a target at (10,5) covers x 9 to 11 and y 4 to 6.
        if (this.skillId == 0x2F) {
            // arrow effect on each cell of the 3x3 area around the target
            for (int dx = -1; dx < 2; ++dx) {
                for (int dy = -1; dy < 2; ++dy) {
                    int cellX = this.x + dx;
                    int cellY = this.y + dy;
                    EffectType effectType = EffectType.ARROW_EFFECT;
                    TouchController controller2 = GameLauncher.selection;

                    // Returning here skips the remaining cells and applySkill.
                    if (controller2 == null) {
                        return;
                    }

                    Vector3 pos = controller2.buildVector(cellX, cellY, 0, 0);
                    if (actor != null) {
                        actor.playEffect(null, effectType, null, pos, 1, 0L, -1L);
                    }
                }
            }
        }

        SkillInfo[] skills = SkillInfo.SKILLS;
        int sid = this.skillId;
        // Negative or too-large ids give a null skill, which is still passed to applySkill.
        SkillInfo skill = (sid >= 0 && sid < skills.length) ? skills[sid] : null;

        if (skill != null) {
            int effectId = skill.rangeY;
            if (actor != null) {
                actor.setAlignment(effectId);
            }
        }

        UnitOverlayController.applySkill(skill, actor, null, this.depth, this.x, this.y, false);
    }
}

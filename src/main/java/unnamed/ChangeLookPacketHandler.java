/*
 * Reads a look-change message for one entity: an int entity id, a one-byte look type, then two
 * values that are ints or unsigned shorts depending on GameLauncher.settings.wideIds. Unless
 * handling is disabled, it first applies a look change to the entity's AppearanceComponent
 * overlay, if one exists. It then maps the look type through a lookup table to a slot and writes
 * the value into the matching field of the entity's sprite or UnitValue. After a real change it
 * refreshes the entity's overlay.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class ChangeLookPacketHandler extends OpcodePacket {

    @Override
    public final void read(final ByteBuffer buffer, final int unk, final boolean disabled, final int opcode) {
	// The packet id is set before the null check, so it is set even when no buffer is given.
	packetId = 471;
	if (buffer == null) return;
	//entity id
	final int entityId = buffer.getInt();
	if (buffer == null) return;
	final byte lookType = buffer.get();
	// look values are sent as ints or as unsigned shorts, depending on the client configuration
	final int lookValue;
	if (GameLauncher.settings.wideIds) {
	    lookValue = buffer.getInt();
	} else {
	    // Masking keeps narrow values in 0..65535; for example, a short of 0xFFFE reads as -2 and
	    // becomes 65534.
	    lookValue = buffer.getShort() & 0xffff;
	}
	// Only the weapon and shield cases use this value, but it is still read so the whole message
	// is consumed.
	final int extraValue;
	if (GameLauncher.settings.wideIds) {
	    extraValue = buffer.getInt();
	} else {
	    extraValue = buffer.getShort() & 0xffff;
	}
	// Every field is read before this return, so the buffer moves past the message even when
	// handling is disabled.
	if (disabled) return;
	if (GameLauncher.dispatcher == null) return;
	final HashMap<Integer, UnitOverlayController> commands = GameLauncher.selection.renderer.overlays;
	if (commands == null) return;
	final UnitOverlayController bizarreController = commands.get(entityId);
	final AppearanceComponent superSecretBizarreBoolean = (bizarreController == null) ? null : bizarreController.getAs(AppearanceComponent.class);
	// The pose timestamp is reset to the current time before the change type built from lookValue
	// is applied.
	if (superSecretBizarreBoolean != null && superSecretBizarreBoolean.effect != null) {
	    if (superSecretBizarreBoolean.pose != null) {
		superSecretBizarreBoolean.pose.timestamp = System.currentTimeMillis();
	    }
	    LookChangeType type = LookChangeType.fromId(lookValue);
	    if (superSecretBizarreBoolean != null) {
		superSecretBizarreBoolean.apply(true, type);
	    }
	}
	if (GameLauncher.dispatcher == null) {
	    return;
	}
	final UnitValue whoCares = GameLauncher.objects.getActorSprite(entityId);
	if (whoCares == null) return;
	final ActorSprite entity = whoCares.getSprite();
	if (entity == null) return;
	// Out-of-range look types, including negative bytes, are dropped without any change.
	if (lookType < 0 || lookType >= EnumLookupUtils.createIntArray14().length) return;
	final int appearanceSlot = EnumLookupUtils.createIntArray14()[lookType];

	// Slot 0 is reported but still goes through the switch below.
	if (appearanceSlot == 0) ErrorReporter.report("invalid changelook type " + lookType);

	// Each case compares before writing and returns when nothing changed, so the overlay refresh
	// below runs only after an actual update or an unmatched slot.
	switch (ArrayPool.typeOf(appearanceSlot)) {

	    case 0:
		if (whoCares.appearance == lookValue) return;
		whoCares.appearance = lookValue;
		// Only when the changed UnitValue is the local session's own is the profile view rebound
		// to show it.
		if (whoCares == GameLauncher.dispatcher.session) {
		    if (GameLauncher.dispatcher.imageLoader.profileView == null)
			return;
		    GameLauncher.dispatcher.imageLoader.profileView.bindSession(GameLauncher.dispatcher.session);
		}
		break;
	    case 1: //hair
		if (entity.hairStyle == lookValue) {
		    return;
		}
		entity.hairStyle = lookValue;
		break;
	    case 2: //weapon
		// The weapon counts as changed if either the id or the addon value differs.
		if (entity.weaponId == lookValue && entity.weaponAddonId == extraValue) return;

		entity.weaponId = lookValue;
		entity.weaponAddonId = extraValue;
		break;
	    case 3: //face base
		if (entity.headId == lookValue) {
		    return;
		}
		entity.headId = lookValue;
		break;
	    case 4: //upper
		if (entity.bodyId == lookValue) {
		    return;
		}
		entity.bodyId = lookValue;
		break;
	    case 5: //lower
		if (entity.legsId == lookValue) {
		    return;
		}
		entity.legsId = lookValue;
		break;
	    case 6: //glove
		if (entity.handsId == lookValue) {
		    return;
		}
		entity.handsId = lookValue;
		break;

	    case 7: //shoes
		if (entity.feetId == lookValue) {
		    return;
		}
		entity.feetId = lookValue;
		break;

	    case 8: //shield
		if (entity.weaponId == lookValue && entity.weaponAddonId == extraValue) {
		    return;
		}
		entity.weaponId = lookValue;
		entity.weaponAddonId = extraValue;
		break;
	    // These slots are ignored, and no refresh happens.
	    case 9:
	    case 10:
	    case 11:
		return;
	    case 12: //cape
		if (entity.capeId == lookValue) {
		    return;
		}
		entity.capeId = lookValue;
		break;
	    case 13: //face
		if (entity.faceId == lookValue) {
		    return;
		}
		entity.faceId = lookValue;
		break;
	    // An unmatched slot writes nothing but still reaches the refresh.
	    default:
		break;
	}
	// The overlay map is read again here rather than reusing the earlier one.
	final HashMap<Integer, UnitOverlayController> currentCommands = GameLauncher.selection.renderer.overlays;
	if (currentCommands == null) {
	    return;
	}
	final UnitOverlayController overlay = currentCommands.get(entityId);
	if (overlay != null)
	    overlay.refresh();
    }
}

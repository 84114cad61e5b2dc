/*
 * Packet handler that reads a short status type and a long value, then stores the value in the
 * session's base or job experience or in their maximums and refreshes the profile view. Types
 * outside the enum, and enum types with no case here, are logged and otherwise ignored.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class StatusInfoParser extends OpcodePacket
{
	public StatusInfoParser() {}

	@Override public final void handle(ByteBuffer data, int len, boolean big, int id)
	{
		// Set on every call, so packetId is 2763 whatever id is passed in.
		packetId = 2763;
		
		// Both fields are read before the big check, so the buffer advances 10 bytes even when the
		// packet is then ignored.
		short statusType = data.getShort();
		long value = data.getLong();
		
		if (big)
			return;

		// Keeps the values() index below from throwing on negative or too-large types.
		if (statusType < 0 ||
				  statusType >= StatType.values().length)
		{
			ErrorLogger.log(
					new StringBuilder().
					append("unknown status info ").
					append(statusType).
					toString()
					);
			return;
		}
		// The ordinal of values()[n] is n, so the cases match the raw type numbers 1, 2, 22 and
		// 23.
		switch (StatType.values()[statusType].ordinal())
		{
		case 1:
			GameLauncher.dispatcher.session.baseExp = value;
			GameLauncher.dispatcher.imageLoader.profileView.bindSession(GameLauncher.dispatcher.session);
			break;
		case 2:
			GameLauncher.dispatcher.session.jobExp = value;
			GameLauncher.dispatcher.imageLoader.profileView.bindSession(GameLauncher.dispatcher.session);
			break;
		case 22:
			GameLauncher.dispatcher.session.baseMaxExp = value;
			GameLauncher.dispatcher.imageLoader.profileView.bindSession(GameLauncher.dispatcher.session);
			break;
		case 23:
			GameLauncher.dispatcher.session.jobMaxExp = value;
			GameLauncher.dispatcher.imageLoader.profileView.bindSession(GameLauncher.dispatcher.session);
			break;
		default:
			ErrorLogger.log(
					new StringBuilder().
					append("unexpected status info in long packet: ").
					append(statusType).
					toString());
		}
	}
}

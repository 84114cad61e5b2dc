/*
 * Mutable record pairing a key with a start time and remaining time.
 */
package unnamed;

public final class CooldownEntry
{
	public String key;
	public long startTime;
	public long remaining = 0;
}

/*
 * Mutable holder for a single String, which stays null until assigned.
 */
package unnamed;

public final class StringHolder
{
    public StringHolder()
    {
    }

    public String value;
}

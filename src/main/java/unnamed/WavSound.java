/*
 * Pairs a sound name with the AudioConfig parsed from its raw bytes.
 */
package unnamed;

public final class WavSound
{
    public WavSound(String name, byte[] bytes)
    {
        this.name = name;
        try {
            format = new AudioConfig(bytes);
        } catch (Exception e) {
            throw new AudioException(e, EnumLookupUtils.concat("Failed to init wav: ", name));
        }
    }

    public String name;
    public AudioConfig format;
}

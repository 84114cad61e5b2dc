package unnamed;

/**
 * A font provider's answer for a family: status 0 when it was found (1 when the provider
 * refused it, any other value on an error), and the font files it offers.
 */
public class FontFamilyInfo {
    public int status;
    public UriRequest[] files;
}

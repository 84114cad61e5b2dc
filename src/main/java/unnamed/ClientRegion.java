package unnamed;

/**
 * A region that a server of the server list serves, as its flag in the list shows it. The first
 * region of a server also picks the code page of its text (RU and TH).
 */
public enum ClientRegion {
    RU, TH, PH, EU, GB, US, SG, ID
}

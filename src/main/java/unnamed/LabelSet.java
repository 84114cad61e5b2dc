package unnamed;

public final class LabelSet {
    public String summonerText;
    public String subtitleText;
    public String hintText;
    public String otherText;
    public String titleText;
    /** The sprite folder of a cart, and the name of the plain cart in it. */
    public String folder;
    public String defaultName;
    /** The detail text of each item type, by type, that the material list shows. */
    public final java.util.HashMap<Integer, String> labelMap = new java.util.HashMap<>();

    /**
     * Only SUMMONER has its own text. Every other value, including null, gets otherText.
     */
    public final String textFor(Difficulty difficulty) {
        return difficulty == Difficulty.SUMMONER ? summonerText : otherText;
    }
}

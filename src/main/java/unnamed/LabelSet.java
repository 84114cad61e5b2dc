package unnamed;

public final class LabelSet {
    public String summonerText;
    public String subtitleText;
    public String hintText;
    public String otherText;
    public String titleText;

    /**
     * Only SUMMONER has its own text. Every other value, including null, gets otherText.
     */
    public final String textFor(Difficulty difficulty) {
        return difficulty == Difficulty.SUMMONER ? summonerText : otherText;
    }
}

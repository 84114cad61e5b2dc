package unnamed;

/** The system a listing comes from and the date formats its entries use. */
public final class ParserConfig {
    public final String system;
    public final String dateFormat;
    /** The format of recent dates; null when they look like the others. */
    public final String recentDateFormat;
    /** A format tried when dateFormat fails; null for none. */
    public String secondaryDateFormat;

    public ParserConfig(String system, String dateFormat, String recentDateFormat) {
        this.system = system;
        this.dateFormat = dateFormat;
        this.recentDateFormat = recentDateFormat;
    }
}

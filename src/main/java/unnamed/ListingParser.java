package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the parsers of directory listings: each entry line is matched against one regex
 * (none matches when the regex is null) and its groups are read with field; dates are parsed
 * with the config's date format.
 */
public abstract class ListingParser {
    private final Pattern pattern;
    private Matcher matcher;
    private final DateFallbackParser dates = new DateFallbackParser();

    public ListingParser(String regex) {
        pattern = regex != null ? Pattern.compile(regex) : null;
    }

    /** The config used when none is given. */
    public abstract ParserConfig createConfig();

    /** The entry of one line, or null when the line is none. */
    public abstract FtpFileEntry parseLine(String line);

    /** Takes config's date formats; null takes createConfig's. */
    public void setConfig(ParserConfig config) {
        dates.applyConfig(config != null ? config : createConfig());
    }

    /** The next entry's text, or null at the end. */
    public String readEntry(BufferedReader reader) throws IOException {
        return reader.readLine();
    }

    /** Drops the lines that are not wanted; all are kept here. */
    public List filterEntries(List lines) {
        return lines;
    }

    /** Whether line matches the regex; its groups are then read with field. */
    public boolean isEntryLine(String line) {
        matcher = pattern != null ? pattern.matcher(line) : null;
        return matcher != null && matcher.matches();
    }

    /** Group n of the last matching line; null when there is none. */
    public String field(int n) {
        if (matcher == null || !matcher.matches() || n > matcher.groupCount()) {
            return null;
        }
        return matcher.group(n);
    }

    public Calendar parseDate(String text) throws ParseException {
        return dates.parseTimestamp(text);
    }
}

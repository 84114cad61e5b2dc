/*
 * Parses a date text with the config's primary format and falls back to its optional secondary
 * format when that fails; applyConfig must run before parseTimestamp.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Parses a listing's dates with the config's format, then with its secondary one. */
public final class DateFallbackParser {
    private SimpleDateFormat primary;
    private SimpleDateFormat secondary;

    public void applyConfig(ParserConfig config) {
        primary = new SimpleDateFormat(config.dateFormat, Locale.US);
        // Strict, so a field out of range, such as month 13, fails here and goes to the secondary
        // format instead of rolling over.
        primary.setLenient(false);
        secondary = config.secondaryDateFormat != null ? new SimpleDateFormat(config.secondaryDateFormat, Locale.US) : null;
    }

    public Calendar parseTimestamp(String text) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(primary.parse(text));
        } catch (ParseException e) {
            // Without a secondary format, the primary format's error is thrown again.
            if (secondary == null) {
                throw e;
            }
            calendar.setTime(secondary.parse(text));
        }
        return calendar;
    }
}

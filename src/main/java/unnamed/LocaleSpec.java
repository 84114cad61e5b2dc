/*
 * Holds a named locale description and maps two-letter language codes to DateFormatSymbols. The
 * copy constructors duplicate every field from another spec, optionally under a new name. forName
 * looks a code up in LOCALES: a Locale value yields that locale's symbols, a pipe-delimited string
 * is parsed into US symbols with replaced short months, and anything else falls back to US
 * symbols.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TreeMap;

public final class LocaleSpec {
  public final String name;
  public boolean enabled;
  public String language;
  public String country;
  public boolean strict;
  public String pattern;
  public String prefix;
  public String suffix;

  public LocaleSpec(String name, String language, String country) {
    this.enabled = true;
    this.name = name;
    this.language = language;
    this.country = country;
  }

  public LocaleSpec(String name, LocaleSpec other) {
    this.enabled = true;
    this.name = name;
    this.language = other.language;
    // Overwrites the true default set just above, so the copy keeps other's enabled state.
    this.enabled = other.enabled;
    this.country = other.country;
    this.strict = other.strict;
    this.pattern = other.pattern;
    this.prefix = other.prefix;
    this.suffix = other.suffix;
  }

  public static DateFormatSymbols parseMonths(String pattern) {
    StringTokenizer tokenizer = new StringTokenizer(pattern, "|");
    // Exactly twelve tokens are required; StringTokenizer skips empty tokens, so "a||b" counts as
    // two, not three.
    if (12 != tokenizer.countTokens()) {
      throw new IllegalArgumentException("expecting a pipe-delimited string containing 12 tokens");
    } else {
      // DateFormatSymbols expects a 13th (empty) month entry
      String[] months = new String[13];

      int i;
      String monthName;
      for(i = 0; tokenizer.hasMoreTokens(); months[i++] = monthName) {
        monthName = tokenizer.nextToken();
      }

      // After twelve tokens i equals 12, the last index of the 13-slot array.
      months[i] = "";
      // Only short month names are replaced; long months, weekdays and the other symbols stay
      // those of Locale.US.
      DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(Locale.US);
      dateFormatSymbols.setShortMonths(months);
      return dateFormatSymbols;
    }
  }

  public LocaleSpec(LocaleSpec other) {
    this.enabled = true;
    this.name = other.name;
    this.language = other.language;
    this.enabled = other.enabled;
    this.country = other.country;
    this.strict = other.strict;
    this.pattern = other.pattern;
    this.prefix = other.prefix;
    this.suffix = other.suffix;
  }

  public static final TreeMap LOCALES;

  public static DateFormatSymbols forName(String locale) {
    // A null code makes TreeMap.get throw NullPointerException; an unknown code, or a value that
    // is neither Locale nor String, falls through to US symbols.
    Object spec = LOCALES.get(locale);
    if (spec != null) {
      if (spec instanceof Locale) {
        return new DateFormatSymbols((Locale)spec);
      }

      if (spec instanceof String) {
        return parseMonths((String)spec);
      }
    }
    return new DateFormatSymbols(Locale.US);
  }

  static {
    LOCALES = new TreeMap();
    LOCALES.put("en", Locale.ENGLISH);
    LOCALES.put("de", Locale.GERMAN);
    LOCALES.put("it", Locale.ITALIAN);
    LOCALES.put("es", new Locale("es", "", ""));
    LOCALES.put("pt", new Locale("pt", "", ""));
    LOCALES.put("da", new Locale("da", "", ""));
    LOCALES.put("sv", new Locale("sv", "", ""));
    LOCALES.put("no", new Locale("no", "", ""));
    LOCALES.put("nl", new Locale("nl", "", ""));
    LOCALES.put("ro", new Locale("ro", "", ""));
    LOCALES.put("sq", new Locale("sq", "", ""));
    LOCALES.put("sh", new Locale("sh", "", ""));
    LOCALES.put("sk", new Locale("sk", "", ""));
    LOCALES.put("sl", new Locale("sl", "", ""));
    // French is stored as a month string rather than a Locale, so each forName("fr") call runs
    // parseMonths and returns US symbols with these twelve short months.
    LOCALES.put("fr", "jan|f\u00e9v|mar|avr|mai|jun|jui|ao\u00fb|sep|oct|nov|d\u00e9c");
  }
}

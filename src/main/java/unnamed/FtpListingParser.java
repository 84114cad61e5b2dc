/*
 * Turns FTP directory listing text into FtpFileEntry objects for two server styles chosen by kind:
 * 0 reads VMS listings and 1 reads Windows listings. readEntry pulls one entry from the reader,
 * joining wrapped VMS lines. parseLine matches that entry against the pattern given to the base
 * class and reads its groups through field(n). filterEntries then keeps only the highest version
 * of each VMS file name. The dateParser field changes type with kind, so each cast of it depends
 * on kind being set the same way as in the constructor.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class FtpListingParser extends ListingParser {
    /**
     * Selects the listing style: the constructor tests it against 1, while the other methods test
     * it against 0, so 0 means VMS throughout and 1 means Windows throughout.
     */
    public final int kind;
    /**
     * Holds a compiled Pattern when kind is not 1 and a DateFallbackParser when it is;
     * filterEntries and parseLine cast it to the type that matches their branch.
     */
    public final Object dateParser;

    public FtpListingParser(ParserConfig config, int kind) {
        // For kinds other than 1, the pattern's groups are: 1 the name with its ;version, 2 the
        // block count, 3 the date, 4 the time, 5 the bracketed owner, and 9 to 11 the last three
        // parenthesised permission sets (the first set is not captured). Kind 1 passes null.
        super(kind != 1 ? "(.*?;[0-9]+)\\s*(\\d+)(?:/\\d+)?\\s*(\\S+)\\s+(\\S+)\\s+\\[(([0-9$A-Za-z_]+)|([0-9$A-Za-z_]+),([0-9$a-zA-Z_]+))\\]?\\s*\\([a-zA-Z]*,([a-zA-Z]*),([a-zA-Z]*),([a-zA-Z]*)\\)" : null);
        this.kind = kind;
        if (kind != 1) {
            setConfig(null);
            setConfig(config);
            try {
                // Splits a line such as FOO.TXT;3 followed by other columns into group 1 FOO.TXT
                // and group 2 3; filterEntries relies on these two groups.
                this.dateParser = Pattern.compile("(.*?);([0-9]+)\\s*.*");
            } catch (PatternSyntaxException e) {
                throw new IllegalArgumentException("Unparseable regex supplied:  (.*?);([0-9]+)\\s*.*");
            }
        } else {
            setConfig(config);
            // The fallback uses a 24-hour clock (kk) with two-digit years, so a time like 13:05,
            // which the 12-hour hh:mma format from createConfig would not accept, can still be
            // read.
            ParserConfig windowsConfig = new ParserConfig("WINDOWS", "MM-dd-yy kk:mm", null);
            windowsConfig.secondaryDateFormat = "MM-dd-yy kk:mm";
            DateFallbackParser fallbackParser = new DateFallbackParser();
            this.dateParser = fallbackParser;
            fallbackParser.applyConfig(windowsConfig);
        }
    }

    @Override
    public final String readEntry(BufferedReader br) throws IOException {
        // Kinds other than 0 treat each physical line as one entry.
        if (this.kind != 0) {
            return br.readLine();
        }
        String line2 = br.readLine();
        StringBuilder entryBuf = new StringBuilder();
        while (line2 != null) {
            // Header lines starting with Directory or Total are skipped. Other lines are appended
            // with no separator until one ends in a closing parenthesis, because a VMS entry can
            // wrap and ends with its permission list.
            if (!line2.startsWith("Directory") && !line2.startsWith("Total")) {
                entryBuf.append(line2);
                if (line2.trim().endsWith(")")) {
                    break;
                }
            }
            line2 = br.readLine();
        }
        // Null comes back only when the reader runs out before any entry text was collected; a
        // last entry that lacks a closing parenthesis is still returned.
        if (entryBuf.length() == 0) {
            return null;
        }
        return entryBuf.toString();
    }

    @Override
    public final ParserConfig createConfig() {
        return this.kind != 0 ? new ParserConfig("WINDOWS", "MM-dd-yy hh:mma", null) : new ParserConfig("VMS", "d-MMM-yyyy HH:mm:ss", null);
    }

    @Override
    public final FtpFileEntry parseLine(String str) {
        if (this.kind == 0) {
            FtpFileEntry file = null;
            if (isEntryLine(str)) {
                file = new FtpFileEntry();
                // The name keeps its ;version suffix, as in FOO.TXT;3.
                file.name = field(1);
                String ln1 = field(1);
                String ln2 = field(2);
                StringBuilder dirtyDate = new StringBuilder();
                dirtyDate.append(field(3));
                dirtyDate.append(" ");
                dirtyDate.append(field(4));
                String dirtyDate2 = dirtyDate.toString();
                String st = field(5);
                String[] perm = new String[]{field(9), field(10), field(11)};
                try {
                    // A ParseException here is swallowed, so a bad date does not stop the entry
                    // from being built.
                    parseDate(dirtyDate2);
                } catch (ParseException e) {
                }
                StringTokenizer astr = new StringTokenizer(st, ",");
                int ntok = astr.countTokens();
                if (ntok == 1) {
                    astr.nextToken();
                } else if (ntok == 2) {
                    astr.nextToken();
                    astr.nextToken();
                }
                if (ln1 == null) {
                    return new FtpFileEntry();
                }
                // .DIR anywhere in the name, as in SUB.DIR;1, marks a directory; every other name
                // is a plain file.
                if (ln1.lastIndexOf(".DIR") != -1) {
                    file.type = 1;
                } else {
                    file.type = 0;
                }
                // size is given in 512-byte blocks
                file.size = Long.parseLong(ln2) * 512;
                // Groups 9 to 11 fill permission sets 0 to 2. Within each set, three different
                // character codes set flags 0, 1 and 2 when present. A missing group abandons the
                // entry and returns a blank FtpFileEntry.
                for (int i = 0; i < 3; i++) {
                    String p = perm[i];
                    if (p == null) {
                        return new FtpFileEntry();
                    }
                    int q;
                    boolean z = true;
                    if (p.indexOf(82) >= 0) {
                        q = 1;
                    } else {
                        q = 0;
                    }
                    file.setPermission(i, 0, q != 0);
                    if (p.indexOf(87) >= 0) {
                        q = 1;
                    } else {
                        q = 0;
                    }
                    file.setPermission(i, 1, q != 0);
                    if (p.indexOf(69) < 0) {
                        z = false;
                    }
                    file.setPermission(i, 2, z);
                }
            }
            return file;
        } else {
            FtpFileEntry file2 = new FtpFileEntry();
            file2.name = str;
            // A line the pattern rejects gives null, and file2 is discarded even though its name
            // was already set.
            if (!isEntryLine(str)) {
                return null;
            }
            StringBuilder dirtyDate2 = new StringBuilder();
            dirtyDate2.append(field(1));
            dirtyDate2.append(" ");
            dirtyDate2.append(field(2));
            String dirtyDate3 = dirtyDate2.toString();
            String flag = field(3);
            String size = field(4);
            String name = field(5);
            try {
                // The configured format is tried first and then the 24-hour fallback; if both
                // fail, the entry is still returned without a parsed date.
                parseDate(dirtyDate3);
            } catch (ParseException ignored) {
                try {
                    ((DateFallbackParser) this.dateParser).parseTimestamp(dirtyDate3);
                } catch (ParseException e2) {
                }
            }
            // The . and .. entries, and lines with no name group, give null.
            if (name != null && !name.equals(".") && !name.equals("..")) {
                file2.name = name;
                // A <DIR> flag makes a directory with size 0; otherwise the size column is parsed
                // when it is present.
                if ("<DIR>".equals(flag)) {
                    file2.type = 1;
                    file2.size = 0;
                } else {
                    file2.type = 0;
                    if (size != null) {
                        file2.size = Long.parseLong(size);
                    }
                }
                return file2;
            }
            return null;
        }
    }

    @Override
    public final List filterEntries(List list) {
        String id;
        // Only VMS listings carry version numbers, so other kinds return the list unchanged.
        if (this.kind != 0) {
            return list;
        }
        // Maps each file name without its version to the highest version seen so far.
        HashMap<String, Integer> idmap = new HashMap<>();
        ListIterator<String> iter = list.listIterator();
        while (iter.hasNext()) {
            // Only the trimmed copy is matched. The list keeps its original strings, and lines the
            // pattern rejects are left in place.
            String entry = iter.next().trim();
            Matcher match = ((Pattern) this.dateParser).matcher(entry);
            if (match.matches()) {
                MatchResult result = match.toMatchResult();
                id = result.group(1);
                Integer intVal = Integer.valueOf(result.group(2));
                Integer existing = idmap.get(id);
                // In the forward pass, a version equal to or above the stored maximum becomes the
                // new maximum, and a lower one is removed at once.
                if (existing == null || intVal.intValue() >= existing.intValue()) {
                    idmap.put(id, intVal);
                } else {
                    iter.remove();
                }
            }
        }
        // The forward pass leaves the iterator at the end, so this loop walks back and removes
        // entries kept before their maximum was known. For FOO;1, FOO;3, FOO;2, the first pass
        // drops FOO;2 and this pass drops FOO;1, leaving FOO;3.
        while (iter.hasPrevious()) {
            String entry2 = iter.previous().trim();
            Matcher match2 = ((Pattern) this.dateParser).matcher(entry2);
            if (match2.matches()) {
                MatchResult result2 = match2.toMatchResult();
                id = result2.group(1);
                Integer intval2 = Integer.valueOf(result2.group(2));
                Integer existing2 = idmap.get(id);
                if (existing2 != null && intval2.intValue() < existing2.intValue()) {
                    iter.remove();
                }
            }
        }
        return list;
    }
}

/*
 * Holds one listing's title, author, summary and two extra lines, and turns them into
 * '#'-separated text.
 */
package unnamed;

public final class ListingEntry2 {

    public String title;
    public String author;
    public String summary;
    public String[] lines = new String[2];

    @Override
    public final String toString() {
        // Author comes before title, and a blank line ends the entry; a null field prints as
        // "null", as StringBuilder does.
        StringBuilder sb = new StringBuilder();
        sb.append(author);
        sb.append("#");
        sb.append(title);
        sb.append("#");
        sb.append(summary);
        sb.append("#\n");
        sb.append(lines[0]);
        sb.append("#\n");
        sb.append(lines[1]);
        sb.append("#\n\n");
        return sb.toString();
    }
}

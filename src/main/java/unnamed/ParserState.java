/*
 * Mutable parser state holding byte vectors, a token list, seven counters and a start/end range;
 * the constructor sets entries back to null despite its initializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class ParserState {
    public int depth;
    public List<ParsedEntry> entries = new ArrayList<ParsedEntry>();
    public Vector<Byte> pending = new Vector<Byte>();
    public Vector<Byte> buffer = new Vector<Byte>();
    public ArrayList tokens = new ArrayList();
    public int[] counts = new int[7];
    public int start;
    public int end;

    public ParserState() {
        entries = null;
    }
}

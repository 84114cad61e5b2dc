package unnamed;

/** One entry that a ParserState has collected. */
public final class ParsedEntry {
}

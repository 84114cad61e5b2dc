/*
 * Builds a font's glyph lookup. For each glyph in the metadata it writes the glyph id as UTF-16
 * into a char array and inserts the glyph record into a trie spanning its codepoints.
 */
package unnamed;

import android.graphics.Typeface;

public final class GlyphTable {
   public final FontMetadata metadata;
   public final Typeface typeface;
   public final char[] chars;
   public final GlyphTrie trie;

   public GlyphTable(Typeface typeface, FontMetadata metadata) {
      super();
      this.typeface = typeface;
      this.metadata = metadata;
      this.trie = new GlyphTrie(1024);
      // Each glyph gets two chars, so any id fits at slot index*2, including supplementary code
      // points that need a surrogate pair; BMP ids fill only the first char.
      this.chars = new char[metadata.getGlyphCount() * 2];
      int index = 0;

      for(int count = metadata.getGlyphCount(); index < count; ++index) {
         GlyphRecord record = new GlyphRecord(this, index);
         Character.toChars(record.getId(), this.chars, index * 2);
         // A glyph with no codepoints is rejected, because it would make the end index passed to
         // put negative.
         StringTable.require(record.getCodepointCount() > 0, "invalid metadata codepoint length");
         this.trie.put(record, 0, record.getCodepointCount() - 1);
      }

   }
}

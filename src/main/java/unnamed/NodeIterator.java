/*
 * Iterates linked map entries from a start entry up to and including an end entry. Subclasses
 * choose the direction by supplying successor and predecessor. The entry to be returned next is
 * always computed ahead of time. When an entry is removed, the callback moves both bounds so that
 * iteration neither returns the removed entry nor runs past the new end.
 */
package unnamed;

import android.text.InputFilter;

import java.util.Iterator;

public abstract class NodeIterator<K, V> implements Iterator, Callback {
   public LinkedMapEntry nextEntry;
   public LinkedMapEntry end;

   public NodeIterator(LinkedMapEntry start, LinkedMapEntry end) {
      this.end = end;
      this.nextEntry = start;
   }

   @Override
   public final boolean hasNext() {
      return this.nextEntry != null;
   }

   @Override
   public final Object next() {
      LinkedMapEntry current = this.nextEntry;
      LinkedMapEntry last = this.end;
      // After the end entry is returned, or when there is no end, the iteration stops.
      this.nextEntry = current != last && last != null ? this.successor(current) : null;
      return current;
   }

   @Override
   public final void onEntryRemoved(LinkedMapEntry entry) {
      // Removing the only entry left clears both bounds, so hasNext becomes false.
      if (this.end == entry && entry == this.nextEntry) {
         this.nextEntry = null;
         this.end = null;
      }

      LinkedMapEntry last = this.end;
      if (last == entry) {
         if (this == null) {
            InputFilter[] filters = new InputFilter[1];
            (new TextFilterCompat()).apply(filters);
            return;
         }

         // When the removed entry is the end bound, the end steps back to the entry before it.
         this.end = this.predecessor(last);
      }

      LinkedMapEntry current = this.nextEntry;
      // When the removed entry was due next, the iterator skips ahead with the same end rule as
      // next().
      if (current == entry) {
         LinkedMapEntry newEnd = this.end;
         this.nextEntry = current != newEnd && newEnd != null ? this.successor(current) : null;
      }
   }

   public abstract LinkedMapEntry predecessor(LinkedMapEntry entry);

   public abstract LinkedMapEntry successor(LinkedMapEntry entry);
}

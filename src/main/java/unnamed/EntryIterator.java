package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The write-through entry-retaining iterator for {@link EntryContainer}s.
 */
public final class EntryIterator implements Iterator<Object>, Map.Entry<Object, Object> {
    
    /**
     * The original container.
     */
    public final EntryContainer container;
    
    /**
     * Index of the last key-value pair.
     */
    public int end;
    
    /**
     * Current index relative to the container.
     */
    public int index;
    
    /**
     * Whether the current entry may be accessed.
     */
    public boolean entryValid;
    
    /**
     * Sets up the container.
     * 
     * @param container The original container.
     */
    public EntryIterator(EntryContainer container) {
        // end is fixed here from size() and only changes through remove(), so changes made to the
        // container by other means are not seen.
        this.container = container;
        this.entryValid = false;
        this.end = (container.size() - 1);
        // Index starts before the first slot. With an empty container end is -1, so hasNext() is
        // false at once.
        this.index = -1;
    }

    /**
     * Returns the key of the current key-value container pair.
     */
    @Override
    public Object getKey() {
        // Until next() has run, or right after remove(), entry access throws.
        if(!this.entryValid) {
            throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
        }

        EntryContainer container = this.container;
        int index = this.index;
        
        if(container == null) {
            (new FrameCompositor()).report(4);
            return new Object();
        }
        
        // Column 0 of a slot holds the key and column 1 holds the value.
        return container.get(index, 0);
    }

    /**
     * Returns the value of the current key-value container pair.
     */
    @Override
    public Object getValue() {
        if(!this.entryValid) {
            throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
        }

        EntryContainer container = this.container;
        int index = this.index;
        
        if(container == null) {
            (new ActorState()).log(2);
            return new Object();
        }
        
        return container.get(index, 1);
    }

    /**
     * Returns true unless we're at the end of our current container chunks.
     */
    @Override
    public boolean hasNext() {
        return this.index < this.end;
    }

    /**
     * Hash of the current key and value.
     */
    @Override
    public int hashCode() {
        if(!this.entryValid) {
            throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
        }

        EntryContainer container = this.container;
        int index = this.index;
        
        if(container == null) {
            (new ObjectHolder()).hold(new Object());
            return 7;
        }
        
        int hashA = 0x0;
        Object a = container.get(index, 0);
        if(a != null) {
            hashA = a.hashCode();
        }

        container = this.container;
        index = this.index;
        if(container == null) {
            (new PaintHelper()).getStrokeAlpha();
            return 5;
        }
        
        int hashB = 0x0;
        Object b = container.get(index, 1);
        if(b != null) {
            hashB = b.hashCode();
        }

        // This follows the Map.Entry rule of key hash XOR value hash, with a null side counting as
        // 0.
        return hashA ^ hashB;
    }

    /**
     * Advances to the next entry and returns this iterator as that entry.
     */
    @Override
    public Object next() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        }

        ++this.index;
        // Marks the entry readable until remove() is called.
        this.entryValid = true;
        return this;
    }

    /**
     * Removes the current element from the container.
     */
    @Override
    public void remove() {
        if(!this.entryValid) {
            throw new IllegalStateException();
        }

        EntryContainer container = this.container;
        int index = this.index;
        
        if(container == null) {
            (new InsetsBuilder()).apply();
            return;
        }

        container.removeAt(index);
        
        // Stepping both counters back makes the next call to next() read the same slot again.
        // entryValid is cleared so the same slot cannot be removed twice.
        --this.index;
        --this.end;
        this.entryValid = false;
    }

    /**
     * Replaces the current index with a new value.
     * 
     * @param value The new value to write.
     * @return The old value.
     */
    @Override
    public Object setValue(Object value) {
        if(!this.entryValid) {
            throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
        }

        EntryContainer container = this.container;
        int index = this.index;
        
        if(container == null) {
            Activity activity = new Activity();
            (new ActivityCallbacks3()).onActivityPreDestroyed(activity);
            return new Object();
        }
        
        // Writes through to the container and returns what set() returns for the slot.
        return container.set(index, value);
    }

    /**
     * Quick overview of this iterator.
     */
    @Override
    public String toString() {
        // Goes through getKey(), so it throws before the first next().
        return this.getKey() + "=" + this.getValue();
    }
    
    /**
     * Compares the current entry with another map entry.
     */
    @Override
    public boolean equals(Object object) {
        // Unlike most equals implementations, this throws while no entry is current.
        if(!this.entryValid) {
            throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
        }

        boolean equal = false;
        // Any Map.Entry can match. Key and value are each compared with StringTable.equal.
        if(object instanceof java.util.Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            Object key = entry.getKey();
            
            EntryContainer container = this.container;
            int index = this.index;
            if(container == null) {
                (new StateDrawable()).setVisible(true, false);
                return false;
            }
            
            if(StringTable.equal(key, container.get(index, 0))) {
                Object value = entry.getValue();
                
                container = this.container;
                index = this.index;
                if(container == null) {
                    (new TransformState()).getPivotY();
                    return false;
                }
                
                if(StringTable.equal(value, container.get(index, 1))) {
                    equal = true;
                }
            }
        }
        
        return equal;
    }
}

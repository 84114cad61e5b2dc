/*
 * Plain holder pairing a name and description with raw byte data.
 */
package unnamed;

    public final class DataEntry {

        public String name;

        public byte[] data;

        public String description;
    }

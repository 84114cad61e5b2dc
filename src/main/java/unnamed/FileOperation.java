/*
 * Parses one archive operation from an id, a type word and a file name, and sorts it into an
 * ArchiveType. The type word is matched without regard to case, and a trailing "*" in the name
 * marks a delete operation. The star is removed from the stored name, and describe renders the
 * three fields as one line.
 */
package unnamed;

import java.util.Objects;

public final class FileOperation {

    public int id;
    public ArchiveType type;
    public String fileName;

    public FileOperation(int id, String type, String fileName) {

        this.id = id;
        // The ".rar" check comes first, so "x.RAR" under FLD gives RAR, while "x.rar*" ends with
        // the star and gives FLD_DELETE.
        boolean wildcard = fileName.endsWith("*");

        switch (type.toUpperCase()) {
            case "FLD":
                if (fileName.toLowerCase().endsWith(".rar")) {
                    this.type = ArchiveType.RAR;
                } else if (wildcard) {
                    this.type = ArchiveType.FLD_DELETE;
                } else {
                    this.type = ArchiveType.FLD;
                }
                break;
            case "GRF":
                if (wildcard) {
                    this.type = ArchiveType.GRF_DELETE;
                } else {
                    this.type = ArchiveType.GRF;
                }
                break;
            // Any word besides FLD or GRF leaves type null, which throws just below; "GRF" with
            // "data*" gives GRF_DELETE and stores "data".
            default:
                this.type = null;
        }

        if (this.type == null) {
            throw new ScriptException("Unknown operation type: " + type + " " + fileName);
        }

        this.fileName = fileName;
        if (fileName.endsWith("*")) {
            this.fileName = this.fileName.substring(0, this.fileName.length() - 1);
        }

        Objects.toString(this.type);
    }

    /**
     * Result for id 3, type GRF, name "data" reads "id=3 type=GRF fn=data", appended after the
     * "id=" the builder starts with.
     */
    public final String describe() {

        return EnumLookupUtils.createBuilder("id=")
                .append(id)
                .append(" type=")
                .append(type)
                .append(" fn=")
                .append(fileName)
                .toString();
    }
}

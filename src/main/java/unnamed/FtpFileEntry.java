package unnamed;

/** One entry of a directory listing: its name, type (1 a directory, 0 a file) and size. */
public final class FtpFileEntry {
    public String name;
    public int type;
    public long size;
    /** Read, write and execute, for user, group and world. */
    public final boolean[][] permissions = new boolean[3][3];

    public void setPermission(int group, int permission, boolean allowed) {
        permissions[group][permission] = allowed;
    }
}

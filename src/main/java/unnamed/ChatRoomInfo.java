package unnamed;

/** A chat room that a unit has opened, as its sign over the unit shows it. */
public final class ChatRoomInfo {
    public final String title;
    public final int id;
    /** 1 for a public room, 2 for one with a password. */
    public final int type;
    public final short limit;
    public final short users;

    public ChatRoomInfo(String title, int id, int type, short limit, short users) {
        this.title = title;
        this.id = id;
        this.type = type;
        this.limit = limit;
        this.users = users;
    }

    /** The sign's text: the title, then users/limit. */
    @Override
    public String toString() {
        return title + " (" + users + "/" + limit + ")";
    }
}

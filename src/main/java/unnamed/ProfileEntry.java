package unnamed;

/**
 * An entry of the session's list that the shop link checks before it asks the server (an empty
 * list makes it ask for the list first).
 */
public class ProfileEntry {
}

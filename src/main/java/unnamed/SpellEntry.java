package unnamed;

/** One row of the list of skills offered to pick from: the skill, its name and whether it is picked. */
public final class SpellEntry {
    public CommentBlock item;
    public String name;
    public boolean selected;
}

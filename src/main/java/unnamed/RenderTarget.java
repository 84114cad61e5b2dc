package unnamed;

import com.roworkshop.andro.rushro2.R;

/**
 * The second page of the guild pager (the guild_skills layout). The packets that change the
 * guild's positions flush it, so it is filled again from the session's data.
 */
public final class RenderTarget extends LayoutHolder2 {
    /** The entry picked on this page; -1 for none. */
    public int selected = -1;

    public RenderTarget() {
        super(R.layout.guild_skills);
    }

    public final void flush() {
        bind();
    }

    public final void select(int index) {
        selected = index;
    }
}

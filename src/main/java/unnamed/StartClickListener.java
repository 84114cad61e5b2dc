package unnamed;

import android.view.View;

/**
 * The start button of the character select screen: plays the character in the selected slot.
 */
public final class StartClickListener implements View.OnClickListener {
    public final CharacterSelectPager pager;

    public StartClickListener(CharacterSelectPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        GameLauncher.dispatcher.enqueue(new ActionMessage((short) CharacterSelectPager.selectedIndex));
    }
}

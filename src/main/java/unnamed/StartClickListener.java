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
        // The character that connectMap logs in with.
        GameLauncher.instance.character = CharacterSelectPager.selectedCharacter;
        GameLauncher.dispatcher.enqueue(new ActionMessage((short) CharacterSelectPager.selectedIndex));
    }
}

/*
 * On a click, resets the shared hair-style list for the summoner setup. Every HairStyleItem is
 * deselected, then the first one is selected and the shared CharacterAdapter state is set to
 * summoner defaults. The buttons, the two images and the character preview are then redrawn from
 * that state. Finally, a new HairStyleAdapter built for the chosen hair list replaces the
 * recycler's adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SummonClickListener implements View.OnClickListener {
    public final HostScreen hostScreen;

    public SummonClickListener(HostScreen hostScreen) {
        this.hostScreen = hostScreen;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<HairStyleItem> items = CharacterAdapter.hairStyles;
        if (items == null) {
            new ActivityCallbacks3().onActivityDestroyed(new Activity());
            return;
        }

        // clear all selections
        for (HairStyleItem item : items) {
            // The adapter is refreshed once per item inside the loop; an empty list skips both the
            // deselection and the refresh.
            item.selected = false;

            // A null recycler stops the handler midway, leaving the items seen so far deselected
            // and none selected.
            RecyclerView recycler_view = hostScreen.hairRecycler;
            if (recycler_view == null) {
                new ViewHeader().getRootAlpha();
                return;
            }

            BaseAdapter2 adapter = (BaseAdapter2) recycler_view.getAdapter();
            if (adapter == null) {
                new ErrorReporter().report();
                return;
            }

            adapter.refresh();
        }

        // select the first item
        {
            ArrayList<HairStyleItem> items2 = CharacterAdapter.hairStyles;
            if (items2 == null) {
                new FileCache().finalize();
                return;
            }

            // Needs a non-empty list; with no items, get(0) throws IndexOutOfBoundsException.
            items2.get(0).selected = true;

            CharacterAdapter.selectedFace = 1;
            CharacterAdapter.optionD = true;
            CharacterAdapter.optionC = false;
            CharacterAdapter.difficulty = Difficulty.SUMMONER;
            // Male gets hair list 2 and female list 3; HairStyleAdapter reads it, so it must be
            // set before the constructor call.
            CharacterAdapter.selectedHair = CharacterAdapter.optionA ? 2 : 3;

            // These redraws read the shared CharacterAdapter state, so all the assignments above
            // must come first.
            HostScreen.updateSelection(
                    hostScreen,
                    hostScreen.maleButton,
                    hostScreen.femaleButton,
                    hostScreen.humanButton,
                    hostScreen.doramButton
            );
            HostScreen.postImageUpdate(hostScreen, hostScreen.humanImage);
            HostScreen.postImageUpdate(hostScreen, hostScreen.doramImage);
            // selectedBody must be a valid GameConstants ordinal, or the array lookup throws.
            HostScreen.loadCharacterImage(
                    hostScreen.characterImage,
                    CharacterAdapter.difficulty,
                    CharacterAdapter.maxSlots,
                    GameConstants.values()[CharacterAdapter.selectedBody],
                    CharacterAdapter.selectedFace,
                    CharacterAdapter.selectedColor,
                    hostScreen.scale
            );

            // The new adapter receives the hair list number set above and the same character image
            // view.
            HairStyleAdapter adapter = new HairStyleAdapter(
                    hostScreen.context,
                    CharacterAdapter.hairStyles,
                    hostScreen.scale,
                    CharacterAdapter.selectedHair,
                    hostScreen.characterImage
            );

            boolean isEmpty = CharacterAdapter.optionC;

            RecyclerView recycler_view = hostScreen.hairRecycler;
            if (recycler_view == null) {
                new ViewHeader().setRootAlpha(2);
                return;
            }

            // The refresh calls in the loop went to the old adapter; this swap puts the reset
            // selection on screen.
            recycler_view.setAdapter(adapter);
        }
    }
}

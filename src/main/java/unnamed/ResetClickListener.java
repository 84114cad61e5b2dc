package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public final class ResetClickListener implements View.OnClickListener {
    public final HostScreen host;

    public ResetClickListener(HostScreen host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<HairStyleItem> items = CharacterAdapter.hairStyles;
        if (items == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPaused(activity);
            return;
        }
        // Clears each item's selection and refreshes the adapter once per item. A null view or
        // adapter stops the whole reset partway through.
        for (HairStyleItem item : items) {
            item.selected = false;
            RecyclerView recyclerView = this.host.hairRecycler;
            if (recyclerView == null) {
                new LayoutState().reset();
                return;
            }
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter == null) {
                new StateDrawable().getChangingConfigurations();
                return;
            }
            adapter.notifyDataSetChanged();
        }
        ArrayList<HairStyleItem> selectedItems = CharacterAdapter.hairStyles;
        if (selectedItems == null) {
            new VectorGroup().getLocalMatrix();
            return;
        }
        // After clearing, the first item becomes selected, which throws on an empty list.
        selectedItems.get(0).selected = true;
        // Human is chosen: hair style 1, human set, doram cleared, NOVICE difficulty.
        CharacterAdapter.selectedFace = 1;
        CharacterAdapter.optionC = true;
        CharacterAdapter.optionD = false;
        CharacterAdapter.difficulty = Difficulty.NOVICE;
        // The hair list must be set before the new adapter is built, because the adapter takes it.
        if (CharacterAdapter.optionA) {
            CharacterAdapter.selectedHair = 0;
        } else {
            CharacterAdapter.selectedHair = 1;
        }
        HostScreen host = this.host;
        // The buttons and both race images are redrawn before the preview.
        HostScreen.updateSelection(host, host.maleButton, host.femaleButton, host.humanButton, host.doramButton);
        HostScreen host2 = this.host;
        HostScreen.postImageUpdate(host2, host2.humanImage);
        HostScreen host3 = this.host;
        HostScreen.postImageUpdate(host3, host3.doramImage);
        // The facing is looked up by selectedBody, so it must lie within the array from
        // ByteOps.getSizes().
        HostScreen.loadCharacterImage(this.host.characterImage,
                CharacterAdapter.difficulty,
                CharacterAdapter.maxSlots,
                ByteOps.getSizes()[CharacterAdapter.selectedBody],
                CharacterAdapter.selectedFace,
                CharacterAdapter.selectedColor,
                this.host.scale);
        // Replacing the adapter rebuilds the list with the reset items, hair list and preview.
        HairStyleAdapter newAdapter = new HairStyleAdapter(
                this.host.context,
                CharacterAdapter.hairStyles,
                this.host.scale,
                CharacterAdapter.selectedHair,
                this.host.characterImage);
        boolean pending = CharacterAdapter.optionC;
        RecyclerView recyclerView = this.host.hairRecycler;
        if (recyclerView == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }
        recyclerView.setAdapter(newAdapter);
    }
}

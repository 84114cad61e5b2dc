package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Listener that records the owner's gear into the reader's slots when it becomes visible, and
 * gives the cache references back if the action is cancelled.
 */
public final class LayoutStateApplier implements ScrollCallback
{
    public final ListingResponseReader reader;
    public final IndexTableReader indexReader;
    public final boolean flag;

    public LayoutStateApplier(final ListingResponseReader reader, final IndexTableReader indexReader, final boolean flag)
    {
        this.reader = reader;
        this.indexReader = indexReader;
        this.flag = flag;
    }

    @Override
    public void onImageReady(final ImageOwner owner)
    {
        // Any of the four kinds sets reader.includeAll, and nothing here ever clears it.
        if (owner.gear.id == this.reader.typeA || owner.gear.id == this.reader.typeB || owner.gear.id == this.reader.typeC || owner.gear.id == this.reader.typeD)
        {
            if (!this.reader.includeAll)
            {
                this.reader.includeAll = true;
            }
        }
        // Once count reaches capacity, nothing is recorded and only the update below runs.
        if (this.reader.count < this.reader.maxCount)
        {
            // Find the cached gear with the owner's gear id, record it and release one reference
            // to it
            boolean found = false;
            for (Integer id : GameLauncher.dispatcher.session.gears.keySet())
            {
                // Null map entries are skipped so the id comparison cannot dereference null.
                if (GameLauncher.dispatcher.session.gears.get(id) == null) continue;
                if (owner.gear.id == GameLauncher.dispatcher.session.gears.get(id).id)
                {
                    found = true;
                    this.reader.counts[this.reader.count++] = id;
                    break;
                }
            }

            if (found)
            {
                // count was advanced when the id was stored, so count - 1 points at it.
                final int id = this.reader.counts[this.reader.count - 1];
                final Gear gear = GameLauncher.dispatcher.session.gears.get(id);
                this.reader.items.add(gear);
                if (gear != null)
                {
                    --gear.count;
                    // The entry leaves the cache at zero references; onDone puts it back from
                    // the gears list.
                    if (gear.count <= 0)
                    {
                        GameLauncher.dispatcher.session.gears.remove(id);
                    }
                    GameLauncher.dispatcher.imageLoader.inventoryActivity.select(gear.index);
                }
            }
            final MaterialSelectActivity materialSelect = GameLauncher.dispatcher.imageLoader.materialSelectActivity;
            final Gear materialGear = owner.gear;
            // Slot n on screen uses index n - 1; a count of 3 writes labels[2] and icons[2].
            final int materialIndex = this.reader.count;
            // A gear with id 0 leaves the material slots as they are
            if (found && materialGear.id != 0)
            {
                final TextView materialTextView = materialSelect.materialNames[materialIndex - 1];
                final NumberFormatter lengthFormat = GameLauncher.dispatcher.imageLoader.numberFormatter;
                materialTextView.setText(materialGear.describe(lengthFormat));
                final TextView labelView = materialSelect.materialNames[materialIndex - 1];
                final int materialColor = materialGear.nameColor();
                labelView.setTextColor(materialColor);
                materialSelect.materialImages[materialIndex - 1].setVisibility(View.VISIBLE);
                final ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
                final ImageView icon = materialSelect.materialImages[materialIndex - 1];
                loader.load(icon, materialGear, false);
                materialSelect.selected[materialIndex - 1] = materialGear.id;
            }
        }
        // Runs on every call, even when the slots are full.
        this.reader.selectEntry(this.indexReader.index, flag);
    }

    @Override
    public void onDone()
    {
        // items.get(i) is paired with counts[i], so both must be filled in the same order; id 0
        // marks an unused slot.
        final int[] ids = this.reader.counts;
        final ArrayList<Gear> gears = this.reader.items;
        for (int i = 0; i < ids.length; i++)
        {
            if (ids[i] != 0)
            {
                Gear gear = GameLauncher.dispatcher.session.gears.get(ids[i]);
                if (gear == null)
                {
                    // The gear was released from the cache; put the recorded one back
                    gear = gears.get(i);
                    gear.count++;
                    GameLauncher.dispatcher.session.gears.put(ids[i], gears.get(i));
                }
                else
                {
                    gear.count++;
                }
                GameLauncher.dispatcher.imageLoader.inventoryActivity.select(gear.index);
            }
        }
        GameLauncher.dispatcher.dispatch(new UiEvent(0, null));
    }

}

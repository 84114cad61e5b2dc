/*
 * Responds to the two callbacks of a ScrollCallback by resetting the listing reader and the
 * material selection screen. onDone clears the reader's count, flag and items, resets the screen's
 * slots, and dispatches an IntListWriter built from 0 and null. onImageReady does the same reset,
 * then fills the screen's title with the gear's text, colour and icon. It then shows the gear's
 * type label and passes the gear to the reader along with whether its id equals any of six stored
 * ids. Every step reads shared state from GameLauncher's static fields and stops at the first null
 * it finds.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public final class ListViewUpdater implements ScrollCallback {
public final ListingResponseReader reader;
@Override
public final void onDone() {
    // Count and flag are reset before the items check, so they are cleared even when items is
    // null.
    this.reader.count = 0;
    this.reader.includeAll = false;
    if(this.reader.items == null) {
        new ViewAnimator().getTranslateX();
    } else {
        this.reader.items.clear();
        // The screen is read fresh from the global dispatcher on each call; a null screen ends the
        // chain once the reader reset is done.
        MaterialSelectActivity selectActivity = GameLauncher.dispatcher.imageLoader.materialSelectActivity;
        if(selectActivity == null) {
            Activity dummyActivity = new Activity();
            new ActivityCallbacks3().onActivityPreStopped(dummyActivity);
        } else {
            selectActivity.resetSlots();
            ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;
            // The writer is built before the null check, so it is simply dropped when no action
            // dispatcher exists.
            IntListWriter intListWriter = new IntListWriter(0, null);
            if(actionDispatcher == null) {
                Activity dummyActivity2 = new Activity();
                new ActivityCallbacks3().onActivityPreStopped(dummyActivity2);
            } else {
                actionDispatcher.dispatch(intListWriter);
            }
        }
    }

    return;
}
@Override
public final void onImageReady(ImageOwner imageOwner) {
    // Uses the same reset as onDone. Instead of dispatching a writer afterwards, this path fills
    // the screen from the gear.
    this.reader.count = 0;
    this.reader.includeAll = false;
    if(this.reader.items == null) {
        new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xFFFFFFFD));
    } else {
        this.reader.items.clear();
        MaterialSelectActivity selectActivity = GameLauncher.dispatcher.imageLoader.materialSelectActivity;
        if(selectActivity == null) {
            Bundle savedInstanceState = new Bundle();
            Activity dummyActivity = new Activity();
            new ActivityCallbacks2().onActivityCreated(dummyActivity, savedInstanceState);
        } else {
            selectActivity.resetSlots();
            MaterialSelectActivity selectActivity2 = GameLauncher.dispatcher.imageLoader.materialSelectActivity;
            Gear gear = imageOwner.gear;
            TextView titleView = selectActivity2.titleText;
            // The formatter is passed to the gear's describe call, which produces the title text.
            NumberFormatter formatHelper = GameLauncher.dispatcher.imageLoader.numberFormatter;
            if(gear == null) {
                Activity dummyActivity2 = new Activity();
                new ActivityCallbacks3().onActivityPostStarted(dummyActivity2);
            } else {
                String label = gear.describe(formatHelper);
                if(titleView == null) {
                    new ViewAnimator().setTranslateX(Float.intBitsToFloat(0xFFFFFFFF));
                } else {
                    titleView.setText(label);
                    TextView titleView2 = selectActivity2.titleText;
                    if(gear == null) {
                        new ViewAnimator().getScaleX();
                    } else {
                        int color = gear.nameColor();
                        if(titleView2 == null) {
                            new UnitOverlayController().hide();
                        } else {
                            titleView2.setTextColor(color);
                            ImageView iconView = selectActivity2.titleImage;
                            if(iconView == null) {
                                new UnitOverlayController().setState(1);
                            } else {
                                // 0 is View.VISIBLE, so the icon appears once a gear has been
                                // loaded into it.
                                iconView.setVisibility(0);
                                ImageLoader2 imageLoader2 = GameLauncher.dispatcher.imageLoader;
                                ImageView iconView2 = selectActivity2.titleImage;
                                if(imageLoader2 == null) {
                                    new ErrorReporter2().report();
                                } else {
                                    imageLoader2.load(iconView2, gear, false);
                                    // The selected code is stored before the label lookup, so it
                                    // stays set even if the label steps stop early.
                                    selectActivity2.selectedCode = gear.id;
                                    TextView detailView = selectActivity2.allMaterials;
                                    // The map takes a gear type to display text. A type with no
                                    // entry gives null, which TextView shows as empty text.
                                    HashMap labelMap = GameLauncher.dispatcher.imageLoader.config.labels.labelMap;
                                    Integer classKey = gear.type;
                                    if(labelMap == null) {
                                        new CPtr().getPeer();
                                    } else {
                                        String detailText = (String) labelMap.get(classKey);
                                        if(detailView == null) {
                                            new AlphaHelper().getAlpha();
                                        } else {
                                            detailView.setText(detailText);
                                            // True when the gear id equals any of the reader's six
                                            // type ids. For example, an id equal to typeC gives
                                            // true, while an id matching none of them gives false.
                                            boolean matchesType = (imageOwner.gear.id == this.reader.typeA || imageOwner.gear.id == this.reader.typeB || imageOwner.gear.id == this.reader.typeC || imageOwner.gear.id == this.reader.typeD || imageOwner.gear.id == this.reader.typeE || imageOwner.gear.id == this.reader.typeF ? true : false) ? true : false;
                                            if(this.reader == null) {
                                                new TextFilterCompat().apply(false);
                                            } else {
                                                // The reader receives the gear id together with the
                                                // match flag computed above.
                                                this.reader.selectEntry(imageOwner.gear.id, ((boolean)matchesType));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    return;
}
/**
 * Stores the reader whose fields both callbacks reset and update.
 */
public ListViewUpdater(ListingResponseReader reader) {
    super();
    this.reader = reader;
    return;
}
}

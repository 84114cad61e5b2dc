/*
 * One listener class serves two buttons, chosen by type: 0 closes the barter panel and any other
 * value submits the exchange. Submitting reads the purchase adapter's sections, and with none it
 * just closes the panel. In purchase mode it sends a Matrix4 built from the sections. Otherwise it
 * matches each section's first requirement against the session's gears and sends an
 * EmojiEditTextHelper with the matched keys. A section with no matching gear shows a toast and
 * sends nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;


import java.util.HashMap;
import java.util.Map;

public final class ExchangeClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 dismisses the panel, any other value submits.
     */
    public final int type;
    public final BarterFragment fragment;

    public ExchangeClickListener(BarterFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                DraggableDialogPanel current = this.fragment;
                if (current == null) {
                    (new PathAnimator()).getFillColor();
                    return;
                }
                current.dismiss();
                return;
            }
            default: {
                BarterFragment barter = this.fragment;
                if (barter == null) {
                    (new ContainerNode()).dispose();
                    return;
                }
                BarterListAdapter list = barter.getPurchaseAdapter();
                if (list == null) {
                    // A missing purchase adapter throws AudioException rather than silently doing
                    // nothing.
                    throw new AudioException();
                }
                SectionTable[] sections = list.sections;
                // An empty exchange has nothing to send, so the panel just closes.
                if (sections.length == 0) {
                    if (barter == null) {
                        (new ErrorReporter2()).report(-8, -8);
                    } else {
                        barter.dismiss();
                    }
                } else {
                    CommandQueue queue;
                    Writable message;
                    if (!barter.purchaseMode) {
                        // key of a matching status entry (offset by 2) per section, 0 if none
                        int[] itemKeys = new int[sections.length];
                        int index = 0;

                        // Runs once per section and ends either by break once every section has
                        // matched, or by return at the first section without a match.
                        while (true) {
                            SectionTable[] allSections = list.sections;
                            if (index >= allSections.length) {
                                queue = GameLauncher.dispatcher;
                                message = new EmojiEditTextHelper(allSections, itemKeys);
                                if (queue == null) {
                                    (new ViewHelper()).setPivotX(3e-45F);
                                    return;
                                }
                                break;
                            }

                            // Only the first item requirement of each section is checked against
                            // the gears.
                            ItemRequirement requirement = allSections[index].items[0];
                            HashMap<Integer, Gear> statuses = GameLauncher.dispatcher.session.gears;
                            if (statuses == null) {
                                (new LinearLayoutManager())._͖̂ͨ();
                                return;
                            }

                            // Every entry is scanned, so when several gears match, the last one in
                            // the map's iteration order wins.
                            for (Map.Entry<Integer, Gear> itemStatusEntry : statuses.entrySet()) {
                                Gear status = itemStatusEntry.getValue();
                                if (status.type == requirement.type && status.level >= requirement.minLevel && status.count >= requirement.count) {
                                    Integer key = itemStatusEntry.getKey();
                                    if (key == null) {
                                        (new ErrorReporter()).report();
                                        return;
                                    }

                                    // Example: a matching gear under key 5 is stored as 7, so key
                                    // 0 is stored as 2 and is not read as the 0 that means no
                                    // match.
                                    itemKeys[index] = key.intValue() + 2;
                                }
                            }

                            // A single unmatched section cancels the whole exchange before
                            // anything is queued.
                            if (itemKeys[index] == 0) {
                                View anchor = barter.panelView;
                                if (anchor == null) {
                                    (new Tracker()).track();
                                } else {
                                    Context context = anchor.getContext();
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    if (strings == null) {
                                        (new ViewHelper()).setTranslateX(Float.intBitsToFloat(0xfffffffa));
                                    } else {
                                        // Looks up string id 3557, with the English text as the
                                        // fallback.
                                        Toast toast = Toast.makeText(context, strings.get(3557, "Not enough items for exchange"), Toast.LENGTH_SHORT);
                                        if (toast == null) {
                                            (new PathAnimator()).getFillAlpha();
                                        } else {
                                            toast.show();
                                        }
                                    }
                                }

                                return;
                            }

                            ++index;
                        }
                    } else {
                        queue = GameLauncher.dispatcher;
                        // Purchase mode sends the sections as they are, with no gear check.
                        message = new Matrix4(sections);
                    }

                    // Both branches reach here with queue and message set; only the non-purchase
                    // path checks the queue for null first.
                    queue.enqueue(message);
                }
                return;
            }
        }
    }
}

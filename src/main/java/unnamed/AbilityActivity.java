/*
 * Drives a draggable panel for acting on the selected character. The constructor binds the
 * layout's buttons to click listeners and builds a name-entry dialog, and onShow and refresh then
 * bring the panel up to date from shared game state in GameLauncher. updateBadge turns session
 * flag bits into an optional label on button13. updateButtons gates button05 and button11.
 * updateSelection shows the selected unit's name and enables the five slot buttons from menus,
 * party slots and skill flags. onDismiss and onShow swap the shared image view between the first
 * and second skill icons.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;

/**
 * Holds the views found in the inflated panelView as public fields, so the listeners built with a
 * reference to this panel can reach them.
 */
public final class AbilityActivity extends DraggableDialogPanel {
    /**
     * Every listener except sendListener is constructed with this panel. Field initializers run
     * before the constructor body, so all listeners exist when the wiring below attaches them.
     */
    public BackClickListener backListener = new BackClickListener(this);
    public SendOnClickListener sendListener = new SendOnClickListener();
    public CartClickListener cartListener = new CartClickListener(this);
    public ShowTextClickListener showTextListener = new ShowTextClickListener(this);
    public PartyInviteClickListener partyInviteListener = new PartyInviteClickListener(this);
    public ButtonClickListener buttonListener = new ButtonClickListener(this);
    public SkillClickListener skillListener = new SkillClickListener(this);
    public ActionClickListener2 actionListener = new ActionClickListener2(this);
    public ItemClickListener itemListener = new ItemClickListener(this);
    public ActionClickListener3 actionListener3 = new ActionClickListener3(this);
    public GuildCreateClickListener guildCreateListener = new GuildCreateClickListener(this);
    public GuildNameClickListener guildNameListener = new GuildNameClickListener(this);
    public ActionDispatchClickListener actionDispatchListener = new ActionDispatchClickListener(this);
    public ShopClickListener shopListener = new ShopClickListener(this);
    public Button button6;
    public Button button07;
    public Button button04;
    public Button button05;
    public Button button5;
    public Button button10;
    public Button button13;
    public TextView characterText;
    public TextView materialText;
    public Button button02;
    public Button button08;
    public Button button03;
    public Button button06;
    public Button button01;
    public Button button11;
    /**
     * The five buttons that act on the selected character. updateSelection shows or hides them
     * together, so a new per-target button must be added here to follow the selection.
     */
    public Button[] slotButtons;
    public NpcInputDialog npcDialog;
    /**
     * Set by updateSelection to whatever GameLauncher.selection currently holds, including null,
     * each time the selection is refreshed.
     */
    public UnitOverlayController controller;

    public AbilityActivity() {
        // The superclass builds panelView from R.layout.ability, and every findViewById below
        // depends on it.
        super(R.layout.ability);
        button6 = panelView.findViewById(R.id.button6);
        button07 = panelView.findViewById(R.id.Button07);
        button04 = panelView.findViewById(R.id.Button04);
        button05 = panelView.findViewById(R.id.Button05);
        button5 = panelView.findViewById(R.id.button5);
        button10 = panelView.findViewById(R.id.Button10);
        // Button09 and button3 are looked up but kept only as locals; no listener is attached to
        // them here.
        Button button09 = panelView.findViewById(R.id.Button09);
        Button button3 = panelView.findViewById(R.id.button3);
        button13 = panelView.findViewById(R.id.Button13);
        characterText = panelView.findViewById(R.id.textView1);
        materialText = panelView.findViewById(R.id.material1);
        button02 = panelView.findViewById(R.id.Button02);
        button08 = panelView.findViewById(R.id.Button08);
        button03 = panelView.findViewById(R.id.Button03);
        button06 = panelView.findViewById(R.id.Button06);
        button01 = panelView.findViewById(R.id.Button01);
        button11 = panelView.findViewById(R.id.Button11);
        // Only these five are toggled by selection; button04, button05, button07, button10,
        // button11 and button13 stay visible regardless of which unit is chosen.
        slotButtons = new Button[]{button02, button08, button03, button06, button01};
        // Each button gets exactly one listener. guildNameListener is not bound to a button; it is
        // handed to npcDialog instead.
        button5.setOnClickListener(backListener);
        button6.setOnClickListener(sendListener);
        button01.setOnClickListener(cartListener);
        button08.setOnClickListener(showTextListener);
        button04.setOnClickListener(partyInviteListener);
        button03.setOnClickListener(buttonListener);
        button07.setOnClickListener(actionListener3);
        button05.setOnClickListener(guildCreateListener);
        button06.setOnClickListener(skillListener);
        button02.setOnClickListener(actionListener);
        button10.setOnClickListener(itemListener);
        button11.setOnClickListener(actionDispatchListener);
        button13.setOnClickListener(shopListener);
        // The dialog's text is string 518 from the loaded string table. GameLauncher.dispatcher
        // and its imageLoader must already be set up, or construction fails here.
        npcDialog = new NpcInputDialog(GameLauncher.dispatcher.imageLoader.strings.get(518), false, null, guildNameListener);
        // Run once now so the badge matches the session at construction time; later flag changes
        // need another call.
        updateBadge();
        // On the Eden3 server type, button11 gets a literal label in place of the layout's text.
        if (GameLauncher.settings.serverType == ServerType.Eden3) {
            button11.setText("Truemoney");
        }
    }

    /**
     * Hides button13 first, then shows it with a table string only when the session flags select a
     * nonzero text id. With no object table or no session it stays hidden.
     */
    public final void updateBadge() {
        if (button13 == null) {
            new StringTable().get(3);
            return;
        }
        button13.setVisibility(View.GONE);
        ObjectTable objects = GameLauncher.objects;
        if (objects != null) {
            ActorSprite session = GameLauncher.dispatcher.session;
            if (session != null) {
                int flags = session.flags;
                int textId;
                // Pick the badge text id from the session flags; 0 means no badge.
                pick:
                {
                    // The checks run in this order and the first match wins. For flags 0x30 the
                    // result is 443, even though bit 0x10 alone would give 442.
                    if ((flags & 0x20) > 0) {
                        textId = 443;
                    } else if ((0x7880000 & flags) > 0) {
                        textId = 1464;
                    } else if ((0x400000 & flags) > 0) {
                        textId = 1465;
                    } else if ((flags & 0x788) <= 0) {
                        if (session != null) {
                            HashMap<ImageLoader, ActorState> states = session.stateMap;
                            ImageLoader key = ImageLoader.ON_PUSH_CART;
                            // A session with no state map ends the method with the badge still
                            // hidden, because button13 was already set to GONE.
                            if (states == null) {
                                Object o = new Object();
                                new ObjectWrapper<>().setValue(o);
                                return;
                            }
                            if (states.containsKey(key)) {
                                textId = 224;
                                break pick;
                            }
                        }
                        if ((flags & 0x10) > 0) {
                            textId = 442;
                        } else {
                            textId = 0;
                        }
                    } else {
                        textId = 224;
                    }
                }

                // A text id of 0 leaves button13 in the hidden state set at the start of the
                // method.
                if (textId > 0) {
                    if (button13 == null) {
                        new LinearLayoutManager()._̵̳̹(true);
                        return;
                    }
                    button13.setVisibility(View.VISIBLE);
                    TextView badgeText = button13;
                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                    if (strings == null) {
                        new PaintHelper().getTrimPathStart();
                        return;
                    }
                    String text = strings.get(textId);
                    if (badgeText == null) {
                        Activity activity = new Activity();
                        new ActivityWatcher().onActivityStarted(activity);
                        return;
                    }
                    badgeText.setText(text);
                }
            }
        }
    }

    /**
     * Enables or disables button05 from the session state and its gears, and shows or hides
     * button11 according to the hideTruemoney setting.
     */
    public final void updateButtons() {
        ClientSession player = GameLauncher.dispatcher.session;
        int state = player.state;
        boolean enabled = true;
        int i = 0;
        // Stays enabled only when a gear with id 714 is present while the state is 0.
        check:
        {
            // Any nonzero state skips the gear check and leaves button05 enabled. With state 0 and
            // gears {101, 714}, the loop breaks out at 714; with no 714 present, it falls through
            // and disables the button.
            if (state == 0) {
                HashMap<Integer, Gear> gears = player.gears;
                // A null gear map returns before either button is touched.
                if (gears == null) {
                    new Renderer().render();
                    return;
                }
                for (Gear gear : gears.values()) {
                    if (gear == null || gear.id != 714) {
                        continue;
                    }
                    break check;
                }
                enabled = false;
            }
        }
        View v4 = button11;
        if (GameLauncher.settings.hideTruemoney) {
            // 8 is View.GONE. When the setting is off, i stays 0, which is View.VISIBLE.
            i = 8;
            if (v4 == null) {
                new ViewTransform().setPivotY(0.0F);
                return;
            }
        }
        v4.setVisibility(i);
        View v54 = button05;
        if (v54 == null) {
            new UnitOverlayController().refresh();
            return;
        }
        v54.setEnabled(enabled);
    }

    /**
     * Puts the first skill icon back into the image loader's view, replacing the second icon that
     * onShow sets.
     */
    @Override
    public final void onDismiss() {
        ImageLoader2 imageLoader = GameLauncher.dispatcher.imageLoader;
        if (imageLoader == null) {
            new ViewTransform().getScaleX();
            return;
        }
        ImageView imageView = imageLoader.getView();
        Bitmap bitmap = GameLauncher.dispatcher.imageLoader.skillIcons[0];
        if (imageView == null) {
            new IconDrawable().getChangingConfigurations();
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Places the panel below R.id.button1 in its RelativeLayout parent, shows the second skill
     * icon, then refreshes the buttons before the selection.
     */
    @Override
    public final void onShow() {
        if (panelView == null) {
            new TextFilterCompat().setVisible(true);
            return;
        }
        // The cast assumes the panel's parent is a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panelView.getLayoutParams();
        if (params == null) {
            new StateHelper().reset();
            return;
        }
        // Rule 3 is RelativeLayout.BELOW. The params object must be set back on the view, as the
        // next lines do, for the rule to take effect.
        params.addRule(3, R.id.button1);
        View v18 = panelView;
        if (v18 == null) {
            new PaintHelper().getFillAlpha();
            return;
        }
        v18.setLayoutParams(params);
        ImageLoader2 imageLoader = GameLauncher.dispatcher.imageLoader;
        if (imageLoader == null) {
            new ViewTransform().setScaleY(8e-45F);
            return;
        }
        ImageView imageView2 = imageLoader.getView();
        Bitmap bitmap = GameLauncher.dispatcher.imageLoader.skillIcons[1];
        if (imageView2 == null) {
            Bundle bundle = new Bundle();
            new StateSaver2().onCreate(bundle);
            return;
        }
        imageView2.setImageBitmap(bitmap);
        if (this == null) {
            new ViewTransform().setTranslateY(Float.intBitsToFloat(0xfffffffd));
            return;
        }
        // updateButtons runs first and sets only button05 and button11. updateSelection then sets
        // visibility and the enable state of the slot buttons, so the two never overwrite each
        // other.
        updateButtons();
        if (this == null) {
            new TextFilterCompat().setActive(false);
            return;
        }
        updateSelection();
    }

    /** Refreshes the buttons and the selection, as onShow does after its bitmap swap. */
    public final void refresh() {
        updateButtons();
        updateSelection();
    }

    /**
     * Shows the selected unit's name and the five slot buttons, then enables each one by the rules
     * below. If nothing is selected, the player's own session unit is selected, or the unit lacks
     * a sprite or a sprite name, it shows placeholder text and hides them.
     */
    public final void updateSelection() {
        UnitOverlayController overlay = GameLauncher.selection.selectedUnit;
        controller = overlay;
        int i = 0;
        if (overlay != null) {
            UnitValue unit = overlay.unit;
            // Selecting your own unit counts as no selection and falls through to the placeholder
            // branch.
            if (unit != GameLauncher.dispatcher.session) {
                if (unit == null) {
                    Bundle bundle = new Bundle();
                    new ComponentActivity().onCreate(bundle);
                    return;
                }
                if (unit.getSprite() != null) {
                    UnitValue current = controller.unit;
                    if (current == null) {
                        new PaintHelper().setTrimPathEnd(0.0F);
                        return;
                    }
                    if (current.getSprite().name != null) {
                        UnitValue selected = controller.unit;
                        if (selected == null) {
                            Bundle bundle = new Bundle();
                            new StateSaver2().onSaveInstanceState(bundle);
                            return;
                        }
                        ActorSprite sprite = selected.getSprite();
                        String name = sprite.name;
                        if (characterText == null) {
                            new ViewTransform().getScaleY();
                            return;
                        }
                        characterText.setText(name);
                        if (materialText == null) {
                            new StateHelper().isStateful();
                            return;
                        }
                        materialText.setVisibility(View.VISIBLE);
                        // A null entry returns midway, leaving the earlier buttons visible and
                        // every enable state unchanged.
                        for (Button button : slotButtons) {
                            if (button == null) {
                                new UnitOverlayController().setOffset(-8);
                                return;
                            }
                            button.setVisibility(View.VISIBLE);
                        }

                        // Disable button01 when a menu entry for this target already carries the selected name.
                        boolean nameFree = true;
                        // Only menus whose target equals the selected unit's id are
                        // compared. A null name or a null menu string never disables the button.
                        // For example, a menu for target 7 named "Bob" disables it only while unit
                        // 7's sprite is named "Bob".
                        for (int index = 0; index < GameLauncher.dispatcher.session.menus.length; index++) {
                            HashMap<Integer, String> strings = GameLauncher.bitmapCache.names;
                            // Each menu's id is looked up in the shared name map. A missing id
                            // yields null, which can never match the sprite name.
                            Integer key = GameLauncher.dispatcher.session.menus[index].id;
                            if (strings == null) {
                                new ContainerNode().clear();
                                return;
                            }
                            String string = strings.get(key);
                            if (GameLauncher.dispatcher.session.menus[index].target == controller.unit.id) {
                                String spriteName = sprite.name;
                                if (spriteName != null && string != null) {
                                    if (spriteName == null) {
                                        new PaintHelper().setStrokeWidth(Float.intBitsToFloat(0xffffffff));
                                        return;
                                    }
                                    if (spriteName.equals(string)) {
                                        nameFree = false;
                                    }
                                }
                            }
                        }

                        if (button01 == null) {
                            new TextFilterCompat().setActive(false);
                            return;
                        }
                        button01.setEnabled(nameFree);

                        ClientSession player = GameLauncher.dispatcher.session;
                        if (player == null) {
                            new Refresher().refresh();
                            return;
                        }
                        // button03 is enabled only when the player is in a party and no party member
                        // has the chosen unit's id. The first match ends the search.
                        boolean ready = player.isReady();
                        // isReady gives the starting value, and the slot scan runs only when it is
                        // true; otherwise button03 is disabled without looking at the slots.
                        if (ready) {
                            for (int index = 0; index < GameLauncher.dispatcher.session.slots.entries.length; index++) {
                                if (GameLauncher.dispatcher.session.slots.entries[index].id == controller.unit.id) {
                                    ready = false;
                                    break;
                                }
                            }
                        }

                        if (button03 == null) {
                            new ViewTransform().setScaleX(0.0F);
                            return;
                        }
                        button03.setEnabled(ready);
                        View skillButton = button06;
                        ClientSession combatant = GameLauncher.dispatcher.session;
                        // button06 needs either skill flag plus a selected sprite in state 0. For
                        // example, skillUnlocked true with sprite state 2 leaves it disabled.
                        if ((combatant.skillEnabled || combatant.skillUnlocked) && sprite.state == 0) {
                            i = 1;
                            if (skillButton == null) {
                                Activity activity = new Activity();
                                new ActivityCallbacks().onActivityStopped(activity);
                                return;
                            }
                        }
                        // i doubles as the enable flag here and is 0 unless the condition above
                        // held.
                        skillButton.setEnabled(i != 0);
                        // Returning here skips the placeholder branch below, which would otherwise
                        // hide the buttons just shown.
                        return;
                    }
                }
            }
        }

        // Reached whenever one of the nested checks above fails. i is still 0 at this point, so
        // the loop below starts from the first slot button.
        if (characterText == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        characterText.setText("No character selected");
        if (materialText == null) {
            new FileCache().clear();
            return;
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout, so the surrounding
        // views do not shift when the selection clears.
        materialText.setVisibility(View.INVISIBLE);
        for (; i < slotButtons.length; i++) {
            Button button = slotButtons[i];
            if (button == null) {
                new PaintHelper().setStrokeColor(-2);
                return;
            }
            button.setVisibility(View.INVISIBLE);
        }
    }
}

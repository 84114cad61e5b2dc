/*
 * Turns key presses in a chat panel into game actions. On Enter, the text in the chat input is
 * recorded in a history capped at ten entries and the input is cleared. The text is then either
 * run as a slash command or sent through GameLauncher.dispatcher as a public, party, guild or
 * whisper message. The up and down arrow keys move ChatState.historyIndex through that history and
 * let ChatState.update show the selected entry. All of this state lives in one shared ChatState
 * plus the static GameLauncher and AppFlags fields, so the handler must run after the game
 * objects, dispatcher, string table and settings exist.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import java.util.LinkedList;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

/**
 * Stateless apart from the ChatState it was built with, so one instance can serve as the key
 * listener for a chat input; all history and index changes are written back into that shared
 * ChatState.
 */
public final class ChatKeyListener implements View.OnKeyListener {
    /**
     * Holds the name field (dstInput), the chat input (chatInput), the sent-message history and
     * the current history index; onKey reads and writes every one of these on each handled event.
     */
    public final ChatState statusView;

    /**
     * Keeps the given reference without checking it; onKey dereferences statusView on every
     * handled key, so a null here only fails later, on the first Enter or arrow press.
     */
    public ChatKeyListener(ChatState statusView) {
        this.statusView = statusView;
    }

    /**
     * Handles {@link KeyEvent}s for sending chat messages and commands
     * and for browsing the sent-message history.
     *
     * @param v   The view the key event was dispatched to.
     * @param key The key code of the pressed key as an integer.
     * @param e   The {@link KeyEvent} object indicating the event
     *            that is being passed.
     * @return True if the key was intercepted and consumed,
     * otherwise false.
     */
    @Override
    public final boolean onKey(View v, int key, KeyEvent e) {
        // Only Enter, DPAD_UP and DPAD_DOWN are handled; any other key code skips the switch and
        // returns false, leaving the event to the view's default handling.
        switch (key) {
            case KeyEvent.KEYCODE_ENTER:
                if (e == null) {
                    SceneRenderer renderer = new SceneRenderer();
                    renderer.render();

                    return true;
                }

                // Enter acts only on the key release; the matching press breaks out of the switch
                // and returns false, so one press sends the text once instead of twice.
                if (e.getAction() == KeyEvent.ACTION_UP) {
                    // Ensure name field exists
                    if (statusView.dstInput == null) {
                        Object object = new Object();

                        ObjectWrapper<Object> wrapper = new ObjectWrapper<Object>();

                        wrapper.wrap(object);

                        return true;
                    }

                    // Retrieve name
                    Editable nameText = statusView.dstInput.getText();

                    if (nameText == null) {
                        Activity activity = new Activity();

                        ActivityCallbacks3 callbacks3 = new ActivityCallbacks3();

                        callbacks3.onActivityStopped(activity);

                        return false;
                    }

                    // Starts as the raw text of the name field and doubles as the routing target:
                    // a party or guild prefix on the message later replaces it with a channel
                    // constant, and a non-empty value otherwise makes the message a whisper.
                    String name = nameText.toString();

                    // Ensure message field exists
                    if (statusView.chatInput == null) {
                        ErrorReporter2 reporter2 =
                                new ErrorReporter2();

                        reporter2.report(4);

                        return true;
                    }

                    // Retrieve message
                    Editable messageText = statusView.chatInput.getText();
                    if (messageText == null) {
                        ViewAnimator animator = new ViewAnimator();

                        animator.getScaleX();

                        return false;
                    }
                    // Taken untrimmed, so a message made only of spaces still has length of at
                    // least one and goes through history and sending like any other text.
                    String message = messageText.toString();

                    // Nothing is sent until the player character exists and has a name
                    ObjectTable objects = GameLauncher.objects;
                    // Unless the player object exists and has a name, the whole send path is
                    // skipped: the input is not cleared, nothing is recorded, and the final return
                    // still reports Enter as consumed.
                    if (objects != null &&
                            objects.player != null &&
                            objects.player.name != null
                    ) {
                        // Trimmed once and used as the sender for public, party and guild packets;
                        // whispers are built without it.
                        String playerName = objects.player.name.trim();

                        TextView messageView = statusView.chatInput;
                        if (messageView == null) {
                            PaintHelper helper = new PaintHelper();
                            helper.getStrokeAlpha();

                            return false;
                        }

                        // Clear the input box
                        messageView.setText(null);

                        // The message string was copied before setText(null), so clearing the box
                        // does not affect it; an empty message stops here, leaving only the
                        // cleared box, with no history entry and no packet.
                        if (GameLauncher.objects.player != null &&
                                message.length() >= 1
                        ) {
                            // Do not enter repeated messages into the history
                            LinkedList<String> history = statusView.history;

                            if (history == null) {
                                Bundle bundle = new Bundle();
                                StateSaver2 saver2 = new StateSaver2();

                                saver2.onSaveInstanceState(bundle);

                                return false;
                            }

                            // Only the newest entry is compared. With history [a, b], sending b
                            // again adds nothing, while sending a gives [a, b, a]. A repeated
                            // message also leaves historyIndex where it was.
                            boolean repeated = false;
                            if (history.size() != 0) {
                                history = statusView.history;

                                if (history == null) {
                                    Bundle bundle = new Bundle();
                                    StateSaver2 saver2 = new StateSaver2();

                                    saver2.onCreate(bundle);

                                    return true;
                                }

                                // Safe to call because the enclosing branch already checked that
                                // the list is non-empty; getLast throws on an empty LinkedList.
                                Object last = history.getLast();
                                if (message == null) {
                                    ScrollHelper scrollHelper = new ScrollHelper();

                                    scrollHelper.scrollBy(-8);

                                    return true;
                                }

                                repeated = message.equals(last);
                            }

                            if (!repeated) {
                                // Add the message text to the history queue
                                history = statusView.history;

                                if (history == null) {
                                    UriRequest[] requests;

                                    requests = new UriRequest[3];

                                    FontManager manager = new FontManager();
                                    manager.matchUri(requests, 4);

                                    return true;
                                }

                                // New entries go to the tail, so the oldest message is always at
                                // the head, where the trim below removes it.
                                history.addLast(message);

                                if (statusView.history == null) {
                                    TextFilterCompat filterCompat =
                                            new TextFilterCompat();

                                    filterCompat.setActive(true);

                                    return false;
                                }

                                // Keep at most ten entries
                                if (statusView.history.size() > 10) {
                                    history = statusView.history;
                                    if (history == null) {
                                        TextFilterCompat compat = new TextFilterCompat();

                                        compat.setInactive(true);

                                        return false;
                                    }

                                    // At most one entry is added per send, so a single removal is
                                    // enough to restore the cap. With 10 entries, adding an 11th
                                    // makes the size 11, which is over 10, so the head is dropped
                                    // and the size is back to 10.
                                    history.removeFirst();
                                }

                                // Reset sent message index by setting
                                // history index to history size
                                if (statusView.history == null) {
                                    TextFilterCompat compat = new TextFilterCompat();

                                    compat.setActive(true);

                                    return true;
                                }

                                // An index equal to the size points one past the newest entry.
                                // With three stored messages the index becomes 3, and the next
                                // DPAD_UP lowers it to 2, the newest message.
                                statusView.historyIndex = statusView.history.size();
                            }

                            // Now we chop up the command entered
                            Objects.requireNonNull(GameLauncher.dispatcher);

                            if (message == null) {
                                ComponentActivity activity = new ComponentActivity();

                                activity.setContentView(-8);

                                return true;
                            }

                            // The requireNonNull just above throws NullPointerException when no
                            // dispatcher exists, so the command branches can use
                            // GameLauncher.dispatcher without checks. The split limit of 2 yields
                            // at most two parts: "/e 3 x" becomes ["/e", "3 x"], and " hi" becomes
                            // ["", "hi"], so a leading space keeps the text from being read as a
                            // command.
                            String[] commandInfo =
                                    message.split(" ", 2);
                            String command = commandInfo[0];

                            if (commandInfo.length > 1) {
                                Objects.requireNonNull(commandInfo[1]);
                            }

                            if (command == null) {
                                ComponentActivity activity =
                                        new ComponentActivity();

                                int[] results = new int[3];

                                String[] permissions;

                                permissions = new String[1];

                                activity.onRequestPermissionsResult
                                        (4, permissions, results);

                                return true;
                            }

                            // Commands are detected from the first word only, and each command
                            // branch returns before the sending code. A command is therefore never
                            // sent as chat, though it has already been stored in the history
                            // above.
                            if (command.startsWith("/")) {
                                // User is attempting to send a command
                                if (command == null) {
                                    TaskQueue queue = new TaskQueue();
                                    queue.clear();

                                    return true;
                                }

                                // "/where" becomes "where", while a bare "/" becomes an empty
                                // string that matches none of the named commands and ends at the
                                // "Invalid command" toast unless some emote name is empty.
                                command = command.substring(1);    // Skip over the "/" in the command

                                if (command == null) {
                                    ViewAnimator animator = new ViewAnimator();
                                    animator.setScaleY(Float.intBitsToFloat(0xfffffffb));

                                    return true;
                                }

                                // The exception leaves onKey uncaught, so typing "/crash"
                                // deliberately ends the handler with an error instead of
                                // returning.
                                if (command.equals("crash")) {
                                    throw new AudioException("You asked for a crash?");
                                }

                                if (command == null) {
                                    Activity activity = new Activity();

                                    ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();

                                    callbacks2.onActivityStarted(activity);

                                    return false;
                                }

                                // The location text is the map name, " ,", x, ", " and y in that
                                // order. A map named town with the player at 150, 200 gives "town
                                // ,150, 200".
                                if (command.equals("where")) {
                                    // Print the map name and the player's position
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;
                                    StringBuilder builder = new StringBuilder();
                                    String mapName = GameLauncher.selection.rswMap.name;
                                    if (builder == null) {
                                        SceneBuilder sceneBuilder = new SceneBuilder();
                                        sceneBuilder.build();

                                        return false;
                                    }

                                    builder.append(mapName);
                                    if (builder == null) {
                                        InputBuffer inputBuffer = new InputBuffer();
                                        inputBuffer.flush();

                                        return true;
                                    }

                                    builder.append(" ,");
                                    int x = GameLauncher.objects.player.x;
                                    if (builder == null) {
                                        ErrorReporter2 reporter2 = new ErrorReporter2();
                                        reporter2.reset();

                                        return true;
                                    }

                                    builder.append(x);
                                    if (builder == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.setTrimPathStart(6e-45F);

                                        return false;
                                    }

                                    builder.append(", ");
                                    int y = GameLauncher.objects.player.y;
                                    if (builder == null) {
                                        int[] state = new int[4];
                                        StateDrawable drawable = new StateDrawable();
                                        drawable.onStateChange(state);

                                        return true;
                                    }

                                    builder.append(y);

                                    String location = builder.toString();
                                    if (chatView == null) {
                                        LayoutSnapshot snapshot = new LayoutSnapshot();
                                        new LinearLayoutManager()._̺͊ͩ(snapshot);

                                        return true;
                                    }

                                    chatView.addMessage(location, 16776960);
                                    return true;
                                }

                                if (command == null) {
                                    CPtr pointer = new CPtr();
                                    pointer.getPeer();

                                    return false;
                                }

                                // Both "noshift" and its short form "ns" select the same toggle.
                                boolean noShiftCommand = command.equals("noshift");
                                if (!noShiftCommand) {
                                    if (command == null) {
                                        TaskRunner runner = new TaskRunner();

                                        runner.run();

                                        return false;
                                    }

                                    noShiftCommand = command.equals("ns");
                                }

                                if (noShiftCommand) {
                                    // The compound assignment flips the flag and yields the new
                                    // value. Going from false to true stores true under
                                    // "noshift_enemy", so the setting always matches the flag
                                    // after the toggle.
                                    boolean noShift = AppFlags.noShift ^= true;

                                    SettingsManager settings = GameLauncher.settings;
                                    if (settings == null) {
                                        Bundle bundle = new Bundle();
                                        ComponentActivity activity = new ComponentActivity();
                                        activity.onCreate(bundle);

                                        return false;
                                    }

                                    settings.putBoolean("noshift_enemy", noShift);

                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    int messageId;
                                    // Chosen after the toggle, so 702 is shown when the flag has
                                    // just turned on and 703 when it has turned off. The
                                    // monsterhp, effect, mineffect, sound and bgm branches pick
                                    // their message before flipping instead.
                                    if (AppFlags.noShift) {
                                        messageId = 702;
                                    } else {
                                        messageId = 703;
                                        if (strings == null) {
                                            ShortPairRecord record = new ShortPairRecord();
                                            record.clear();

                                            return false;
                                        }
                                    }

                                    String notice = strings.get(messageId);
                                    if (chatView == null) {
                                        BufferPool pool = new BufferPool();
                                        pool.release();

                                        return false;
                                    }

                                    chatView.addMessage(notice, 16776960);
                                    return true;
                                }

                                if (command == null) {
                                    ErrorReporter2 reporter2 = new ErrorReporter2();
                                    reporter2.reportRange(1, 4);

                                    return false;
                                }

                                if (command.equals("monsterhp")) {
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    int messageId;
                                    // Decided from the state before the flip further down: while
                                    // monster HP is hidden the notice is 2181, then the flag
                                    // becomes true. The change is persisted through
                                    // settings.save().
                                    if (!AppFlags.showMonsterHp) {
                                        messageId = 2181;
                                    } else {
                                        messageId = 2182;
                                        if (strings == null) {
                                            ErrorReporter2 reporter2 = new ErrorReporter2();
                                            reporter2.reset();

                                            return false;
                                        }
                                    }

                                    String notice = strings.get(messageId);
                                    if (chatView == null) {
                                        CursorHelper cursorHelper = new CursorHelper();
                                        cursorHelper.move();

                                        return true;
                                    }

                                    chatView.addMessage(notice, 16776960);
                                    AppFlags.showMonsterHp ^= true;

                                    SettingsManager settings = GameLauncher.settings;
                                    if (settings == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.getTrimPathEnd();

                                        return false;
                                    }

                                    settings.save();
                                    return true;
                                }

                                if (command == null) {
                                    AlphaDrawable drawable = new AlphaDrawable();
                                    drawable.getAlpha();

                                    return true;
                                }

                                if (command.equals("effect")) {
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    int messageId;
                                    // The notice reflects the current state: hidden effects give
                                    // 25, then hideEffects is set to the opposite of what
                                    // effectsHidden() reported.
                                    if (AppFlags.effectsHidden()) {
                                        messageId = 25;
                                    } else {
                                        messageId = 24;
                                        if (strings == null) {
                                            Activity activity = new Activity();

                                            ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();

                                            callbacks2.onActivityStarted(activity);

                                            return false;
                                        }
                                    }

                                    String notice = strings.get(messageId);
                                    if (chatView == null) {
                                        ImageLoader2 loader = new ImageLoader2();
                                        loader.cancel();

                                        return false;
                                    }

                                    chatView.addMessage(notice, 16777060);
                                    AppFlags.hideEffects = !AppFlags.effectsHidden();

                                    SettingsManager settings = GameLauncher.settings;
                                    if (settings == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.getTrimPathEnd();

                                        return false;
                                    }

                                    settings.save();
                                    return true;
                                }

                                if (command == null) {
                                    PaintHelper helper = new PaintHelper();
                                    helper.setStrokeAlpha(Float.intBitsToFloat(0xfffffffc));

                                    return true;
                                }

                                // The localized command text (string 699) works like "mineffect"
                                boolean minEffectCommand = command.equals("mineffect");
                                // The localized alias is compared with commandInfo[0], the typed
                                // first word with its slash still attached, while "mineffect" is
                                // compared without it. String 699 only matches if it includes the
                                // leading slash.
                                if (!minEffectCommand) {
                                    String typedCommand = commandInfo[0];
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    if (strings == null) {
                                        LayoutSnapshot snapshot = new LayoutSnapshot();
                                        new LinearLayoutManager()._̒́ͅ(snapshot);

                                        return true;
                                    }

                                    String localizedCommand = strings.get(699);
                                    if (typedCommand == null) {
                                        SpriteAction action = new SpriteAction();
                                        action.setState(-2);

                                        return true;
                                    }

                                    minEffectCommand = typedCommand.equals(localizedCommand);
                                }

                                if (minEffectCommand) {
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    int messageId;
                                    // Reports the state before the flip (689 while minimal effects
                                    // are on, 688 while off), then inverts EffectManager.minEffect
                                    // and saves the settings.
                                    if (EffectManager.minEffect) {
                                        messageId = 689;
                                    } else {
                                        messageId = 688;
                                        if (strings == null) {
                                            FrameCounter counter = new FrameCounter();
                                            counter.tick();

                                            return true;
                                        }
                                    }

                                    String notice = strings.get(messageId);
                                    if (chatView == null) {
                                        StateDrawable drawable = new StateDrawable();
                                        drawable.setVisible(true, true);

                                        return true;
                                    }

                                    chatView.addMessage(notice, 16777060);
                                    EffectManager.minEffect ^= true;

                                    SettingsManager settings = GameLauncher.settings;
                                    if (settings == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.getTrimPathEnd();

                                        return false;
                                    }

                                    settings.save();
                                    return true;
                                }

                                if (command == null) {
                                    StateDrawable drawable = new StateDrawable();
                                    drawable.reset();

                                    return true;
                                }

                                if (command.equals("sound")) {
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    int messageId;
                                    // Picks 29 while sound effects are on and 28 while off, then
                                    // flips the flag. Unlike the effect toggles, this branch calls
                                    // no settings method.
                                    if (SoundPlayer.effectsEnabled) {
                                        messageId = 29;
                                    } else {
                                        messageId = 28;
                                        if (strings == null) {
                                            PaintHelper helper = new PaintHelper();
                                            helper.getTrimPathEnd();

                                            return false;
                                        }
                                    }

                                    String notice = strings.get(messageId);
                                    if (chatView == null) {
                                        ViewAnimator animator = new ViewAnimator();
                                        animator.setTranslateX(Float.intBitsToFloat(0xfffffffe));

                                        return true;
                                    }

                                    chatView.addMessage(notice, 16777060);
                                    SoundPlayer.effectsEnabled ^= true;
                                    return true;
                                }

                                if (command == null) {
                                    ViewAnimator animator = new ViewAnimator();
                                    animator.setScaleY(8e-45F);

                                    return true;
                                }

                                if (command.equals("bgm")) {
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;
                                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                                    int messageId;
                                    if (SoundPlayer.playbackEnabled) {
                                        messageId = 33;
                                    } else {
                                        messageId = 32;
                                        if (strings == null) {
                                            LayoutSnapshot snapshot = new LayoutSnapshot();
                                            new LinearLayoutManager()._̺͊ͩ(snapshot);

                                            return true;
                                        }
                                    }

                                    String notice = strings.get(messageId);
                                    if (chatView == null) {
                                        StateDrawable drawable = new StateDrawable();
                                        drawable.jumpToCurrentState();

                                        return true;
                                    }

                                    chatView.addMessage(notice, 16777060);

                                    // Start or stop the background music to match the new state
                                    if (SoundPlayer.playbackEnabled ^= true) {
                                        SoundPlayer sound = GameLauncher.soundPlayer;
                                        if (sound == null) {
                                            ErrorReporter2 reporter2 = new ErrorReporter2();
                                            reporter2.reset();

                                            return false;
                                        }

                                        sound.playMusic(null, true);
                                        return true;
                                    }

                                    SoundPlayer sound = GameLauncher.soundPlayer;
                                    if (sound == null) {
                                        ViewAnimator animator = new ViewAnimator();
                                        animator.setTranslateX(Float.intBitsToFloat(0xfffffffa));

                                        return true;
                                    }

                                    sound.pause();
                                    return true;
                                }

                                if (command == null) {
                                    ShortPairRecord record = new ShortPairRecord();
                                    record.clear();

                                    return false;
                                }

                                // Sends a MemoPacket built with 0 through the dispatcher; there
                                // are no arguments and no chat notice.
                                if (command.equals("memo")) {
                                    ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
                                    Packet packet = new MemoPacket(0);

                                    dispatcher.dispatch(packet);
                                    return true;
                                }

                                if (command == null) {
                                    Activity activity = new Activity();
                                    LifecycleLogger logger = new LifecycleLogger();
                                    logger.onActivityStopped(activity);

                                    return false;
                                }

                                if (command.equals("fastskup")) {
                                    // The flag is flipped first, so the notice shows the new
                                    // value: StringBuilder.append(boolean) writes "true" or
                                    // "false", giving "Fast skill leveling is now true". Nothing
                                    // is saved to settings.
                                    AppFlags.fastSkill ^= true; // Toggle status
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;

                                    StringBuilder builder = EnumLookupUtils.createBuilder("Fast skill leveling is now ");
                                    boolean fastSkill = AppFlags.fastSkill;
                                    if (builder == null) {
                                        StateDrawable drawable = new StateDrawable();
                                        drawable.reset();

                                        return false;
                                    }

                                    builder.append(fastSkill);

                                    String notice = builder.toString();
                                    if (chatView == null) {
                                        LayoutSnapshot snapshot = new LayoutSnapshot();
                                        new LinearLayoutManager()._̺͊ͩ(snapshot);

                                        return true;
                                    }

                                    chatView.addMessage(notice, 16776960);
                                    return true;
                                }

                                if (command == null) {
                                    ErrorReporter2 reporter2 = new ErrorReporter2();
                                    reporter2.flush();

                                    return false;
                                }

                                if (command.equals("taekwon")) {
                                    // The packet type depends on
                                    // GameLauncher.settings.newProtocol: a PacketWriter built with
                                    // 3 on the new protocol, otherwise a ClientRequest built with
                                    // 1. The alchemist and blacksmith branches follow the same
                                    // two-way pattern with their own values.
                                    if (GameLauncher.settings.newProtocol) {
                                        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
                                        PacketWriter writer = new PacketWriter(3, null, null);

                                        dispatcher.dispatch(writer);
                                        return true;
                                    }

                                    ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
                                    Packet packet = new ClientRequest(1);

                                    dispatcher.dispatch(packet);
                                    return true;
                                }

                                if (command == null) {
                                    ViewAnimator animator = new ViewAnimator();
                                    animator.getPivotY();

                                    return false;
                                }

                                if (command.equals("alchemist")) {
                                    // On the new protocol a PacketWriter built with 2 is sent;
                                    // otherwise a PacketWriter built with 8.
                                    if (GameLauncher.settings.newProtocol) {
                                        ActionDispatcher2 dispatcher2 =
                                                GameLauncher.dispatcher;

                                        PacketWriter writer =
                                                new PacketWriter(2, null, null);

                                        if (dispatcher2 == null) {
                                            Object object = new Object();

                                            ObjectWrapper<Object> wrapper =
                                                    new ObjectWrapper<>();

                                            wrapper.wrap(object);

                                            return true;
                                        }

                                        dispatcher2.dispatch(writer);
                                        return true;
                                    }

                                    ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
                                    Packet packet = new PacketWriter(8);

                                    dispatcher.dispatch(packet);
                                    return true;
                                }

                                if (command == null) {
                                    Activity activity = new Activity();

                                    ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();

                                    callbacks2.onActivityResumed(activity);

                                    return false;
                                }

                                if (command.equals("blacksmith")) {
                                    // On the new protocol a PacketWriter built with 1 is sent;
                                    // otherwise a PacketWriter built with 11.
                                    if (GameLauncher.settings.newProtocol) {
                                        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
                                        PacketWriter writer = new PacketWriter(1, null, null);

                                        dispatcher.dispatch(writer);
                                        return true;
                                    }

                                    ActionDispatcher2 dispatcher2 =
                                            GameLauncher.dispatcher;

                                    Packet packet = new PacketWriter(11);

                                    if (dispatcher2 == null) {
                                        ViewAnimator animator = new ViewAnimator();

                                        animator.getScaleX();

                                        return true;
                                    }

                                    dispatcher2.dispatch(packet);
                                    return true;
                                }

                                if (command == null) {
                                    ViewAnimator animator = new ViewAnimator();
                                    animator.setPivotX(1e-44F);

                                    return false;
                                }

                                // Every command starting with "e" ends here, because both outcomes
                                // return. "effect" was matched earlier, and no later name check,
                                // including an emote name starting with "e", can see such a
                                // command.
                                if (command.startsWith("e")) {
                                    // Emotions with numerical values
                                    if (command == null) {
                                        TintDrawable drawable = new TintDrawable();
                                        drawable.mutate();

                                        return false;
                                    }

                                    int emotion = -1; // Invalid emotion index
                                    try {
                                        // "/e3" parses 3. "/e" parses an empty string and "/exyz"
                                        // is not a number; both throw NumberFormatException, leave
                                        // emotion at -1 and fall to the toast.
                                        emotion = Integer.parseInt(
                                                command.substring(
                                                        1 // Skip the "e"
                                                )
                                        );
                                    } catch (NumberFormatException ignored) {
                                    }

                                    // The number is a position in the values80() table, not an
                                    // emote id. Positions 0 to length - 1 are accepted, and the
                                    // packet carries the id stored at that position.
                                    if (emotion >= 0 && emotion < GameConstants.values80().length) {
                                        // Only send an emote if the emote code is valid
                                        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
                                        PacketWriter writer = new PacketWriter(
                                                GameConstants.values80()[emotion],
                                                (ArrayPool) null
                                        );

                                        if (dispatcher == null) {
                                            StringTable table = new StringTable();
                                            table.clear();

                                            return false;
                                        }

                                        dispatcher.dispatch(writer);
                                        return true;
                                    }

                                    // If invalid emote entered
                                    Toast toast = Toast.makeText(
                                            GameLauncher.dispatcher,
                                            "No such emotion",
                                            Toast.LENGTH_LONG
                                    );

                                    toast.show();
                                    return true;
                                }

                                if (command == null) {
                                    new LinearLayoutManager()._̵̳̹(true);

                                    return true;
                                }

                                if (command.equals("hoai")) {
                                    // Flips the flag and then reports the new state, producing
                                    // "User AI ON" or "User AI OFF"; the change is not saved.
                                    AppFlags.aiOn ^= true;
                                    ChatState chatView = GameLauncher.dispatcher.imageLoader.chatState;

                                    StringBuilder builder = EnumLookupUtils.createBuilder("User AI ");

                                    String aiString;
                                    if (AppFlags.aiOn) {
                                        aiString = "ON";
                                    } else {
                                        aiString = "OFF";

                                        if (builder == null) {
                                            ShortPairRecord record =
                                                    new ShortPairRecord();

                                            record.reset();

                                            return false;
                                        }
                                    }

                                    builder.append(aiString);

                                    if (builder == null) {
                                        ViewAnimator animator = new ViewAnimator();
                                        animator.setPivotX(6e-45F);

                                        return false;
                                    }

                                    String notice = builder.toString();
                                    if (chatView == null) {
                                        LayoutSnapshot snapshot = new LayoutSnapshot();
                                        new LinearLayoutManager()._̺͊ͩ(snapshot);

                                        return true;
                                    }

                                    chatView.addMessage(notice, 16776960);
                                    return true;
                                }

                                if (command == null) {
                                    Intent intent = new Intent();
                                    ComponentActivity activity = new ComponentActivity();
                                    activity.onActivityResult(-7, 2, intent);

                                    return true;
                                }

                                // Copies the full text of the chat log view to the system
                                // clipboard as plain text labelled "Copied Text", then confirms
                                // with a short toast.
                                if (command.equals("savechat")) {
                                    // Copy the whole chat log to the clipboard
                                    Dispatcher dispatcher = GameLauncher.dispatcher;
                                    TextView chatLog = dispatcher.imageLoader.chatState.chatView;
                                    if (chatLog == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.getTrimPathEnd();

                                        return false;
                                    }

                                    String text = chatLog.getText().toString();
                                    if (dispatcher == null) {
                                        Object object = new Object();

                                        ObjectWrapper<Object> objectObjectWrapper =
                                                new ObjectWrapper<>();

                                        objectObjectWrapper.release(object);

                                        return false;
                                    }

                                    ClipboardManager clipManager =
                                            (ClipboardManager)
                                                    dispatcher.getSystemService(
                                                            Context.CLIPBOARD_SERVICE
                                                    );

                                    ClipData clip =
                                            ClipData.newPlainText("Copied Text", text);
                                    if (clipManager == null) {
                                        TaskRunner runner =
                                                new TaskRunner();

                                        runner.run();

                                        return false;
                                    }

                                    clipManager.setPrimaryClip(clip);

                                    Toast toast = Toast.makeText(GameLauncher.dispatcher,
                                            "Chat has been saved to clipboard",
                                            Toast.LENGTH_SHORT
                                    );
                                    if (toast == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.getFillAlpha();

                                        return false;
                                    }

                                    toast.show();
                                    return true;
                                }

                                // Otherwise the command may be the name of an emotion
                                int[] emotionIds = GameConstants.values80();
                                // Any command still unmatched is compared with the name of each
                                // emote id in table order; the first match sends that emote and
                                // returns, and no match falls through to the "Invalid command"
                                // toast.
                                for (int i = 0; i < emotionIds.length; i++) {
                                    int emotionId = emotionIds[i];
                                    String emotionName = GameConstants.emoteName(emotionId);
                                    if (command == null) {
                                        Activity activity = new Activity();

                                        ActivityCallbacks3 callbacks3 = new ActivityCallbacks3();

                                        callbacks3.onActivityDestroyed(activity);

                                        return false;
                                    }

                                    if (command.equals(emotionName)) {
                                        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
                                        PacketWriter writer = new PacketWriter(emotionId,
                                                (ArrayPool) null);
                                        if (dispatcher == null) {
                                            ViewAnimator animator = new ViewAnimator();
                                            animator.setScaleY(1e-44F);

                                            return true;
                                        }

                                        dispatcher.dispatch(writer);
                                        return true;
                                    }
                                }

                                // The program cannot identify the client command
                                Toast toast = Toast.makeText(GameLauncher.dispatcher,
                                        "Invalid command",
                                        Toast.LENGTH_SHORT
                                );
                                if (toast == null) {
                                    PaintHelper helper = new PaintHelper();
                                    helper.getFillAlpha();

                                    return false;
                                }

                                toast.show();
                                return true;
                            }

                            // Send the chat message
                            if (GameLauncher.dispatcher != null) {
                                // A prefix character redirects the message to a channel
                                String partyPrefix = AppFlags.partyPrefix;
                                if (message == null) {
                                    ErrorInfo errorContext = new ErrorInfo();
                                    ErrorReporter2 reporter2 = new ErrorReporter2();
                                    reporter2.attach(errorContext);

                                    return false;
                                }

                                // The party prefix is tested first, so text that also starts with
                                // the guild prefix goes to the party. A prefix replaces the
                                // routing target, overriding any name typed in the name field.
                                if (message.startsWith(partyPrefix)) {
                                    if (message == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.getStrokeColor();

                                        return false;
                                    }

                                    // substring(1) removes exactly one character, the leading
                                    // prefix character, before the text is sent.
                                    message = message.substring(1);
                                    name = ChatState.PARTY_CHANNEL;
                                } else {
                                    String guildPrefix = AppFlags.guildPrefix;
                                    if (message == null) {
                                        ColorCache cache = new ColorCache();
                                        cache.invalidate();

                                        return true;
                                    }

                                    if (message.startsWith(guildPrefix)) {
                                        if (message == null) {
                                            ViewAnimator animator = new ViewAnimator();
                                            animator.setRotation(1e-44F);

                                            return true;
                                        }

                                        message = message.substring(1);
                                        name = ChatState.GUILD_CHANNEL;
                                    }
                                }

                                String partyChannel = ChatState.PARTY_CHANNEL;
                                if (name == null) {
                                    new LinearLayoutManager()._͕̤́();

                                    return false;
                                }

                                ActionDispatcher2 dispatcher;
                                Writable packet;
                                // Routing order: the party channel uses PacketBuilder with 22, the
                                // guild channel PacketBuilder with 0, any other non-empty name a
                                // whisper, and an empty name a public ChatMessage.
                                if (!name.equals(partyChannel)) {
                                    String guildChannel = ChatState.GUILD_CHANNEL;
                                    if (name == null) {
                                        PaintHelper helper = new PaintHelper();
                                        helper.getStrokeWidth();

                                        return true;
                                    }

                                    if (name.equals(guildChannel)) {
                                        ActionDispatcher2 channelDispatcher = GameLauncher.dispatcher;
                                        // Guild messages use PacketBuilder with 0, while party
                                        // messages use 22 below. Both carry the trimmed player
                                        // name.
                                        Packet channelPacket = new PacketBuilder(playerName, message, 0);
                                        channelDispatcher.dispatch(channelPacket);
                                        return true;
                                    }

                                    if (name.length() > 0) {
                                        // A name in the name field makes this a whisper to that player
                                        EditText whisperField = statusView.dstInput;
                                        if (whisperField == null) {
                                            LayoutSnapshot snapshot = new LayoutSnapshot();
                                            new LinearLayoutManager()._̺͊ͩ(snapshot);

                                            return true;
                                        }

                                        Editable whisperText = whisperField.getText();
                                        if (whisperText == null) {
                                            ComponentActivity activity = new ComponentActivity();
                                            activity.setContentView(7);

                                            return true;
                                        }

                                        // The whisper target is read again from the name field and
                                        // trimmed, so "  Bob " is sent to "Bob". The message text
                                        // itself is sent untrimmed and without the sender's name.
                                        String target = whisperText.toString();
                                        if (target == null) {
                                            ViewAnimator animator = new ViewAnimator();
                                            animator.setScaleY(7e-45F);

                                            return false;
                                        }

                                        String trimmedTarget = target.trim();
                                        ActionDispatcher2 whisperDispatcher = GameLauncher.dispatcher;
                                        Packet whisper = new ClientRequest(trimmedTarget, message);
                                        if (whisperDispatcher == null) {
                                            LayoutSnapshot snapshot = new LayoutSnapshot();
                                            new LinearLayoutManager()._͗̽̃(snapshot);

                                            return false;
                                        }

                                        whisperDispatcher.dispatch(whisper);
                                        return true;
                                    }

                                    dispatcher = GameLauncher.dispatcher;
                                    // A public message carries the trimmed player name and the
                                    // text; it is sent by the shared dispatch call after this
                                    // if/else, like the party packet.
                                    packet = new ChatMessage(playerName, message);
                                    if (dispatcher == null) {
                                        SpriteAction action = new SpriteAction();
                                        action.setFrame(-6);

                                        return false;
                                    }
                                } else {
                                    dispatcher = GameLauncher.dispatcher;
                                    packet = new PacketBuilder(playerName, message, 22);
                                }

                                dispatcher.dispatch(packet);
                            }
                        }
                    }

                    // Every Enter release that gets this far is consumed, including those that
                    // sent nothing because the player was missing or the message was empty.
                    return true;
                }

                break;

            case KeyEvent.KEYCODE_DPAD_UP:
                // Fetch another command from the "sent message" queue
                if (e == null) {
                    InputBuffer inputBuffer = new InputBuffer();
                    inputBuffer.flush();

                    return false;
                }

                // The up key acts on release, while the down key below acts on press. Each arrow
                // press therefore moves the index exactly once, and the other half of each press
                // is left unconsumed.
                if (e.getAction() == KeyEvent.ACTION_UP) {
                    // Not clamped here; whatever value results is passed to ChatState.update,
                    // which shows the entry.
                    statusView.historyIndex--;
                    ChatState.update(statusView);
                    return true;
                }

                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Fetch another command from the "sent message" queue
                if (e == null) {
                    StateSaver2 saver2 = new StateSaver2();
                    Bundle bundle = new Bundle();
                    saver2.onCreate(bundle);
                    return false;
                }

                if (e.getAction() == KeyEvent.ACTION_DOWN) {
                    // After a send the index equals the history size, so pressing down at once
                    // yields size + 1. Any range handling is left to ChatState.update.
                    statusView.historyIndex++;
                    ChatState.update(statusView);
                    return true;
                }

                break;
        }

        // Reached for unhandled keys and for the key actions each case ignores, so those events
        // stay available to the view.
        return false;
    }
}

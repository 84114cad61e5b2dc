/*
 * Tests the chat window's lines and commands from inside the game, with a second player named
 * Friend on the server. Each test starts through enter, which opens the chat input and keeps its
 * ChatState in chat. say types a line and presses Enter, and every key event is followed by
 * InGame.idle so the client handles it before the next step. Assertions read the chat log's text
 * and colour spans, the popup over a unit, toasts, the clipboard and the server's log lines.
 * standIn reads InGame's server field by reflection so a test can make the server act first, as
 * with a whisper or a notice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Issue 16: the chat jobs, each from the start through the chat field's own keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class ChatTest {
    /**
     * Set by enter; the helpers below all read it, so enter must run first.
     */
    private ChatState chat;

    @After
    public void close() throws Exception {
        InGame.close();
    }

    private void enter() throws Exception {
        InGame.enter("--other", "Friend");
        chat = GameLauncher.dispatcher.imageLoader.chatState;
        // Clicking the chat icon shows the input field, and the visibility check confirms this
        // before any typing.
        GameLauncher.dispatcher.findViewById(com.roworkshop.andro.rushro2.R.id.imageview_chat).performClick();
        assertEquals(android.view.View.VISIBLE, chat.chatInput.getVisibility());
    }

    /** Types the line into the message field and presses Enter. */
    private void say(String line) throws Exception {
        chat.chatInput.setText(line);
        // A key down and a key up are both sent, as a real Enter press would send them.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
    }

    private void key(int action, int code) {
        chat.chatInput.dispatchKeyEvent(new KeyEvent(action, code));
        // Idles after each key so the client handles the event before the test goes on.
        InGame.idle();
    }

    private boolean shows(String text) {
        // Looks for the text anywhere in the whole chat log, not only in its last line.
        return chat.chatView.getText().toString().contains(text);
    }

    private void awaitChat(String text) throws Exception {
        InGame.waitFor(() -> shows(text));
        // The whole log is passed as the failure message so a failing run shows what the chat
        // held.
        assertTrue(chat.chatView.getText().toString(), shows(text));
    }

    private ActorView ownView() {
        return GameLauncher.selection.getActorView(GameLauncher.dispatcher.session.id);
    }

    @Test
    public void aLineShowsInTheLogAndOverTheOwnUnitAndAnEmptyLineSendsNothing() throws Exception {
        enter();
        // An empty line goes first; the count below shows it sent nothing.
        say("");
        say("hello all");
        awaitChat("hello all");
        assertEquals("Hero : hello all", ownView().popup.text.getText().toString());
        // Splitting on PUBLIC_CHAT counts how often it was sent: one send splits the log into two
        // pieces, and 2 − 1 = 1.
        assertEquals(1, InGame.log().split("PUBLIC_CHAT").length - 1);
    }

    @Test
    public void upAndDownBrowseTheSentLines() throws Exception {
        enter();
        say("first");
        say("second");
        // The first Up brings back the most recent line; the next goes one further back, and Down
        // returns one step forward.
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("second", chat.chatInput.getText().toString());
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("first", chat.chatInput.getText().toString());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("second", chat.chatInput.getText().toString());
    }

    @Test
    public void whispersGoOutAreAnsweredComeInAndTheNameFieldOffersTheirNames() throws Exception {
        enter();
        // With a name in the destination field, the line goes out as a whisper to that player.
        chat.dstInput.setText("Friend");
        say("psst");
        InGame.awaitLog("whisper delivered to Friend");
        awaitChat("(To Friend) : psst");
        chat.dstInput.setText("Nobody");
        say("hello?");
        // A name the server does not know brings string 149 into the chat.
        awaitChat(GameLauncher.dispatcher.imageLoader.strings.get(149));
        // A whisper from the other side shows with its sender, whose name fills the name field.
        Object server = standIn();
        // The server sends a whisper from Friend to Hero and returns true when it is delivered.
        assertTrue((Boolean) server.getClass().getMethod("whisperFrom", String.class, String.class, String.class)
                .invoke(server, "Friend", "Hero", "hi back"));
        awaitChat("( From Friend ) : hi back");
        InGame.waitFor(() -> chat.dstInput.getText().toString().equals("Friend"));
        assertEquals("Friend", chat.dstInput.getText().toString());
        // The name field's drop-down offers the names whispered with.
        chat.dstInput.setText("F");
        // Typing "F" narrows the drop-down's adapter to the one whispered name, which shows once
        // the field has focus.
        InGame.waitFor(() -> chat.dstInput.getAdapter().getCount() == 1);
        chat.dstInput.requestFocus();
        InGame.idle();
        assertTrue(chat.dstInput.isPopupShowing());
        assertEquals("Friend", chat.dstInput.getAdapter().getItem(0));
    }

    @Test
    public void partyAndGuildLinesGoOutComeBackAndShow() throws Exception {
        enter();
        // A leading % sends a party line and a leading $ a guild line; the server logs each with
        // "Hero : " in front of the text.
        say("%to the party");
        InGame.awaitLog("PARTY_CHAT text=Hero : to the party");
        awaitChat("to the party");
        assertEquals("Hero : to the party", ownView().popup.text.getText().toString());
        say("$to the guild");
        InGame.awaitLog("GUILD_CHAT text=Hero : to the guild");
        awaitChat("Hero : to the guild");
    }

    @Test
    public void whereShowsTheMapAndCellAndAnUnknownCommandIsInvalid() throws Exception {
        enter();
        ClientSession me = GameLauncher.dispatcher.session;
        say("/where");
        // /where writes the map and the player's cell; the check matches the part from the comma
        // through x and y.
        awaitChat(" ," + me.x + ", " + me.y);
        say("/nosuchthing");
        // An unknown command gives a toast and sends nothing to the server.
        assertEquals("Invalid command", ShadowToast.getTextOfLatestToast());
        assertFalse(InGame.log().contains("nosuchthing"));
    }

    @Test
    public void anEmotionGoesOutAndTheAnswerShowsItOverTheUnit() throws Exception {
        enter();
        // /e1 picks entry 1 of values80, and the server's answer sets that id as the unit's
        // effect.
        say("/e1");
        InGame.awaitLog("EMOTION emotion=");
        InGame.waitFor(() -> ownView().actor.effect != null);
        assertEquals(GameConstants.values80()[1], ownView().actor.effect.id);
        // By its name: the first emotion.
        say("/" + GameConstants.emoteName(GameConstants.values80()[0]));
        InGame.awaitLog("EMOTION emotion=0");
        InGame.waitFor(() -> ownView().actor.effect.id == GameConstants.values80()[0]);
        assertEquals(GameConstants.values80()[0], ownView().actor.effect.id);
    }

    /** Says the command and waits for its notice; the flag then holds the other value. */
    private void toggle(String command, String notice, java.util.function.BooleanSupplier flag) throws Exception {
        // The flag is read before the command runs, and the assertion, labelled with the command,
        // checks that it flipped.
        boolean before = flag.getAsBoolean();
        say(command);
        awaitChat(notice);
        assertEquals(command, !before, flag.getAsBoolean());
    }

    private String msg(boolean which, int ifTrue, int ifFalse) {
        // Picks one of the two string ids by the given state and returns that string from the
        // table.
        return GameLauncher.dispatcher.imageLoader.strings.get(which ? ifTrue : ifFalse);
    }

    @Test
    public void eachToggleCommandSaysItsStateAndSavechatCopiesTheLog() throws Exception {
        enter();
        // Each expected notice is worked out from the flag before the command: if noShift is
        // false, !noShift is true, so string 702 is expected.
        toggle("/noshift", msg(!AppFlags.noShift, 702, 703), () -> AppFlags.noShift);
        toggle("/monsterhp", msg(!AppFlags.showMonsterHp, 2181, 2182), () -> AppFlags.showMonsterHp);
        toggle("/effect", msg(AppFlags.hideEffects, 25, 24), () -> AppFlags.hideEffects);
        toggle("/mineffect", msg(EffectManager.minEffect, 689, 688), () -> EffectManager.minEffect);
        toggle("/sound", msg(SoundPlayer.effectsEnabled, 29, 28), () -> SoundPlayer.effectsEnabled);
        toggle("/bgm", msg(SoundPlayer.playbackEnabled, 33, 32), () -> SoundPlayer.playbackEnabled);
        // These two notices are literal text built from the flag's value before it flips.
        toggle("/fastskup", "Fast skill leveling is now " + !AppFlags.fastSkill, () -> AppFlags.fastSkill);
        toggle("/hoai", "User AI " + (AppFlags.aiOn ? "OFF" : "ON"), () -> AppFlags.aiOn);
        say("/savechat");
        android.content.ClipboardManager clipboard = GameLauncher.dispatcher.getSystemService(android.content.ClipboardManager.class);
        // /savechat puts the chat log's full text on the clipboard as the first item of its
        // primary clip.
        assertEquals(chat.chatView.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theRankCommandsShowTheServersRankingsAndMemoItsAnswer() throws Exception {
        enter();
        for (String job : new String[] {"taekwon", "alchemist", "blacksmith"}) {
            say("/" + job);
            // Each rank command prints a heading with the job in capitals, such as "=== TAEKWON
            // RANK ===", followed by Hero's 0 points.
            awaitChat("=== " + job.toUpperCase() + " RANK ===");
            assertTrue(chat.chatView.getText().toString().contains("Hero : 0 POINT"));
        }
        say("/memo");
        // /memo makes the server store the current map, and the chat then shows string 218.
        InGame.awaitLog("memorized field");
        awaitChat(GameLauncher.dispatcher.imageLoader.strings.get(218));
    }

    @Test
    public void broadcastsAndNoticesShowWhereTheCodeShowsThem() throws Exception {
        enter();
        android.widget.TextView broadcast = GameLauncher.dispatcher.imageLoader.broadcastView;
        Object server = standIn();
        // These three notice opcodes show their text in the broadcast view instead of in the chat.
        for (int opcode : new int[] {0x9A, 0x1C3, 0x40C}) {
            server.getClass().getMethod("notice", int.class, String.class).invoke(server, opcode, "notice " + opcode);
            InGame.waitFor(() -> broadcast.getText().toString().equals("notice " + opcode));
            assertEquals("notice " + opcode, broadcast.getText().toString());
        }
        // Notice 0x839 with CODE1 shows string 371 in the chat, and notice 0xDA with "1" shows the
        // string that SLOT_MAP[1] names.
        server.getClass().getMethod("notice", int.class, String.class).invoke(server, 0x839, "CODE1");
        awaitChat(GameLauncher.dispatcher.imageLoader.strings.get(371));
        server.getClass().getMethod("notice", int.class, String.class).invoke(server, 0xDA, "1");
        awaitChat(GameLauncher.dispatcher.imageLoader.strings.get(CommandRenderer.SLOT_MAP[1]));
        // 0x839 is handled whole: no error is logged, nor reported, for it.
        assertFalse(InGame.errorFor(0x839));
    }

    private static Object standIn() throws Exception {
        // The field is static, so it is read with a null instance once made accessible.
        java.lang.reflect.Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        return field.get(null);
    }

    /** The colour of the chat's line that holds this text. */
    private int colourOf(String text) {
        android.text.Spanned log = (android.text.Spanned) chat.chatView.getText();
        // Takes the first place the text appears in the log and reads the first colour span
        // covering its first character.
        int at = log.toString().indexOf(text);
        // The colour is an ARGB int, as the assertions' 0xFF… values show.
        return log.getSpans(at, at + 1, android.text.style.ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void aKillAFailedSkillAndTheWorldGuidesTalkTellTheirLines() throws Exception {
        enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
        // The slime follows the player beside it; a tap kills it: the gain lines, its experience and its zeny.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x, me.y + 1);
        InGame.waitFor(() -> WorldTest.at(world, 60002, 9, 11) && me.y == 11);
        // The tap on the slime's cell kills it, and the log then records 50 exp and 25 zeny
        // gained.
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, 9, 11);
        InGame.awaitLog("-> gained 50 exp");
        InGame.awaitLog("-> gained 25 zeny");
        awaitChat(strings.get(3220));
        awaitChat(strings.get(3229));
        assertEquals(0xFFFFFF00, colourOf(strings.get(3220)));
        // Provoke at the slime that has just died fails, told by the skill's message.
        GameLauncher.dispatcher.dispatch(new PacketRecord(6, 1, 60002));
        InGame.awaitLog("-> skill 6 message 1");
        awaitChat("[Provoke] " + strings.get(2));
        // The world guide's greeting: its line in the chat in its colour, and over the guide.
        NpcTest.tapNpc(60001);
        InGame.awaitLog("-> 60001 says Guide : Hello, Hero!");
        awaitChat("Guide : Hello, Hero!");
        assertEquals(0xFF33CC33, colourOf("Guide : Hello, Hero!"));
        ActorView guide = GameLauncher.selection.getActorView(60001);
        InGame.waitFor(() -> guide.popup != null);
        assertEquals("Guide : Hello, Hero!", guide.popup.text.getText().toString());
        android.view.View bubble = guide.popup.layout;
        // The guide's speech bubble must stand over the guide's view, the same check that the
        // signs over units use.
        InGame.waitFor(() -> WorldTest.standsOver(bubble, guide));
        assertTrue(WorldTest.standsOver(bubble, guide));
        // and the sound that it names plays from the client folder.
        SoundPlayer sound = GameLauncher.soundPlayer;
        // The doubled backslash in the Java literal is a single backslash in the sound's path.
        InGame.awaitLog("-> sound effect\\ef_sight.wav");
        InGame.waitFor(() -> SoundTest.playing(sound));
        assertTrue(sound.isLoaded("effect\\ef_sight") && SoundTest.playing(sound));
    }

    @Test
    public void theServersOwnCommandsSendAnMvpRewardMissionLinesANumberedMessageClanChatAndPingStatistics() throws Exception {
        enter();
        StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
        say("@mvp 501");
        InGame.awaitLog("-> MVP reward 501 to Hero");
        // @mvp 501 sends the reward, and the chat shows string 144 followed by the reward's item
        // name.
        awaitChat(strings.get(144) + "Placeholder Potion");
        say("@mission 0 1 0 field");
        awaitChat(strings.get(839));
        say("@mission 40 0 30 slime");
        awaitChat("Target HP: 30");
        // @msg 4 7 makes the server send message 4 with the value 7, and the chat shows string 5.
        say("@msg 4 7");
        InGame.awaitLog("-> message 4 with 7");
        awaitChat(strings.get(5));
        say("@clan hello clan");
        awaitChat("[Clan] Hero : hello clan");
        // The statistics of the ping ticks that the stand-in has had (one every 10 s).
        InGame.awaitLog("0x9008 TIME client=");
        say("@ping");
        InGame.awaitLog("-> ping delays");
        // The ping answer fills in three lines, strings 2810 through 2812.
        awaitChat(strings.get(2810));
        awaitChat(strings.get(2811));
        awaitChat(strings.get(2812));
    }
}

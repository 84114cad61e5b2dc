/*
 * Builds every game panel, screen and helper, stores each in a field of the dispatcher's
 * imageLoader, and then tells GameLauncher that loading is finished. Creation order matters where
 * one field aliases another. dialogPanel, fragment, otherFragment and topPanel copy references
 * from objects made earlier, so moving those constructors below the aliases would leave the fields
 * null or throw. An ImageTask is queued part way through instead of being run here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.Objects;

public final class ModuleInitRunnable implements Runnable {
    @Override
    public final void run() {
        ImageLoader2 imageLoader2 = GameLauncher.dispatcher.imageLoader;
        // This throws a NullPointerException before any panel is made if the dispatcher has no
        // imageLoader yet.
        Objects.requireNonNull(imageLoader2);
        // The dispatcher doubles as the Android Context; InputHandler and RespawnDialog are given
        // the same dispatcher object.
        Context context = GameLauncher.dispatcher;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        imageLoader2.commandManager = new CommandManager();
        imageLoader2.inputHandler = new InputHandler(imageLoader2, GameLauncher.dispatcher);
        imageLoader2.respawnDialog = new RespawnDialog(GameLauncher.dispatcher);
        imageLoader2.inventoryActivity = new InventoryActivity();
        imageLoader2.rankSorter = new RankSorter();
        imageLoader2.profileView = new ProfileView();
        imageLoader2.characterView = new CharacterView();
        // What PacketDecoder2 refreshes after an equip; nothing names more of it than Command2.
        imageLoader2.commandPanel = new Command2();
        imageLoader2.statusActivity = new StatusActivity();
        imageLoader2.statusHomunActivity = new StatusHomunActivity();
        imageLoader2.confirmScreen = new ConfirmScreen();
        imageLoader2.mailboxScreen = new MailboxScreen();
        imageLoader2.npcShopActivity = new NpcShopActivity();
        imageLoader2.autoBuyShopActivity = new AutoBuyShopActivity();
        imageLoader2.marketScreen = new MarketScreen();
        imageLoader2.itemBinder = new ItemBinder();
        imageLoader2.clickSource = new ClickSource();
        imageLoader2.shortcutsActivity = new ShortcutsActivity();
        imageLoader2.emotionScreen = new Screen();
        imageLoader2.abilityActivity = new AbilityActivity();
        imageLoader2.storageView = new StorageView();
        imageLoader2.friendsScreen = new FriendsScreen();
        imageLoader2.partyScreen = new PartyScreen();
        imageLoader2.guildScreen = new GuildScreen();
        imageLoader2.tradeScreen = new TradeScreen();
        imageLoader2.guildPagerFragment = new GuildPagerFragment();
        imageLoader2.progressController = new ProgressController();
        imageLoader2.rankingScreen = new RankingScreen();
        imageLoader2.vendingActivity = new VendingActivity();
        imageLoader2.questScreen = new QuestScreen();
        imageLoader2.inGameSettingsScreen = new InGameSettingsScreen();
        // This is not a new panel: dialogPanel is the same object as the settings screen made on
        // the line above.
        imageLoader2.dialogPanel = imageLoader2.inGameSettingsScreen;
        imageLoader2.glyphRenderer = new GlyphRenderer();
        imageLoader2.materialSelectActivity = new MaterialSelectActivity();
        imageLoader2.chatRoomActivity = new ChatRoomActivity();
        imageLoader2.chatroomCreateActivity = new ChatroomCreateActivity();
        imageLoader2.listingStore = new ListingStore();
        // The task is queued on GameLauncher's task queue with imageLoader2 and the value 3, not
        // run in place.
        ImageTask task = new ImageTask(imageLoader2, 3);
        GameLauncher.taskQueue.post(task);
        imageLoader2.inputManager = new InputManager();
        imageLoader2.skillScreen = new SkillScreen();
        imageLoader2.pagerActivity = new PagerActivity();
        imageLoader2.letterRead = new LetterReadPage();
        imageLoader2.letterWriteScreen = new LetterWriteScreen();
        imageLoader2.bankActivity = new BankActivity();
        imageLoader2.panel = new ItemSelector();
        // The NPC's dialog, its cut-in picture and its buy or sell choice.
        imageLoader2.npcDialog = new NpcDialog();
        imageLoader2.imageWindow = new ImageWindow();
        // The two that an NPC menu's cancel closes (DialogCancelListener2).
        imageLoader2.fragment = imageLoader2.npcDialog;
        imageLoader2.otherFragment = imageLoader2.imageWindow;
        imageLoader2.overlayView = new OverlayView();
        // The panel on top of the NPC shop, which closes with it: its amount box.
        imageLoader2.topPanel = imageLoader2.npcShopActivity.inputDialog;
        // The companions' AI holder, which the frame loop hands each frame to while one is out.
        imageLoader2.audio = new AudioPlayer();
        // This is the last step, after every field above has been filled.
        GameLauncher.finishLoading();
    }
}

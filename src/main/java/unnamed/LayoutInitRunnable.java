/*
 * Registers 84 layout resources with the shared GameLauncher.dispatcher, one call per layout id,
 * and then chains to the next startup step by posting a ModuleInitRunnable to that same
 * dispatcher. The dispatcher field is read for every registration, and the next step is posted
 * only when that field is non-null.
 */
package unnamed;

import com.roworkshop.andro.rushro2.R;

/**
 * One link in a chain of startup runnables: it does its own registration work, then queues
 * ModuleInitRunnable instead of calling it directly.
 */
public final class LayoutInitRunnable implements Runnable {

	/**
	 * Order matters at the end: ModuleInitRunnable is queued only after every registerLayout call
	 * below has returned.
	 */
	@Override
	public final void run() {
		// Each call passes the same dispatcher and one layout id; a layout not listed here is not
		// registered by this runnable. For instance, storage2 is also the layout StorageView
		// passes to its superclass constructor.
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.ability);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.autobuyshop);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.bank);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.cashshop);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.cashshop_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.char_select);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.chatroom);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.chatroom_create);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.clear);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.cutin);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.download_doublebar);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.emotion);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.emotion_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.equip);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.friends);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.friends_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.gamemenu);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.gamemenu_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_basic);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_expulsions);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_expulsions_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_members);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_members_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_pager);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_positions);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_positions_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.guild_skills);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.hotkeyed_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.hotkey_size);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.inventory2);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.inventory_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.inventory_pager_cart);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.inventory_pager_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.itemdesc);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.loading);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.login);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.magnifier);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.main);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.material_select);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.name_caption);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.name_caption2);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.npcbuysell);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.npcdialog);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.npcinput);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.npcshop);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.npcshop_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.open_autobuy_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.open_vending);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.option);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.overhead_box);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.party);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.party_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.party_organization);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.profile);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.profile_mini);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.quest);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.quest_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.respawn);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.rodex);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.rodex_letter_preview);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.rodex_letter_read);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.rodex_letter_write);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.rodex_page);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.screen_text);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.sc_desc);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.sc_icon);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.select_char_server);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.select_client_dir);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.select_login_server);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.select_login_server_element);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.settings_ingame);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.settings_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.settings_loginscreen);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.shortcuts);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.shortcuts_item);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.skills);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.skills_entry);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.skill_menu);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.start);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.status);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.statushomun);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.statusmercenary);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.storage2);
		XmlLayout.registerLayout(GameLauncher.dispatcher, R.layout.trade);
		// The dispatcher is read once into a local so the null check and the post act on the same
		// reference.
		Dispatcher disp = GameLauncher.dispatcher;
		ModuleInitRunnable next = new ModuleInitRunnable();
		// Without a dispatcher there is nowhere to queue the next step, so an error is reported
		// and startup does not continue from this runnable.
		if(disp == null) {
			ErrorInfo error = new ErrorInfo();
			new ErrorReporter2().report(error);
			return;
		}
		// Queues the next startup step on the dispatcher that received all the registrations
		// above.
		disp.post(next);
	}
}

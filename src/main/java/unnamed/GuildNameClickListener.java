/*
 * Handles a click on the guild-name confirm control: it reads the text from the activity's NPC
 * input dialog, sends a name of at least four characters as a packet through the global
 * dispatcher, and otherwise shows a long "too short" toast.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;


public final class GuildNameClickListener implements View.OnClickListener {
   public final AbilityActivity activity;

   public GuildNameClickListener(AbilityActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      NpcInputDialog dialog;
      if ((dialog = this.activity.npcDialog) == null) {
         new ActivityCallbacks3().onActivityPreDestroyed(new Activity());
      } else {
         String guildName;
         if ((guildName = dialog.getInputText()) != null) {
            if (guildName == null) {
               new StateDrawable().show();
               return;
            }
            // Length counts UTF-16 chars, so "Abc" (3) falls through to the toast while "Abcd" (4)
            // is sent.
            if (guildName.length() >= 4) {
               ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
               PacketWriter packet = new PacketWriter(guildName, 24);
               if (dispatcher == null) {
                  new LinearLayoutManager()._̽̓̾(new LayoutState2(), new int[5]);
               } else {
                  dispatcher.dispatch(packet);
               }
               return;
            }
         }

         Toast toast;
         // A null input text also reaches this toast; duration 1 is Toast.LENGTH_LONG.
         if ((toast = Toast.makeText(GameLauncher.dispatcher, "Guild name is too short", 1)) == null) {
            new StateHelper().resetState();
         } else {
            toast.show();
         }
      }
   }
}

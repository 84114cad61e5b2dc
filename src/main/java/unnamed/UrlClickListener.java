/*
 * Click handler that opens the configured portal URL in an external viewer when external links are
 * enabled. Otherwise it sends packets through the dispatcher: packet 28 first when the session's
 * entry list is empty and the settings version meets the threshold, then packet 27.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import java.util.LinkedList;

public final class UrlClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      if (GameLauncher.settings.externalLinks) {
         // ACTION_VIEW lets the system choose an app for the URL, and GameLauncher.dispatcher
         // serves as the Context that starts it.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(GameLauncher.settings.portalUrl));
         Context context = GameLauncher.dispatcher;
         if (context == null) {
            Object value = new Object();
            new ObjectHolder().hold(value);
         } else {
            context.startActivity(intent);
         }
      } else {
         LinkedList<ProfileEntry> entries = GameLauncher.dispatcher.session.entries;
         if (entries == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
         }

         PacketBuilder packet;
         ActionDispatcher2 dispatcher;
         // Both conditions are needed; for example, an empty list with a lower version sends only
         // packet 27.
         if (entries.size() < 1 && GameLauncher.settings.version >= 20110614) {
            dispatcher = GameLauncher.dispatcher;
            packet = new PacketBuilder(28);
            if (dispatcher == null) {
               new StateDrawable().setVisible(false, true);
               return;
            }

            dispatcher.send(packet);
         }

         dispatcher = GameLauncher.dispatcher;
         packet = new PacketBuilder(27);
         if (dispatcher == null) {
            new ViewAnimator().setTranslateY(8e-45F);
            return;
         }

         dispatcher.send(packet);
      }

   }
}

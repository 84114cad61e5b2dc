/*
 * Adapts a platform ActionProvider to the ActionProviderBase contract by passing each call on to
 * the wrapped provider. The ProviderHost is used only to convert a submenu before the provider
 * prepares it.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

public class ActionProviderWrapper extends ActionProviderBase {
   /**
    * Converts raw SubMenu objects in onPrepareSubMenu. It is declared as ProviderHost but used
    * through its MenuWrapperBase type.
    */
   public final ProviderHost provider;
   public final ActionProvider host;

   public ActionProviderWrapper(ProviderHost host, Context context, ActionProvider actionProvider) {
      super();
      this.provider = host;
      this.host = actionProvider;
   }

   @Override
   public final View onCreateActionView() {
      return this.host.onCreateActionView();
   }

   @Override
   public final boolean hasSubMenu() {
      if (this.host == null) {
         new ShortPairRecord().reset();
         return true;
      } else {
         return this.host.hasSubMenu();
      }
   }

   @Override
   public final void onPrepareSubMenu(SubMenu subMenu) {
      ActionProvider actionProvider = this.host;
      MenuWrapperBase wrapper = this.provider;
      if (wrapper == null) {
         new ViewAnimator().getPivotX();
         return;
      }

      // The submenu is wrapped first, so the provider prepares the host's wrapped form rather than
      // the raw menu it was given.
      SubMenu wrappedMenu = wrapper.wrapSubMenu(subMenu);
      if (actionProvider == null) {
         new StateDrawable().jumpToCurrentState();
      } else {
         actionProvider.onPrepareSubMenu(wrappedMenu);
      }
   }

   @Override
   public final boolean onPerformDefaultAction() {
      if (this.host == null) {
         new UnitOverlayController().hide();
         return true;
      } else {
         return this.host.onPerformDefaultAction();
      }
   }
}

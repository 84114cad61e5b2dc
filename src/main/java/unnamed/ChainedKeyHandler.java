/*
 * Menu callback that passes prepare and mode-change events down to the host's next handler.
 * Prepare requests for the host's own menu are refused rather than passed on. For a MenuModel, a
 * mode change first closes its parent menu and then continues down the chain.
 */
package unnamed;

import java.util.Objects;

public final class ChainedKeyHandler implements Menu2 {
    public final MenuOwner host;

    public ChainedKeyHandler(MenuOwner menuOwner) {
        this.host = menuOwner;
    }

    @Override
    public final boolean onPrepare(MenuNode menuNode) {
        boolean handled = false;
        // The host's own menu always gets false, and the next handler never sees it.
        if (menuNode == this.host.menu) {
            return false;
        }
        // The cast means any MenuNode other than a MenuModel throws ClassCastException here.
        Objects.requireNonNull(((MenuModel) menuNode).owner);
        Objects.requireNonNull(this.host);
        Menu2 menu2 = this.host.nextHandler;
        // With no next handler the result stays false.
        if (menu2 != null) {
            handled = menu2.onPrepare(menuNode);
        }
        return handled;
    }

    @Override
    public final void onMenuModeChange(MenuNode menuNode, boolean flag) {
        if (menuNode instanceof MenuModel) {
            if (menuNode == null) {
                new FontManager().matchUri(new UriRequest[0], -3);
                return;
            }
            // The parent is closed before the event is forwarded, and forwarding still happens
            // afterwards.
            MenuNode parentMenu = menuNode.getParentMenu();
            if (parentMenu == null) {
                new AnimatedView().getPivotY();
                return;
            }
            parentMenu.setMenuOpen(false);
        }
        Menu2 menu2 = this.host.nextHandler;
        if (menu2 != null) {
            menu2.onMenuModeChange(menuNode, flag);
        }
    }
}

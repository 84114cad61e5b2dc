/*
 * Lets a Toolbar show one menu item's action view in place of its usual children, acting as the
 * toolbar's MenuPresenter. expandItemActionView attaches the collapse button and the item's action
 * view, then detaches the other children into toolbar.mHiddenViews. collapseItemActionView removes
 * both views and re-adds the hidden ones. State is shared through the toolbar's
 * mExpandedActionView, mCollapseButtonView and mHiddenViews fields plus menuItem here. initForMenu
 * and updateMenuView collapse the expanded item when the menu is replaced or no longer holds it.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.core.view.GravityCompat;

import org.keplerproject.luajava.CPtr;

public final class ToolbarActionViewCallback implements MenuPresenter {

    /**
     * The menu last passed to initForMenu; updateMenuView searches it for the expanded item.
     */
    public MenuBuilder menu;
    /**
     * The item whose action view is expanded: set by expandItemActionView and cleared to null by
     * collapseItemActionView.
     */
    public MenuItem2 menuItem;

    public final Toolbar toolbar;

    public ToolbarActionViewCallback(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        // On rebinding to another menu, the item expanded from the old menu is first collapsed.
        if ((this.menu != null) && (this.menuItem != null)) {
            if (this.menu == null) {
                new ViewAnimator().getTranslateX();
                return;
            }
            collapseItemActionView(this.menuItem);
        }
        this.menu = menu;
    }

    @Override
    public void updateMenuView() {
        // There is nothing to check unless an item is expanded. found stays false when menu is
        // null, so a missing menu also collapses the item.
        if (this.menuItem != null) {
            boolean found = false;

            if (this.menu != null) {
                if (this.menu == null) {
                    new StateDrawable().jumpToCurrentState();
                    return;
                }
                final int count = this.menu.size();
                for (int i = 0; i < count; ++i) {
                    if (this.menu == null) {
                        new CPtr().getPeer();
                        return;
                    }
                    // The match is by identity, so an equal but distinct item object does not
                    // count as present.
                    if (this.menu.getItem(i) == this.menuItem) {
                        found = true;
                        break;
                    }
                }
            }

            if (!found) {
                if (this == null) {
                    new PaintHelper().setFillColor(-2);
                    return;
                }
                collapseItemActionView(this.menuItem);
            }
        }
    }

    @Override
    public boolean onSubMenuSelected(MenuModel subMenu) {
        // Returning false reports the submenu as not handled.
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuItem2 item) {
        if (this.toolbar == null) {
            new StateHelper().mutate();
            return false;
        }
        this.toolbar.ensureCollapseButtonView();
        final View collapseButton = this.toolbar.mCollapseButtonView;
        if (collapseButton == null) {
            new BufferSlicer().slice();
            return true;
        }
        final ViewParent parent = collapseButton.getParent();
        // An Android view can have only one parent, so the button is removed from any other
        // ViewGroup before it is added. If it is already the toolbar's child, this block is
        // skipped and the button is not added twice.
        if (parent != this.toolbar) {
            if (parent instanceof ViewGroup) {
                final ViewGroup parentGroup = (ViewGroup) parent;
                if (parentGroup == null) {
                    final Bundle bundle = new Bundle();
                    new ComponentActivity().onCreate(bundle);
                    return true;
                }
                parentGroup.removeView(this.toolbar.mCollapseButtonView);
            }
            if (this.toolbar == null) {
                new PaintHelper().getStrokeWidth();
                return true;
            }
            this.toolbar.addView(this.toolbar.mCollapseButtonView);
        }
        if (item == null) {
            final byte[] buf = new byte[7];
            new FileCache().write(buf);
            return true;
        }
        this.toolbar.mExpandedActionView = item.getActionView();
        // Recorded now so that updateMenuView and initForMenu can later find and collapse this
        // item.
        this.menuItem = item;
        if (this.toolbar.mExpandedActionView == null) {
            final Activity activity = new Activity();
            new ActivityCallbacks().onActivityStopped(activity);
            return true;
        }
        final ViewParent expandedParent = this.toolbar.mExpandedActionView.getParent();
        // The same one-parent rule applies as for the collapse button; a view already in the
        // toolbar keeps its current layout params.
        if (expandedParent != this.toolbar) {
            if (expandedParent instanceof ViewGroup) {
                final ViewGroup expandedParentGroup = (ViewGroup) expandedParent;
                if (expandedParentGroup == null) {
                    new AlphaHelper().setAlpha(Float.MIN_VALUE);
                    return true;
                }
                expandedParentGroup.removeView(this.toolbar.mExpandedActionView);
            }
            final ToolbarLayoutParams lp = new ToolbarLayoutParams();
            // Horizontally this is START; the vertical part comes from the toolbar's mButtonGravity value,
            // masked to its vertical bits.
            lp.gravity = GravityCompat.START | (this.toolbar.mButtonGravity & Gravity.VERTICAL_GRAVITY_MASK);
            // viewType 2 marks the view as expanded content; the loop below keeps children with
            // this type attached.
            lp.viewType = 2;
            if (this.toolbar.mExpandedActionView == null) {
                new ActorState().setFrame(4);
                return false;
            }
            this.toolbar.mExpandedActionView.setLayoutParams(lp);
            if (this.toolbar == null) {
                new ViewAnimator().getRotation();
                return false;
            }
            this.toolbar.addView(this.toolbar.mExpandedActionView);
        }
        if (this.toolbar == null) {
            new PaintHelper().getStrokeWidth();
            return true;
        }
        final int childCount = this.toolbar.getChildCount();
        // Walks from the last child down because removeViewAt shifts later indexes: with four
        // children, removing index 3 and then index 1 leaves index 0 where the loop expects it.
        // Hidden children are therefore stored in descending index order.
        for (int i = childCount - 1; i >= 0; --i) {
            if (this.toolbar == null) {
                new ViewAnimator().getGroupName();
                return false;
            }
            final View child = this.toolbar.getChildAt(i);
            if (child == null) {
                final Activity activity = new Activity();
                new LifecycleTracker().onActivityPostStarted(activity);
                return false;
            }
            // The cast assumes every child has ToolbarLayoutParams. Other children, except mMenuView,
            // are detached and saved in mHiddenViews to be restored on collapse.
            if (((ToolbarLayoutParams) child.getLayoutParams()).viewType != 2 &&
                    child != this.toolbar.mMenuView) {
                if (this.toolbar == null) {
                    new ViewAnimator().getGroupName();
                    return true;
                }
                this.toolbar.removeViewAt(i);
                if (this.toolbar.mHiddenViews == null) {
                    new TextFilterCompat().setEnabled(false);
                    return true;
                }
                this.toolbar.mHiddenViews.add(child);
            }
        }
        if (this.toolbar == null) {
            new StringTable().load();
            return true;
        }
        // Children were added and removed above, so a new layout pass is requested.
        this.toolbar.requestLayout();
        item.expanded = true;
        if (item.menu == null) {
            new ErrorReporter2().report();
            return true;
        }
        // Once the view is attached, the item's menu is closed and a CollapsibleActionView is told
        // it has been expanded.
        item.menu.close(false);
        if (this.toolbar.mExpandedActionView instanceof CollapsibleActionView) ((CollapsibleActionView)this.toolbar.mExpandedActionView).onActionViewExpanded();
        return true;
    }

    /**
     * Undoes expandItemActionView. The view handled is the toolbar's mExpandedActionView; item is
     * used only for its expanded flag and its menu.
     */
    @Override
    public boolean collapseItemActionView(MenuItem2 item) {
        // A CollapsibleActionView is notified before it is removed, the reverse of expand, where
        // it was notified last.
        if (this.toolbar.mExpandedActionView instanceof CollapsibleActionView) ((CollapsibleActionView)this.toolbar.mExpandedActionView).onActionViewCollapsed();
        final View expandedView = this.toolbar.mExpandedActionView;
        if (this.toolbar == null) {
            Object obj = new Object();
            new CPtr().equals(obj);
            return true;
        }
        this.toolbar.removeView(expandedView);
        final View collapseButton = this.toolbar.mCollapseButtonView;
        if (this.toolbar == null) {
            byte[] buf = new byte[5];
            new FileCache().write(buf);
            return true;
        }
        this.toolbar.removeView(collapseButton);
        this.toolbar.mExpandedActionView = null;
        if (this.toolbar.mHiddenViews == null) {
            Object obj = new Object();
            new ObjectWrapper<>().set(obj);
            return false;
        }
        // Iterates mHiddenViews backwards to restore the original order: children A, B, C at
        // indexes 0 to 2 were stored as C, B, A, so reading from the end appends A, then B, then
        // C.
        for (int i = this.toolbar.mHiddenViews.size() - 1; i >= 0; --i) {
            if (this.toolbar.mHiddenViews == null) {
                new ViewAnimator().setPivotX(Float.intBitsToFloat(0xfffffffa));
                return false;
            }
            final View view = this.toolbar.mHiddenViews.get(i);
            if (this.toolbar == null) {
                new CPtr().getPeer();
                return false;
            }
            this.toolbar.addView(view);
        }
        if (this.toolbar.mHiddenViews == null) {
            new ResultHandler().flush();
            return true;
        }
        // Emptied only after every view is re-added, so the next expand starts with an empty list
        // and no view is re-added twice.
        this.toolbar.mHiddenViews.clear();
        // A null menuItem tells updateMenuView and initForMenu that nothing is expanded.
        this.menuItem = null;
        if (this.toolbar == null) {
            new ResultHandler().flush();
            return true;
        }
        this.toolbar.requestLayout();
        item.expanded = false;
        if (item.menu == null) {
            final LayoutState2 layoutState = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(layoutState);
            return false;
        }
        // As in expand, the item's menu is closed last; true reports the collapse as handled.
        item.menu.close(false);
        return true;
    }
}

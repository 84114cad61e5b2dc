/*
 * Presents a Toolbar through the DecorToolbar interface and caches the title, subtitle, icon,
 * logo, navigation icon and custom view so they can be re-applied when display options change. The
 * constructor reads styled attributes, seeds the cache and applies the initial options.
 * setDisplayOptions then diffs the old and new bits and runs updateLogo, updateNavigationIcon or
 * updateNavigationContentDescription only for the bits that changed. Bit 2 shows the logo or icon,
 * bit 1 prefers the logo, bit 4 shows navigation, bit 8 shows title and subtitle, and bit 16 shows
 * the custom view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.roworkshop.andro.rushro2.R;

import org.keplerproject.luajava.CPtr;

public final class ToolbarWrapper implements DecorToolbar {
   public Drawable icon;
   public Drawable logo;
   public Toolbar toolbar;
   public CharSequence title;
   public CharSequence subtitle;
   public View customView;
   /**
    * Every update method reads these bits, so changing the field directly skips the matching
    * toolbar updates that setDisplayOptions performs.
    */
   public int displayOptions;
   public Drawable navigationIcon;
   /**
    * Navigation icon from the style, used whenever navigationIcon is null.
    */
   public Drawable defaultNavigationIcon;
   /**
    * Once true, setWindowTitle is ignored and setTitleInternal also sets a tooltip on the root
    * view.
    */
   public boolean titleSet;
   public CharSequence navigationContentDescription;
   /**
    * String resource used as the navigation description when the cached text is empty. It starts
    * at 0.
    */
   public int navDescResId = 0;
   public boolean menuPrepared;
   public Window.Callback windowCallback;

   public ToolbarWrapper(Toolbar toolbar) {
      super();
      this.toolbar = toolbar;
      this.title = toolbar.getTitle();
      this.subtitle = toolbar.getSubtitle();
      // A title already present on the toolbar blocks later window-title overrides.
      this.titleSet = this.title != null;
      this.navigationIcon = toolbar.getNavigationIcon();
      // The reads below use indices into StringTable.TOOLBAR_ATTRS. The attributes are recycled
      // after the last read.
      TypedArrayWrapper attributes = TypedArrayWrapper.obtain(toolbar.getContext(), null, StringTable.TOOLBAR_ATTRS, R.attr.actionBarStyle);
      this.defaultNavigationIcon = attributes.getDrawable(15);
      CharSequence text = attributes.getText(27);
      // A non-empty styled title wins over window titles, because titleSet is turned on before the
      // title is applied.
      if (!TextUtils.isEmpty(text)) {
         this.titleSet = true;
         this.setTitleInternal(text);
      }

      text = attributes.getText(25);
      if (!TextUtils.isEmpty(text)) {
         this.subtitle = text;
         // displayOptions is still 0 at this point, so the subtitle is only cached here; it
         // reaches the toolbar when setDisplayOptions later turns bit 8 on.
         if ((this.displayOptions & 8) != 0) {
            this.toolbar.setSubtitle(text);
         }
      }

      Drawable drawable = attributes.getDrawable(20);
      if (drawable != null) {
         this.logo = drawable;
         // With options still 0 this sets a null logo; the cached drawable is applied once the
         // options enable it.
         this.updateLogo();
      }

      drawable = attributes.getDrawable(17);
      if (drawable != null) {
         this.setIcon(drawable);
      }

      // A navigation icon already on the toolbar takes precedence, and the style default is used
      // only when there is none.
      if (this.navigationIcon == null && this.defaultNavigationIcon != null) {
         this.navigationIcon = this.defaultNavigationIcon;
         this.updateNavigationIcon();
      }

      // The diff is taken against 0, so every set bit triggers its update; for example, options 10
      // (8|2) pushes the title, the subtitle and the icon or logo.
      this.setDisplayOptions(attributes.getInteger(10, 0));
      int resId = attributes.getResourceId(9, 0);
      if (resId != 0) {
         // The view is inflated with attachToRoot false so that bit 16 decides whether it is
         // added.
         View view = LayoutInflater.from(this.toolbar.getContext()).inflate(resId, this.toolbar, false);
         if (this.customView != null && (this.displayOptions & 16) != 0) {
            this.toolbar.removeView(this.customView);
         }

         this.customView = view;
         if (view != null && (this.displayOptions & 16) != 0) {
            this.toolbar.addView(view);
         }

         // If bit 16 was off, forcing it on makes setDisplayOptions add the view; if it was
         // already on, the view was added above and there is no change to repeat. Either way the
         // view is added once.
         this.setDisplayOptions(this.displayOptions | 16);
      }

      int height = attributes.getDimensionPixelSize(13, 0);
      // Only a positive styled height replaces the layout height; the default 0 keeps the existing
      // one.
      if (height > 0) {
         ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
         layoutParams.height = height;
         this.toolbar.setLayoutParams(layoutParams);
      }

      int insetStart = attributes.getDimensionPixelOffset(7, -1);
      int insetEnd = attributes.getDimensionPixelOffset(3, -1);
      // A value of -1 marks an absent inset, and a missing side becomes 0; for example, start 16
      // with no end gives (16, 0).
      if (insetStart >= 0 || insetEnd >= 0) {
         int start = Math.max(insetStart, 0);
         int end = Math.max(insetEnd, 0);
         this.toolbar.setContentInsetsRelative(start, end);
      }

      resId = attributes.getResourceId(28, 0);
      if (resId != 0) {
         Context context = this.toolbar.getContext();
         this.toolbar.setTitleTextAppearance(context, resId);
      }

      resId = attributes.getResourceId(26, 0);
      if (resId != 0) {
         Context context = this.toolbar.getContext();
         this.toolbar.setSubtitleTextAppearance(context, resId);
      }

      int popupTheme = attributes.getResourceId(22, 0);
      if (popupTheme != 0) {
         this.toolbar.setPopupTheme(popupTheme);
      }

      attributes.recycle();
      // Runs when the up-description resource differs from the current id, which starts at 0.
      if (R.string.abc_action_bar_up_description != this.navDescResId) {
         this.navDescResId = R.string.abc_action_bar_up_description;
         // An existing toolbar description is kept. Otherwise the resource string is cached and
         // applied if bit 4 is on.
         if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
            int descriptionRes = this.navDescResId;
            this.navigationContentDescription = descriptionRes != 0 ? this.getContext().getString(descriptionRes) : null;
            this.updateNavigationContentDescription();
         }
      }

      // The description is re-read from the toolbar, so the field matches whatever text the
      // toolbar ended up with.
      this.navigationContentDescription = this.toolbar.getNavigationContentDescription();
      this.toolbar.setNavigationOnClickListener(new MenuClickListener2(this));
   }

   @Override
   public final void dismissPopupMenus() {
      this.toolbar.dismissPopupMenus();

   }

   public final Context getContext() {
      return this.toolbar.getContext();
   }

   @Override
   public final CharSequence getTitle() {
      return this.toolbar.getTitle();
   }

   /**
    * The title is always cached but only shown while bit 8 is on. When titleSet is true it is also
    * passed to ViewCompat.setTooltip for the root view.
    */
   public final void setTitleInternal(CharSequence title) {
      this.title = title;
      if ((this.displayOptions & 8) != 0) {
         if (this.toolbar == null) {
            new PaintHelper().setStrokeColor(6);
            return;
         }

         this.toolbar.setTitle(title);
         if (this.titleSet) {
            if (this.toolbar == null) {
               new IconDrawable().getChangingConfigurations();
               return;
            }

            ViewCompat.setTooltip(this.toolbar.getRootView(), title);
         }
      }

   }

   @Override
   public final void setWindowTitle(CharSequence title) {
      // Window titles apply only while no explicit title is set, so a styled or toolbar title is
      // not overwritten.
      if (!this.titleSet) {
         if (this == null) {
            new ViewAnimator().getPivotY();
            return;
         }

         this.setTitleInternal(title);
      }

   }

   @Override
   public final void setIcon(Drawable icon) {
      // The drawable is cached, and updateLogo decides from bits 1 and 2 whether it is shown.
      this.icon = icon;
      if (this == null) {
         new ErrorReporter2().clear();
         return;
      }

      this.updateLogo();
   }

   @Override
   public final void setIcon(int resId) {
      Drawable drawable;
      if (resId != 0) {
         if (this == null) {
            new PaintHelper().getFillAlpha();
            return;
         }

         // A resource id of 0 clears the icon instead of loading one.
         drawable = StringTable.getDrawable(this.getContext(), resId);
      } else {
         drawable = null;
         if (this == null) {
            new ViewAnimator().getRotation();
            return;
         }
      }

      this.setIcon(drawable);
   }

   @Override
   public final void setLogo(int resId) {
      Drawable drawable;
      if (resId != 0) {
         if (this == null) {
            new CPtr().getPeer();
            return;
         }

         drawable = StringTable.getDrawable(this.getContext(), resId);
      } else {
         drawable = null;
      }

      // As in setIcon, the drawable is cached and the shown logo or icon is recomputed.
      this.logo = drawable;
      if (this == null) {
         new StateDrawable().mutate();
         return;
      }

      this.updateLogo();
   }

   public final void setDisplayOptions(int options) {
      // XOR keeps only the flipped bits; for example, going from 6 to 12 gives 10, so the title
      // and logo are updated while navigation (bit 4, unchanged) is not.
      int changed = this.displayOptions ^ options;
      this.displayOptions = options;
      // Re-applying the same options changes nothing.
      if (changed != 0) {
         if ((changed & 4) != 0) {
            // Turning navigation on refreshes the description before the icon; turning it off only
            // clears the icon.
            if ((options & 4) != 0) {
               if (this == null) {
                  new SelectionState().select(1);
                  return;
               }

               this.updateNavigationContentDescription();
               if (this == null) {
                  Object value = new Object();
                  new ObjectHolder().hold(value);
                  return;
               }
            }

            this.updateNavigationIcon();
         }

         // Mask 3 covers both logo bits, 1 and 2.
         if ((changed & 3) != 0) {
            if (this == null) {
               new LinearLayoutManager()._͖̂ͨ();
               return;
            }

            this.updateLogo();
         }

         if ((changed & 8) != 0) {
            // Turning bit 8 on pushes the cached title and subtitle. Turning it off nulls both on
            // the toolbar but keeps the cache.
            if ((options & 8) != 0) {
               if (this.toolbar == null) {
                  new PaintHelper().getTrimPathEnd();
                  return;
               }

               this.toolbar.setTitle(this.title);
               this.toolbar.setSubtitle(this.subtitle);
            } else {
               if (this.toolbar == null) {
                  new LayoutHelper().apply();
                  return;
               }

               this.toolbar.setTitle((CharSequence)null);
               if (this.toolbar == null) {
                  new ViewAnimator().getGroupName();
                  return;
               }

               this.toolbar.setSubtitle((CharSequence)null);
            }
         }

         // The custom view is added or removed only when one exists and only when bit 16 flips.
         if ((changed & 16) != 0 && this.customView != null) {
            if ((options & 16) != 0) {
               if (this.toolbar == null) {
                  new ViewAnimator().getRotation();
                  return;
               }

               this.toolbar.addView(this.customView);
            } else {
               if (this.toolbar == null) {
                  new LayoutHelper().apply();
                  return;
               }

               this.toolbar.removeView(this.customView);
            }
         }

      }
   }

   @Override
   public final void setWindowCallback(Window.Callback callback) {
      this.windowCallback = callback;
   }

   public final void updateLogo() {
      // Bit 2 off gives null. With bits 2 and 1 the logo is used, falling back to the icon when
      // the logo is null; bit 2 alone uses the icon. For example, options 3 with no logo shows the
      // icon.
      int options = this.displayOptions;
      Drawable drawable;
      if ((options & 2) != 0) {
         if ((options & 1) != 0) {
            drawable = this.logo != null ? this.logo : this.icon;
         } else {
            drawable = this.icon;
         }
      } else {
         drawable = null;
      }

      if (this.toolbar == null) {
         new NativeResource().finalize();
         return;
      }

      this.toolbar.setLogo(drawable);
   }

   public final void updateNavigationContentDescription() {
      // Does nothing while navigation is hidden. An empty cached text falls back to navDescResId.
      if ((this.displayOptions & 4) != 0) {
         if (TextUtils.isEmpty(this.navigationContentDescription)) {
            if (this.toolbar == null) {
               new TaskQueue().drain();
               return;
            }

            this.toolbar.setNavigationContentDescription(this.navDescResId);
         } else {
            if (this.toolbar == null) {
               Activity activity = new Activity();
               new ActivityCallbacks3().onActivityStarted(activity);
               return;
            }

            this.toolbar.setNavigationContentDescription(this.navigationContentDescription);
         }
      }

   }

   public final void updateNavigationIcon() {
      Toolbar target;
      Drawable drawable;
      // When navigation is hidden, null clears the icon. When it is shown, the set icon is used,
      // falling back to the style default.
      if ((this.displayOptions & 4) != 0) {
         target = this.toolbar;
         drawable = this.navigationIcon != null ? this.navigationIcon : this.defaultNavigationIcon;
      } else {
         target = this.toolbar;
         drawable = null;
         if (target == null) {
            new ViewAnimator().getGroupName();
            return;
         }
      }

      target.setNavigationIcon(drawable);
   }
}

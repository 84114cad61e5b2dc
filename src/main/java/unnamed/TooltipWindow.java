/*
 * Inflates a tooltip layout once and prepares WindowManager parameters for showing it as a
 * translucent sub-panel. The panel wraps its content and takes neither focus nor touches. hide
 * removes the view from the window manager, but only when the view is attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

    public final class TooltipWindow {

        public final Context context;

        public final View contentView;

        public final TextView message;

        public final WindowManager.LayoutParams params;

        public final Rect rect;

        public final int[] anchorLocation;

        public final int[] tooltipLocation;

        public TooltipWindow(Context contextp) {

            params = new WindowManager.LayoutParams();
            rect = new Rect();
            anchorLocation = new int[2];
            tooltipLocation = new int[2];
            context=contextp;
            // Inflated with no parent, so the view has no parent until it is added to a window,
            // which hide checks for.
            contentView=LayoutInflater.from(context).inflate(R.layout.abc_tooltip,null);
            message=(TextView)contentView.findViewById(R.id.message);
            params.setTitle(TooltipWindow.class.getSimpleName());
            params.packageName=context.getPackageName();
            // As a sub-panel it sits above its parent application window.
            params.type=WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
            params.width=WindowManager.LayoutParams.WRAP_CONTENT;
            params.height=WindowManager.LayoutParams.WRAP_CONTENT;
            params.format=PixelFormat.TRANSLUCENT;
            params.windowAnimations=R.style.Animation_AppCompat_Tooltip;
            // With these flags, key focus and touches go to the window below, so the tooltip never
            // blocks input.
            params.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }

        public final void hide() {

            // A null parent means the view is not in a window; calling removeView on it would
            // throw IllegalArgumentException.
            if(contentView==null||contentView.getParent()==null)
                
                return;
            
            ((WindowManager)context.getSystemService("window")).removeView(contentView);
        }
    }

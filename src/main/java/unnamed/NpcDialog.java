/*
 * Draggable NPC dialog panel inflated from a layout with a button and a text view whose links are
 * clickable. Click handlers are created with a reference back to this panel, and a touch listener
 * is attached to the root view. On dismiss, the text is cleared, the button is hidden, and the
 * session's current dialog is closed as well. On show, the panel is centered only when it has no
 * offset.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.keplerproject.luajava.CPtr;

public final class NpcDialog extends DraggableDialogPanel {
   public Button button;
   public TextView textView;
   public int dialogId;
   public ButtonClickHandler buttonClickHandler;
   public OnClickHandler onClickHandler;

   public NpcDialog() {
      super(R.layout.npcdialog);
      this.buttonClickHandler = new ButtonClickHandler(this);
      this.onClickHandler = new OnClickHandler(this);
      this.button = (Button)this.panelView.findViewById(R.id.button);
      this.textView = (TextView)this.panelView.findViewById(R.id.text_view);
      // LinkMovementMethod lets link spans in the dialog text respond to taps.
      this.textView.setMovementMethod(LinkMovementMethod.getInstance());
      this.panelView.setOnTouchListener(new TouchListener(this));
   }

   @Override
   public final void onDismiss() {
      if (this.textView == null) {
         Object probe = new Object();
         (new CPtr()).equals(probe);
         return;
      }

      this.textView.setText("");
      if (this.button == null) {
         (new PaintHelper()).getFillAlpha();
         return;
      }

      // A value of 4 is View.INVISIBLE, so the button is hidden but still takes up its space in
      // the layout.
      this.button.setVisibility(4);
      DraggableDialogPanel dialog = GameLauncher.dispatcher.session.dialog;
      if (dialog == null) {
         (new Sprite()).release();
         return;
      }

      dialog.dismiss();
   }

   @Override
   public final void onShow() {
      // Only a panel at zero offset on both axes is centered. Any other offset keeps its current
      // position.
      if (this.offsetX == 0.0F && this.offsetY == 0.0F) {
         if (this == null) {
            (new StateHelper()).reset2();
            return;
         }

         this.centerInParent();
      }
   }
}

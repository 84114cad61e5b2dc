/*
 * Dialog panel for creating a chatroom. The constructor finds the name, password and capacity
 * fields and a seek bar in the panel layout. It gives this panel to the create button's click
 * listener and to the seek bar's listener. Showing and dismissing do nothing.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.roworkshop.andro.rushro2.R;

public final class ChatroomCreateActivity extends DraggableDialogPanel {

   public EditText nameEdit;
   public EditText passwordEdit;
   public EditText capacityEdit;
   public SeekBar capacitySeekBar;

   public ChatroomCreateActivity() {
      super(R.layout.chatroom_create);
      this.nameEdit = (EditText) panelView.findViewById(R.id.editText1);
      this.passwordEdit = (EditText) panelView.findViewById(R.id.editText2);
      this.capacityEdit = (EditText) panelView.findViewById(R.id.editText3);
      this.capacitySeekBar = (SeekBar) panelView.findViewById(R.id.seekBar1);
      ((Button) panelView.findViewById(R.id.button1)).setOnClickListener(new ChatroomCreateClickListener(this));
      // The seek bar runs from 0 to 18.
      capacitySeekBar.setMax(18);
      this.capacitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
   }

   @Override
   public final void onShow() {
   }

   @Override
   public final void onDismiss() {
   }
}

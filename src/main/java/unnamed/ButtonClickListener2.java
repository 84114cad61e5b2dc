/*
 * Click listener that reads the text typed into a dialog and pairs it with the pager's static
 * selected index in an ActionMessage. It then enqueues that message on the launcher's shared
 * command queue.
 */
package unnamed;

import android.text.InputFilter;
import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener
{
    ///// Fields
    public final NpcInputDialog dialog;
    public final CharacterSelectPager pager;

    ///// Methods
    public ButtonClickListener2(CharacterSelectPager pager, NpcInputDialog dialog)
    {
        this.pager = pager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        CommandQueue commandQueue = GameLauncher.dispatcher;
        int selectedIndex = CharacterSelectPager.selectedIndex;

        String inputText;
        // With no dialog, the handler is called with an empty two-element filter array, and
        // nothing is built or enqueued.
        if (this.dialog == null) {
            new InputFilterNullHandler().handle(new InputFilter[2]);
            return;
        } else {
            inputText = this.dialog.getInputText();
        }

        ActionMessage actionMessage = new ActionMessage(selectedIndex, inputText);

        // The queue is checked only after the message has been built; if it is null, the handler
        // runs and the message is dropped.
        if (commandQueue == null) {
            new InputFilterNullHandler().handle(new InputFilter[3]);
            return;
        }

        commandQueue.enqueue(actionMessage);
    }
}

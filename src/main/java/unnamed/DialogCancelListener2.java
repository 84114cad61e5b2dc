/*
 * When the dialog is cancelled, clears the fragment's dialog reference and dismisses both panels
 * held by its loader. If a dispatcher exists, it then queues a PacketRecord of the fragment id
 * with byte -1. If either panel is missing it returns early and nothing is sent.
 */
package unnamed;

import android.content.DialogInterface;


import org.keplerproject.luajava.CPtr;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final ColorParser fragment;

    public DialogCancelListener2(ColorParser fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cleared first, so the reference is gone even on the early returns that follow.
        this.fragment.dialog = null;
        DraggableDialogPanel first = this.fragment.loader.fragment;
        if (first == null) {
            LayoutState2 state = new LayoutState2();
            (new LinearLayoutManager())._̺͊ͩ(state);
            return;
        }

        first.dismiss();
        DraggableDialogPanel second = this.fragment.loader.otherFragment;
        if (second == null) {
            Object object = new Object();
            (new CPtr()).equals(object);
            return;
        }

        second.dismiss();
        CommandQueue queue = GameLauncher.dispatcher;
        if (queue != null) {
            PacketRecord command = new PacketRecord(this.fragment.id, (byte) -1);
            if (queue == null) {
                (new LuaNullChecker()).check();
            } else {
                queue.enqueue(command);
            }
        }

    }
}

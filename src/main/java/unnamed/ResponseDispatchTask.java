/*
 * Runnable that, when run, builds a PacketWriter for the stored opcode with an empty string and
 * hands it to the global dispatcher.
 */
package unnamed;

public final class ResponseDispatchTask implements Runnable
{
    public final int opcode; // opcode to dispatch

    public ResponseDispatchTask(int id)
    {
        this.opcode = id;
    }

    @Override
    public final void run()
    {
        // The dispatcher is read when the task runs, not when it is created.
        ActionDispatcher2 delegate = GameLauncher.dispatcher;
        PacketWriter oPkt = new PacketWriter(this.opcode, "");

        if(delegate == null)
        {
            new Sprite().reset();
            return;
        }

        delegate.dispatch(oPkt); // push
    }
}

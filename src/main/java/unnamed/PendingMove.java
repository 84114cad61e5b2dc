package unnamed;

/**
 * Skill 297 used at level 0 on a unit: run from the task queue, it puts up the capture's slot
 * machine on the board and asks the server to capture the unit (packet 415, the unit's id); the
 * answer (FlagPacketDecoder) stops the machine.
 */
public final class PendingMove implements Runnable {
    public final MinimapRenderer board;
    public final int targetId;

    public PendingMove(MinimapRenderer board, int targetId) {
        this.board = board;
        this.targetId = targetId;
    }

    @Override
    public final void run() {
        board.slotState = new SlotMachineState(targetId);
        GameLauncher.dispatcher.dispatch(new IntPacket(targetId));
    }
}

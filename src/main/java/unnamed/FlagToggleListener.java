/*
 * Keeps bit 32 of the session flags in step with set and clear events for a player id. The flag
 * changes only when the id matches the session's own playerId, and then the selection renderer's
 * interaction handler is asked to update.
 */
package unnamed;


public final class FlagToggleListener extends ActorState {
    @Override
    public final void onClear(int playerId) {
        UnitInteractionHandler handler = GameLauncher.selection.renderer.handler;
        ClientSession session = handler.session;
        if (playerId == session.playerId) {
            // -33 is ~32, so the AND clears only that bit; e.g. flags 0x2F (47) becomes 0x0F (15).
            session.flags = session.flags & -33;
            if (handler == null) {
                new ErrorReporter2().clear();
                return;
            }
        }
        handler.update();
    }

    @Override
    public final void onSet(int playerId) {
        UnitInteractionHandler handler = GameLauncher.selection.renderer.handler;
        ClientSession session = handler.session;
        if (playerId == session.playerId) {
            // The OR turns on the same bit that onClear removes, leaving every other flag as it
            // was.
            session.flags = session.flags | 32;
            if (handler == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            }
        }
        handler.update();
    }

    public FlagToggleListener(HandlerContext cx) {}
}

/*
 * Copies the owner controller's unit, wraps the copy in a UnitLoadout and posts an ItemUpdateTask
 * carrying it to the dispatcher; a failed copy is rethrown as ScriptException.
 */
package unnamed;

public final class SnapshotTask implements Runnable {
   public final UnitOverlayController owner;

   public SnapshotTask(UnitOverlayController owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         UnitOverlayController controller = this.owner;
         final UnitLoadout clone = new UnitLoadout(controller.unit.copy());
         GameLauncher.dispatcher.post(new ItemUpdateTask(this, clone));
      } catch (CloneNotSupportedException e) {
         throw new ScriptException(e);
      }
   }
}

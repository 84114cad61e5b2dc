/*
 * Runnable that selects the currently selected unit again by its id on the global touch
 * controller, logging any AudioException's message after a "Flying damage error" prefix.
 */
package unnamed;

public final class FlyingDamageTask implements Runnable {

  @Override
  public final void run() {
    try {
      TouchController sel = GameLauncher.selection;
      int targetId = sel.selectedUnit.unit.id;
      sel.select(targetId);
    } catch (AudioException e) {
      StringBuilder sb = EnumLookupUtils.createBuilder("Flying damage error ");
      String errorMessage = e.getMessage();
      sb.append(errorMessage);
      ErrorLogger.log(sb.toString());
    }
  }
}

package unnamed;

public final class FlyingDamageTask implements Runnable {

  @Override
  public final void run() {
    try {
      TouchController sel = GameLauncher.selection;
      int targetId = sel.target.id;
      sel.controller.setSelected(targetId, false);
    } catch (AudioException e) {
      StringBuilder sb = EnumLookupUtils.startMessage("Flying damage error ");
      String errorMessage = e.getMessage();
      sb.append(errorMessage);
      ErrorLogger.log(sb.toString());
    }
  }
}

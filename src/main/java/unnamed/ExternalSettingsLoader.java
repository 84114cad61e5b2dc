/*
 * Reads the Korean-service ExternalSettings script from the asset source and loads it into a fresh
 * Lua state through BitmapCache.load. It then inspects the MakeableRace table, logging a parse
 * error, a non-table value or a key other than Doram. Missing or empty data ends quietly, and
 * every path that opened the state closes it.
 */
package unnamed;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public final class ExternalSettingsLoader {
  public ExternalSettingsLoader(AssetSource source) {
    boolean korean = GameLauncher.settings.isKorean;
    byte[] data;
    try {
      // The "_sak" suffix is added only when GameLauncher.serviceId is 2.
      data = source.read(new StringBuilder()
          .append("data\\lua files\\service_korea\\ExternalSettings_kr")
          .append(GameLauncher.serviceId == 2 ? "_sak" : "").append(".lub").toString());
    } catch (ResourceException e) {
      return;
    }

    if (data.length < 1) {
      return;
    }

    LuaState state = LuaStateFactory.newLuaState();

    try {
      BitmapCache.load(state, data);
    } catch (LuaParseException e) {
      ErrorLogger.log(e.toString());
      state.close();
      return;
    }

    state.getGlobal("MakeableRace");
    if (!state.isTable(-1)) {
      ErrorLogger.log("MakeableRace is not a table");
      state.close();
      return;
    }

    state.pushNil();
    // After pushNil, the table sits at -2; next pops the nil and pushes a key (-2) and its value
    // (-1), or returns 0 for an empty table.
    if (state.next(-2) != 0) {
      String key = state.toString(-2);
      state.toBoolean(-1);
      if (!key.equals("Doram")) {
        ErrorLogger.log("unexpected MakeableRace key: " + key);
      }

      state.pop(1);
    }

    state.close();
  }
}

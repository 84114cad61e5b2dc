/*
 * Handles a data-error packet by showing an alert on GameLauncher.dispatcher, then reloading the
 * image loader, clearing the dispatcher's pending value and refreshing the character select pager
 * with its own characters. The alert text depends only on whether the payload length is a multiple
 * of 20.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;


import java.nio.ByteBuffer;

public final class DataErrorHandler extends OpcodePacket {
    @Override
    public final void handle(ByteBuffer buf, int len, boolean invalid, int flags) {
        opcode = 2112;
        // Reading len bytes moves the buffer past this payload before the invalid check can
        // return, so the next read starts at the right place.
        byte[] data = new byte[len];
        if (buf == null) {
            new ComponentActivity().setContentView(7);
            return;
        }
        buf.get(data);
        if (invalid)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
        String message = "Data size mismatch, length % 20 != 0";
        // Example: len 40 gives 40 % 20 == 0, so string 0x714 from the table replaces the default
        // text; len 30 keeps the mismatch message.
        if (len % 20 == 0) {
            StringTable table = GameLauncher.dispatcher.imageLoader.strings;
            if (table == null) {
                new VectorGroup().getTranslateX();
                return;
            }
            message = table.getString(0x714);
            if (builder == null) {
                Activity activity = new Activity();
                new ActivityTracker().onActivityPrePaused(activity);
                return;
            }
        }
        builder.setMessage(message);
        if (builder == null) {
            Bundle bundle = new Bundle();
            new StateHolder().onSaveInstanceState(bundle);
            return;
        }
        builder.show();
        ImageLoader2 hud = GameLauncher.dispatcher.imageLoader;
        if (hud == null) {
            new Invalidator().invalidate();
            return;
        }
        hud.reload();
        // The pending value is cleared only after the alert is shown and the loader reloaded.
        GameLauncher.dispatcher.pending = null;
        CharacterSelectPager pager = GameLauncher.dispatcher.imageLoader.characterSelectPager;
        if (pager == null) {
            new UnitOverlayController().setDelay(-26201L);
            return;
        }
        pager.reset();
        // The pager is read again after reset, and its characters array is passed back with true.
        pager = GameLauncher.dispatcher.imageLoader.characterSelectPager;
        CharacterData[] characters = pager.characters;
        if (pager == null) {
            new VectorGroup().setPivotY(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        pager.updateCharacters(characters, true);
    }
}

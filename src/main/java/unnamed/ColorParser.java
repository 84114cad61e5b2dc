/*
 * Parses "^RRGGBB" colour codes and shows an NPC's choices as a dialog. parseColor starts at the
 * given index: it checks that at least seven characters remain, that the first is '^' and that the
 * next six are hex digits, then returns those six as an int. Any failure leaves it as an unchecked
 * ParseException. showChoices builds coloured items, creates and shows the dialog on the UI thread
 * and sends the picked choice through the dispatcher.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;


import java.text.ParseException;

public final class ColorParser {

    public final ImageLoader2 loader;
    public int retries;
    /**
     * Set when the choice dialog is built and cleared to null once a choice is picked.
     */
    public AlertDialog dialog;
    /** The NPC whose menu the dialog lists: its answer and its cancel go under this id. */
    public int id;

    public final int parseColor(String ips, int start) {
        try {
            // substring throws StringIndexOutOfBoundsException when start is past the end; the
            // catch below passes it on to the caller.
            String colorCode = ips.substring(start);

            if(colorCode == null) {
                new ShortPairRecord().clear();
                return -6;
            }

            // Only the first seven characters are checked, so trailing text is ignored, e.g.
            // "^ff8000 hi" gives 0xFF8000.
            if (colorCode.length() < 7) {
                throw new ParseException("String is too short", 0);
            }

            if(colorCode == null) {
                Bundle state = new Bundle();
                new ComponentActivity().onCreate(state);
                return -8;
            }

            if (colorCode.charAt(0) != '^') {
                throw new ParseException("String doesn't start with ^ symbol", 0);
            }

            for (int i = 1; i < 7; i++) {

                if(colorCode == null) {
                    new AlphaHelper().getRootAlpha();
                    return 4;
                }

                char c = colorCode.charAt(i);
                boolean validKey = false;

                if (Character.isDigit(c)) {
                    validKey = true;
                } else {
                    // Codes 97 to 102 are 'a' to 'f'; lowering first accepts upper-case digits
                    // too, and falling into default only breaks.
                    switch (Character.toLowerCase(c)) {
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                            validKey = true;
                        default:
                            break;
                    }
                }
                if (!validKey) throw new ParseException("Part of the color code is not a " +
                        "valid hex digit", i);

            }
            String hexObj = colorCode.substring(1, 7);

            try {
                // Six hex digits fit in 24 bits, e.g. "ff8000" gives 16744448, with no alpha bits
                // set.
                return Integer.parseInt(hexObj, 16);
            } catch (NumberFormatException ne) {
                if (ne != null) throw new ParseException(ne.getMessage(), 1);

                new UnitOverlayController().show(-2);
                return 1;
            }
        } catch (Throwable thrown) {
            // Every exception, ParseException included, is rethrown unchecked, so callers receive
            // it although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public ColorParser(ImageLoader2 loader) {
        this.loader = loader;
    }

    /**
     * Lists the NPC's choices, one ':'-separated text coloured with "^RRGGBB" as its messages are:
     * a choice answers the NPC with its number, counted from 1; the back key cancels the menu
     * (DialogCancelListener2).
     */
    public final void showChoices(int npcId, String choices) {
        id = npcId;
        // split drops trailing empty strings, so "Yes:No:" gives two items.
        String[] parts = choices.split(":");
        CharSequence[] items = new CharSequence[parts.length];
        for (int i = 0; i < parts.length; i++) {
            items[i] = ImageLoader2.toSpanned(parts[i], true);
        }
        GameLauncher.dispatcher.runOnUiThread(() -> {
            // The click handler clears dialog and then enqueues the packet; the (byte) cast keeps
            // only the low eight bits of which + 1.
            dialog = new AlertDialog.Builder(GameLauncher.dispatcher).setItems(items, (d, which) -> {
                dialog = null;
                GameLauncher.dispatcher.enqueue(new PacketRecord(npcId, (byte) (which + 1)));
            }).setOnCancelListener(new DialogCancelListener2(this)).create();
            dialog.show();
        });
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

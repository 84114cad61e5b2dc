package unnamed;

/**
 * The hair list's request for a new preview (style, colour, facing, page, gender). The renderer
 * that answers it is not in the files, so the request goes nowhere; the rotate button's own
 * redraw (CharacterAdapter.rotate) is the same job under another name.
 */
public final class CharacterRequests {

    private CharacterRequests() {
    }

    public static void requestHair(int sessionId, int hairStyle, int hairColor, int facing, int page, int gender, Object callback) {
    }
}

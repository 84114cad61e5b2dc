package unnamed;

/** Effect display options that the chat commands toggle. */
public final class EffectManager {

    /** "mineffect": draw skill effects in their reduced form. */
    public static boolean minEffect;

    private EffectManager() {
    }
}

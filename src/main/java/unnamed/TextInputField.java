package unnamed;

/** Takes input filters and their settings as TextFilterCompat does. */
public final class TextInputField extends TextFilterCompat {
}

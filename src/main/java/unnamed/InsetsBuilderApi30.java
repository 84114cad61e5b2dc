package unnamed;

/**
 * The insets builder that ViewCompat uses from API 30 on; it builds as the API 29 one does.
 */
public final class InsetsBuilderApi30 extends WindowInsetsCompatBuilder {
}

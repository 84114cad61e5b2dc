package unnamed;

/**
 * Interface for UI components that can provide text content.
 */
public interface TextProvider {

	/**
	 * Get the text content to display.
	 *
	 * @return The text content
	 */
	CharSequence text();

}

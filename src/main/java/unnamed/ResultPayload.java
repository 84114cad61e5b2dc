package unnamed;

/**
 * The result that a ResultCallback3 is handed.
 */
public class ResultPayload {
}

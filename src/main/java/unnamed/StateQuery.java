/*
 * Declares a single readiness check for implementers to answer.
 */
package unnamed;

public interface StateQuery {

    boolean isReady();

}

/*
 * Callback interface with a single method that receives a ResultPayload.
 */
package unnamed;

public interface ResultCallback3
{
	abstract void processResult(ResultPayload res);
}

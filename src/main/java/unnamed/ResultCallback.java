/*
 * Callback with one method that receives a ResultData.
 */
package unnamed;

public interface ResultCallback {
	void onResult(ResultData result);
}

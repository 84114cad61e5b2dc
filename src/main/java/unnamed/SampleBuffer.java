/*
 * Holds an array of short samples alongside a separate integer count.
 */
package unnamed;

public final class SampleBuffer {

	public int count;

	public short[] samples;

}

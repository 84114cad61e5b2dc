/*
 * Turns a resource read's percent into overall progress for turn.
 */
package unnamed;

public final class ProgressReporter extends ProgressListener {
	public final int[] counts;
	public final double scale;
	public final boolean[] flags;
	public final ImageLoader2 turn;

	public ProgressReporter(final int[] counts, final double scale, final boolean[] flags, final ImageLoader2 turn) {
		super();
		this.counts = counts;
		this.scale = scale;
		this.flags = flags;
		this.turn = turn;
	}

	@Override
	public void onProgress(long current, long total, int percent) {
		// Each finished step is worth scale, the current one's first half follows percent, and
		// flags[0] adds the second half. For example, counts[0]=2, scale=10 and percent=50 give
		// 22.5, shown as 22, or 27 with the flag set.
		double progress = counts[0] * scale + (percent / 100.0) * scale / 2.0;
		if (flags[0])
			progress += scale / 2.0;

		turn.setProgress("Reading resources", (int) progress);
	}
}

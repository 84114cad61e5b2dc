/*
 * Turns download ticks into a progress message for the host. Each tick adds its chunk to a byte
 * count that becomes a KB/s rate about once a second. The shared UpdateDownload values supply the
 * percentage, file index and name. A message is published only when the percentage changes or more
 * than 300 ms have passed.
 */
package unnamed;

public final class DownloadProgressListener implements TickListener {
	public BaseExecutorHost host;

	/**
	 * Start time of the current sampling window, where 0 means no window has started yet.
	 */
	public long sampleStart = 0;

	public long sampledBytes = 0;

	public long speedKbps = 0;

	public long lastUpdate = System.currentTimeMillis();

	public long lastPercent = 0;

	public DownloadProgressListener(BaseExecutorHost host) {
		this.host = host;
	}

	@Override
	public final void onTick(long downloaded, int chunkSize) {
		long speed = 0;
		// Returns early with nothing counted when the total is unknown, which also keeps the
		// percentage below from dividing by zero.
		if(UpdateDownload.total == 0) {
			return;
		}

		sampledBytes += chunkSize;

		if(sampleStart == 0) {
			sampleStart = System.currentTimeMillis();
		} else if(sampleStart != System.currentTimeMillis()) {
			long currentTime = System.currentTimeMillis();
			long sampleDuration = currentTime - sampleStart;

			if(sampleDuration >= 1000) {
				// Bytes are truncated to KB first, so 512000 bytes over 1250 ms gives
				// 500*1000/1250 = 400.
				speedKbps = (sampledBytes /1024) *1000 /sampleDuration;
				sampleStart = System.currentTimeMillis();
				sampledBytes = 0;
			}
			// The speed shown is the rate from the last completed window. It is 0 on the first
			// tick and on any tick in the same millisecond as the window start.
			speed = speedKbps;
		}

		// For example, 750 of 3000 bytes gives 25.
		long progress = downloaded *100 /UpdateDownload.total;

		if(lastUpdate < System.currentTimeMillis() - 300 || progress != lastPercent) {
			lastUpdate = System.currentTimeMillis();
			lastPercent = progress;

			if(host != null) {
				StringBuilder builder = EnumLookupUtils.createBuilder("Downloading update\n[");
				builder.append((UpdateDownload.index + 1)).append("/").append(UpdateDownload.count).append("] ");
				String fileName = UpdateDownload.url.getFile();
				builder.append(fileName).append(":\n");
				builder.append(progress).append("% (");
				builder.append(DigestHolder.formatSize(downloaded)).append("/");
				builder.append(DigestHolder.formatSize(UpdateDownload.total)).append(")\n");
				builder.append(speed).append(" KBytes/s");
				String formatted = builder.toString();
				host.publish(formatted);
			}
		}
	}
}

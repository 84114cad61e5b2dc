/*
 * Turns byte-count progress callbacks into a status line appended to the fixed text and hands it
 * to the matcher's executor host.
 */
package unnamed;

public final class ProgressTextUpdater extends BaseExecutorHost {
    public final ItemMatcher matcher;
    public String text;

    public ProgressTextUpdater(ItemMatcher matcher, String text) {
        this.matcher = matcher;
        this.text = text;
    }

    @Override
    public final void onProgress(long written, long total) {
        String statusText;
        BaseExecutorHost uiHost = this.matcher.executorHost;
        StringBuilder sb = new StringBuilder();
        // A total below 1 is treated as unknown size, so only the bytes written are shown.
        if (total < 1) {
            statusText = sb.append(this.text).append("\n[").append(DigestHolder.formatSize(written)).append(" bytes] Downloading...").toString();
        } else {
            // Integer percent, truncated: written 512 and total 2048 give 51200 / 2048 = 25.
            long percent = (100 * written) / total;
            statusText = sb.append(this.text).append("\n").append(percent).append("% [").append(DigestHolder.formatSize(written)).append("/").append(DigestHolder.formatSize(total)).append("] Downloading...").toString();
        }
        // With no host, it calls getTranslateY on a new TransformInfo and returns without setting
        // text.
        if (uiHost == null) {
            new TransformInfo().getTranslateY();
            return;
        }
        uiHost.setText(statusText);
    }
}

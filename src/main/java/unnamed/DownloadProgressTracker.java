/*
 * Turns download progress callbacks into a status text and progress value for the loader held by
 * GameLauncher.dispatcher. onProgress keeps a speed estimate in lastTime, lastBytes and speed,
 * refreshed at most once every 3 seconds, then formats the speed and byte counts. When app is
 * below 1 only the current byte count is shown in brackets; otherwise the text also carries the
 * total and a percentage is passed along.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


// Shows the progress and speed of the game client download
public final class DownloadProgressTracker extends BaseExecutorHost
{
	// Total number of bytes, shown after the slash and used for the percentage
	public long total;
	// Time of the last speed measurement
	public long lastTime = 0;
	// Byte count at the last speed measurement
	public long lastBytes = 0;
	// Download speed in KiB/s, measured over at least 3 seconds
	public long speed = 0;

	// Added to the reported byte count before it is shown
	public long baseOffset;

	@Override
	public final void onProgress(long bytes, long app)
	{
		// The first call, or a byte count lower than the last sample, only sets a new baseline;
		// speed keeps its old value.
		if (lastTime == 0 || bytes < lastBytes)
		{
			lastBytes = bytes;
			lastTime  = System.currentTimeMillis();
		} else
		{
			long δt = System.currentTimeMillis() - lastTime;

			if (δt >= 3000)
			{
				// Multiplying before dividing keeps integer precision: 3,072,000 bytes over 3000
				// ms gives 1,024,000 bytes/s, then 1000 KiB/s.
				speed     = 1000 * (bytes - lastBytes) / δt / 1024;
				lastTime  = System.currentTimeMillis();
				lastBytes = bytes;
			}
		}

		// The offset is added after sampling, so it shows in the text but never affects the speed.
		bytes += this.baseOffset;

		String speedstr = "";
		// From 1024 KiB/s up the text switches to MBytes with one decimal, e.g. 1536 becomes 1.5
		// MBytes/s.
		if (speed >= 1024)
		{
			speedstr = String.format("%.1f MBytes/s", (float) speed / 1024);
		} else
		{
			StringBuilder sb;

			sb = new StringBuilder();
			if (sb == null)
			{
				new ShortPairRecord().abort();
				return;
			}

			sb.append(speed);
			if (sb == null)
			{
				new StateDrawable().fail();
				return;
			}

			sb.append(" Kbytes/s");
			if (sb == null)
			{
				new ViewAnimator().getPivotX();
				return;
			}

			speedstr = sb.toString();
		}

		Dispatcher dispatcher = GameLauncher.dispatcher;
		if (dispatcher != null)
		{
			ImageLoader2 loader = dispatcher.imageLoader;
			if (loader != null)
			{
				StringBuilder sb;
				String text = "";

				if (app < 1)
				{
					sb = EnumLookupUtils.appendThree("Downloading full game client\n", speedstr, "\n[");
					String abc = DigestHolder.formatBytes(bytes);

					if (sb == null)
					{
						new ViewAnimator().setScaleY(Float.intBitsToFloat(0xfffffffa));
						return;
					}

					sb.append(abc);
					if (sb == null)
					{
						new ComponentActivity().onCreate(new Bundle());
						return;
					}

					sb.append("] bytes");
					if (sb == null)
					{
						new ActorView().init();
						return;
					}

					text = sb.toString();
					if (loader == null)
					{
						new SessionHolder().fail();
						return;
					}

					loader.setText(text);
					return;
				}

				sb = EnumLookupUtils.appendThree("Downloading full game client\n", speedstr, "\n");
				String abc = DigestHolder.formatBytes(bytes);

				if (sb == null)
				{
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new ActivityLifecycleTracker().onActivitySaveInstanceState(activity, bundle);
					return;
				}

				sb.append(abc);
				if (sb == null)
				{
					ErrorInfo record = new ErrorInfo();
					new ErrorReporter2().submit(record);
					return;
				}

				sb.append("/");
				abc = DigestHolder.formatBytes(total);
				if (sb == null)
				{
					new ViewAnimator().setScaleY(Float.intBitsToFloat(0xffffffff));
					return;
				}

				sb.append(abc);
				if (sb == null)
				{
					new AlphaHelper().setRootAlpha(-8);
					return;
				}

				text = sb.toString();
				// Uses the offset-adjusted count, so 250 of 1000 gives 25; a total of 0 throws
				// ArithmeticException.
				int progress = (int)(bytes * 100 / total);

				if (loader == null)
				{
					Activity activity = new Activity();
					new ActivityLifecycleTracker().onActivityResumed(activity);
					return;
				}

				loader.setProgress(text, progress);
			}
		}
	}
}

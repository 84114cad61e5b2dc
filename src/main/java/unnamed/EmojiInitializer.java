/*
 * Loads EmojiCompat metadata off the calling thread: load() creates an executor named for the
 * emoji initializer and runs a FontLoadTask on it, giving the task this loader, the callback to
 * report to and the executor.
 */
package unnamed;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitializer implements EmojiCompat.MetadataRepoLoader
{
	public final Context context;

	public EmojiInitializer(Context context)
	{
		this.context = context.getApplicationContext();
	}

	@Override
	public final void load(EmojiCompat.MetadataRepoLoaderCallback initCallback)
	{
		final ThreadPoolExecutor executor = ExecutorUtils.createExecutor("EmojiCompatInitializer");
		final FontLoadTask task = new FontLoadTask(this, initCallback, executor);

		if (executor == null)
			return;

		executor.execute(task);
	}
}

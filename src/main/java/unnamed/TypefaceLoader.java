/*
 * Resolves typefaces through FontProvider and caches successful ones by key. load first checks the
 * cache. On a miss it fetches the font family and folds its status, and each file's quality, into
 * one result code. Only when that code is 0 does it match a typeface and store it. cacheKey builds
 * the key from the request name and style.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TypefaceLoader {
	public static final LayoutType CACHE = new LayoutType<>(16);
	public static final ThreadPoolExecutor EXECUTOR;
	public static final Object LOCK;
	public static final ListenerMap LISTENERS;

	static {
		NamedThreadFactory2 threadFactory = new NamedThreadFactory2();
		// Allows at most one worker thread, which ends after 10 seconds idle; queued tasks wait in
		// the unbounded deque.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10_000L, TimeUnit.MILLISECONDS,
				new LinkedBlockingDeque(), threadFactory);
		executor.allowCoreThreadTimeOut(true);
		EXECUTOR = executor;
		LOCK = new Object();
		LISTENERS = new ListenerMap();
	}

	public static TypefaceResult load(String key, Context context,
	                                  ScriptContext request,
	                                  int style) {
		Typeface cached = (Typeface) CACHE.get(key);
		if (cached != null) {
			return new TypefaceResult(cached);
		} else {
			FontFamilyInfo info;
			try {
				info = FontProvider.fetchFamily(context, request);
			} catch (PackageManager.NameNotFoundException e) {
				// An unknown provider package yields result code -1.
				return new TypefaceResult(-1);
			}

			// 0 means all files are ready; anything else is returned as the result code
			int status;
			// Mapping: family status 1 gives -2, any other nonzero status gives -3. A null or
			// empty file list gives 1. The first file with nonzero quality decides the code: a
			// positive value is kept and a negative one becomes -3. All-zero qualities give 0.
			resolve:
			{
				if (info.status == 0) {
					UriRequest[] files = info.files;
					if (files != null && files.length != 0) {
						int count = files.length;

						for (int index = 0; index < count; ++index) {
							status = files[index].quality;
							if (status != 0) {
								if (status < 0) {
									status = -3;
								}
								break resolve;
							}
						}

						status = 0;
					} else {
						status = 1;
					}
				} else if (info.status == 1) {
					status = -2;
				} else {
					status = -3;
				}
			}

			if (status != 0) {
				return new TypefaceResult(status);
			} else {
				// A failed match returns -3 and is not cached.
				Typeface typeface = FontMatcher.instance.findTypeface(context, info.files, style);
				if (typeface != null) {
					CACHE.put(key, typeface);
					return new TypefaceResult(typeface);
				} else {
					return new TypefaceResult(-3);
				}
			}
		}
	}

	/**
	 * For example, name "Sans" with style 2 gives "Sans-2".
	 */
	public static String cacheKey(ScriptContext request, int style) {
		StringBuilder builder = new StringBuilder();
		builder.append(request.name);
		builder.append("-");
		builder.append(style);
		return builder.toString();
	}
}

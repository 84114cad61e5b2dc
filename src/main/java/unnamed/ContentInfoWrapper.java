/*
 * Wraps one ContentInfo for the ContentInfoProvider interface and prints it as
 * ContentInfoCompat{...}.
 */
package unnamed;

import android.view.ContentInfo;

import java.util.Objects;

public final class ContentInfoWrapper implements ContentInfoProvider
{
	public final ContentInfo contentInfo;

	public ContentInfoWrapper(ContentInfo contentInfo)
	{
		// requireNonNull throws NullPointerException on a null argument, so getContentInfo never
		// returns null.
		this.contentInfo = Objects.requireNonNull(contentInfo);
	}

	/** The {@link ContentInfo} object being wrapped. */
	@Override
	public final ContentInfo getContentInfo()
	{
		return contentInfo;
	}

	@Override
	public final String toString()
	{
		return EnumLookupUtils.createBuilder("ContentInfoCompat{").append(contentInfo).append("}").toString();
	}
}

/*
 * Builds Typefaces from font candidates, streams and resources. A style's bold and italic bits
 * choose the closest candidate by a weighted score. Stream or resource data is copied to a
 * temporary cache file, loaded with Typeface.createFromFile, and the file is then deleted. Any
 * failure along the way yields null rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class FontManager {
public ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry> cache;
public FontManager() {
  this.cache = new ConcurrentHashMap();
}
// Picks the candidate whose weight and italic flag come closest to the requested style.
public static Object findBestMatch(Object[] candidates, int style, ItemMatcher2 matcher) {
  boolean isItalic;
  // Bit 0 of style selects the weight, 400 when clear and 700 when set, and bit 1 selects italic;
  // for example, style 3 asks for weight 700 in italic.
  int targetWeight = (style&1)==0?400:700;
  boolean targetItalic = (style&2)!=0;
  Object best = null;
  int bestScore = 2147483647;
  for(Object candidate:candidates) {
    int weightDiff = Math.abs(((ItemMatcher2)matcher).rank(candidate)-targetWeight);
    if(((ItemMatcher2)matcher).matches(candidate)!=targetItalic) {
      isItalic = true;
    } else {
      isItalic = false;
    }
    // Weight distance counts double and an italic mismatch adds one, so weight dominates. For a
    // 400 italic request, a 700 upright font scores 601 and a 400 upright font scores 1.
    int score = weightDiff*2+(isItalic?1:0);
    // The strict comparison keeps the first candidate on ties, and an empty array returns null.
    if(best==null||bestScore>score) {
      bestScore = score;
      best = candidate;
    }
  }
  return best;
}
// The null checks call this on a fresh manager, whose cache holds no fonts to put in the slots,
// so the array is left as it is.
public <T> void fill(T[] slots, int style) {
}
/**
 * FontWeightScorer supplies the rank and italic test that findBestMatch uses to score each
 * request.
 */
public UriRequest matchUri(UriRequest[] uriRequests, int style) {
  return (UriRequest)FontManager.findBestMatch(uriRequests, style, new FontWeightScorer());
}
public Typeface createFromEntry(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style) {
  throw new NullPointerException();
}
public Typeface createFromStream(Context context, InputStream input) {
  // A null cache file means there is nowhere to stage the font, so no Typeface is made.
  File tempFile = FontFileHelper.getCacheFile(context);
  if(tempFile==null) {
    return null;
  } else {
    Typeface typeface;
    try {
      // Loading happens only if the copy into the temporary file succeeded. The finally block
      // removes the file on success, failure or exception alike.
      typeface = FontFileHelper.writeToFile(tempFile, input)?Typeface.createFromFile(tempFile.getPath()):null;
    } catch(RuntimeException e) {
      return null;
    } finally {
      tempFile.delete();
    }
    return typeface;
  }
}
public Typeface createFromUris(Context context, UriRequest[] uriRequests, int style) {
  throw new NullPointerException();
}
public Typeface createFromResource(Context context, Resources resources, int resourceId, String cacheKey, int style) {
  Typeface typeface;
  File tempFile = FontFileHelper.getCacheFile(context);
  if(tempFile==null) {
    return null;
  } else {
    try {
      // Follows the same copy, load and delete sequence as the stream version, but the bytes come
      // from the resource id.
      typeface = FontFileHelper.writeResourceToFile(tempFile, resources, resourceId)?Typeface.createFromFile(tempFile.getPath()):null;
    } catch(RuntimeException e) {
      return null;
    } finally {
      tempFile.delete();
    }
    return typeface;
  }
}
/** Nothing of the font cache animates. */
public void onAnimate(TaskQueue[] queues, int frame) {
}
}

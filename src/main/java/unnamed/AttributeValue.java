/*
 * Turns one layout attribute, given as a name such as "android:textSize" and a text value, into an
 * attribute code (attrId), a value-type code (valueType) and a typed value. The constructor looks
 * up the code and picks the type with a switch. Some cases build the final value and return; the
 * rest fall through to a second switch that parses the text by type. parseDimension converts
 * unit-suffixed sizes to pixels from system display metrics, and parseFlags ORs reflected
 * constants named in "A|B" lists. getIntValue reads the stored value back as an int.
 */
package unnamed;

import android.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;


import androidx.fragment.app.Fragment;

import java.util.Locale;

import org.keplerproject.luajava.CPtr;

public final class AttributeValue
{
	public int attrId;
	public int valueType;

	public Object value;

	/**
	 * Returns an Integer as it is and truncates a Float toward zero (2.9f gives 2); any other
	 * value, including null or a Boolean, gives 0.
	 */
	public final int getIntValue()
	{
		if (value instanceof Integer)
		{
			Integer integer = (Integer) value;
			if (integer == null)
			{
				new VectorGroup().getLocalMatrix();
				return -7;
			}
			return integer;
		}

		if (value instanceof Float)
		{
			Float f = (Float) value;
			if (f == null)
			{
				new ItemQueue().clear();
				return -7;
			}
			return f.intValue();
		}

		return 0;
	}

	/**
	 * The value parameter shadows the field, so the result is always stored through this.value.
	 */
	public AttributeValue(String name, String value, Context context)
	{
		// Find android attribute
		String[] attrParts = name.split(":");
		// Stays 1 when the name has no prefix (for example "textSize" splits into one part), has
		// more than one colon, or the lookup throws.
		attrId = 1;

		// Locale.ROOT keeps the uppercasing the same under every device locale, so "android"
		// always matches.
		if (attrParts.length == 2 && attrParts[0].toUpperCase(Locale.ROOT).equals("ANDROID"))
		{
			try
			{
				attrId = EnumLookupUtils.keyToCode(attrParts[1].toUpperCase(Locale.ROOT).trim());
			}
			catch (Exception ignore)
			{
			}
		}

		valueType = 1;

		// Cases that end in return have already set this.value. Cases that break leave the raw
		// text to be parsed by the type switch after this one.
		switch (EnumOrdinals.ordinalOf(attrId))
		{
			case 1:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 54:
			case 65:
			case 66:
			case 67:
			case 68:
				valueType = 2;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 20:
			case 21:
			case 27:
				valueType = 9;
				break;
			case 14:
				// With no break, a non-drawable value here keeps type 8 and is parsed as a
				// dimension. Cases 37 to 42 keep type 1 and store the raw text.
				valueType = 8;
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
				// Read image from drawable resource name
				if (value.startsWith("@drawable/"))
				{
					valueType = 12;
					// Strips everything through the last slash, so "@drawable/icon" becomes
					// "icon".
					this.value = new DrawableRef(value.replaceAll(".*/", ""));
					return;
				}
				break;
			case 15:
			case 16:
			case 17:
			case 44:
			case 53:
				valueType = 6;
				break;
			case 18:
			case 19:
			case 70:
			case 71:
				valueType = 7;
				break;
			case 24:
			case 33:
			{
				int id = 0;
				// When no string resource matches, control falls into case 23, whose type 4 keeps
				// the text as a plain string.
				if (value.startsWith("@string/"))
				{
					// getIdentifier gives 0 when no string resource has that name, which sends
					// control into case 23.
					id = context.getResources().getIdentifier(value.replace("@string/", ""), "string", context.getPackageName());
				}
				if (id != 0)
				{
					this.valueType = 10;
					this.value = id;
					return;
				}
			}
			case 23:
				valueType = 4;
				break;
			case 25:
			case 26:
				valueType = 8;
				break;
			case 28:
			case 30:
			case 32:
			case 35:
				valueType = 5;
				break;
			case 29:
				valueType = 3;
				// An unknown name makes valueOf throw IllegalArgumentException out of the
				// constructor, because the try block further down does not cover this call.
				this.value = TextUtils.TruncateAt.valueOf(value.toUpperCase(Locale.ROOT).trim());
				return;
			case 43:
				valueType = 3;
				this.value = ImageView.ScaleType.valueOf(value.toUpperCase(Locale.ROOT).trim());
				return;
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
				// RelativeLayout rule verbs
				switch (EnumOrdinals.ordinalOf(attrId))
				{
					case 56:
						this.value = 12;
						break;
					case 57:
						this.value = 21;
						break;
					case 58:
						this.value = 9;
						break;
					case 59:
						this.value = 11;
						break;
					case 60:
						this.value = 20;
						break;
					case 61:
						this.value = 10;
						break;
					case 62:
						this.value = 14;
						break;
					case 63:
						this.value = 13;
						break;
					case 64:
						this.value = 15;
						break;
					default:
						break;
				}
				// All nine rule attributes collapse into code 56, and the rule number in
				// this.value tells them apart.
				attrId = 56;
				valueType = 5;
				return;
			default:
				// Ordinals with no inner case return with this.value still null.
				valueType = 5;
				switch (EnumOrdinals.ordinalOf(attrId))
				{
					case 22:
						this.value = parseFlags(View.class, value.toUpperCase(Locale.ROOT).trim());
						return;
					case 31:
					case 69:
						this.value = parseFlags(Gravity.class, value.toUpperCase(Locale.ROOT).trim());
						return;
					case 34:
						if (value.toUpperCase(Locale.ROOT).trim().equals("TEXTPASSWORD"))
							this.value = 129; // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
						else
							this.value = parseFlags(InputType.class, value.toUpperCase(Locale.ROOT).trim());
						return;
					case 36:
					{
						// Strips everything through the last ':' or '/' and rewrites the prefix:
						// "?android:attr/textAppearanceLarge" gives "TextAppearance_Large", looked
						// up on android.R.style. A result of 0 means neither a field nor a number
						// matched, so the bare name is tried on R.attr.
						Integer style = parseFlags(R.style.class, value.replaceAll(".*[:/]", "").replaceFirst("textAppearance", "TextAppearance_").trim());
						this.value = style;
						if (style.intValue() != 0)
							return;
						this.value = parseFlags(R.attr.class, value.replaceAll(".*[:/]", "").trim());
						return;
					}
					case 72:
						this.value = parseFlags(LinearLayout.class, value.toUpperCase(Locale.ROOT).trim());
						return;
					case 73:
						this.value = parseFlags(GridView.class, value.toUpperCase(Locale.ROOT).trim());
						return;
					default:
						return;
				}
		}

		try
		{
			// NumberFormatException from Integer.valueOf and Float.parseFloat, and the exception
			// Color.parseColor throws for unknown colors, are all IllegalArgumentException and are
			// caught below.
			switch (EnumOrdinals.ordinalOf(valueType))
			{
				case 1:
				case 3:
					this.value = value;
					return;
				case 4:
					this.value = Integer.valueOf(value);
					break;
				case 5:
					this.value = Boolean.valueOf(value);
					break;
				case 6:
					this.value = Float.parseFloat(value);
					break;
				case 7:
					this.value = Color.parseColor(value);
					break;
				case 8:
					this.value = parseDimension(value);
					break;
				default:
					break;
			}
		}
		catch (IllegalArgumentException e)
		{
			// Only the listed types get a fallback value; for any other type this.value stays
			// unset.
			e.printStackTrace();
			// Set type min value
			switch (EnumOrdinals.ordinalOf(this.valueType))
			{
				case 7:
					this.value = -1;
					break;
				case 6:
					this.value = 0f;
					break;
				case 4:
					this.value = 0;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Each suffix test can override the one before it, and the unit is converted with
	 * Resources.getSystem() metrics, not an app context. For "16dp" on a density-2.0 screen, the
	 * text "16" is parsed and converted to 32f. A malformed number such as "xdp" throws
	 * NumberFormatException to the caller.
	 */
	public static float parseDimension(String dimen)
	{
		if (dimen == null)
		{
			Bundle bundle = new Bundle();
			new Fragment().onSaveInstanceState(bundle);
			return 6e-45f;
		}
		int unit = TypedValue.COMPLEX_UNIT_PX;
		String unitStr = "";
		// Dimension
		if (dimen.endsWith("dp"))
		{
			unit = TypedValue.COMPLEX_UNIT_DIP;
			unitStr = "dp";
		}
		if (dimen == null)
		{
			new VectorPath().setFillAlpha(Float.MIN_VALUE);
			return 0f;
		}
		if (dimen.endsWith("dip"))
		{
			unit = TypedValue.COMPLEX_UNIT_DIP;
			unitStr = "dip";
		}
		if (dimen == null)
		{
			new VectorGroup().getTranslateY();
			return Float.intBitsToFloat(0xfffffffd);
		}
		if (dimen.endsWith("sp"))
		{
			unit = TypedValue.COMPLEX_UNIT_SP;
			unitStr = "sp";
		}
		if (dimen == null)
		{
			Activity activity = new Activity();
			new ActivityLifecycleTracker().onActivityPreDestroyed(activity);
			return 1e-44f;
		}
		if (dimen.endsWith("px"))
		{
			unit = TypedValue.COMPLEX_UNIT_PX;
			unitStr = "px";
		}
		if (dimen == null)
		{
			QueueItem item = new QueueItem();
			new ItemQueue().add(item);
			return Float.intBitsToFloat(0xfffffffc);
		}
		if (dimen.endsWith("pt"))
		{
			unit = TypedValue.COMPLEX_UNIT_PT;
			unitStr = "pt";
		}
		if (dimen == null)
		{
			Activity activity = new Activity();
			new ActivityLifecycleTracker().onActivityPreDestroyed(activity);
			return Float.intBitsToFloat(0xfffffff9);
		}
		if (dimen.endsWith("in"))
		{
			unit = TypedValue.COMPLEX_UNIT_IN;
			unitStr = "in";
		}
		if (dimen == null)
		{
			new AlphaHelper().setRootAlpha(-3);
			return 8e-45f;
		}
		if (dimen.endsWith("mm"))
		{
			unit = TypedValue.COMPLEX_UNIT_MM;
			unitStr = "mm";
		}

		if (unitStr.length() > 0)
		{
			if (dimen == null)
			{
				new VectorPath().getTrimPathOffset();
				return Float.intBitsToFloat(0xfffffffe);
			}
			int unitLength = dimen.length() - unitStr.length();
			if (dimen == null)
			{
				new VectorPath().getTrimPathOffset();
				return 8e-45f;
			}
			float dimensionValue = Float.parseFloat(dimen.substring(0, unitLength));
			Resources system = Resources.getSystem();
			if (system == null)
			{
				new PendingTask().run();
				return Float.intBitsToFloat(0xfffffffd);
			}
			return TypedValue.applyDimension(unit, dimensionValue, system.getDisplayMetrics());
		}
		if (dimen == null)
		{
			new StateDrawable().isStateful();
			return Float.intBitsToFloat(0xfffffffc);
		}
		// Percentage of the screen width
		if (dimen.endsWith("%"))
		{
			unitStr = "%";
			if (dimen == null)
			{
				new ItemQueue().clear();
				return Float.intBitsToFloat(0xfffffffb);
			}
			int unitLength = dimen.length() - unitStr.length();
			if (dimen == null)
			{
				new StateCounter().reset();
				return Float.intBitsToFloat(0xfffffffa);
			}
			float dimensionValue = Float.parseFloat(dimen.substring(0, unitLength));
			// For "50%" on a screen 1080 pixels wide, 0.5 × 1080 = 540, truncated to an int before
			// being returned as a float.
			float viewportPercentage = dimensionValue / 100f;
			Resources system = Resources.getSystem();
			if (system == null)
			{
				LayoutState2 state = new LayoutState2();
				new LinearLayoutManager()._̒́ͅ(state);
				return 3e-45f;
			}

			return (int) (viewportPercentage * system.getDisplayMetrics().widthPixels);
		}
		if (dimen == null)
		{
			QueueItem item = new QueueItem();
			new ItemQueue().remove(item);
			return Float.intBitsToFloat(0xfffffff9);
		}
		// Without a unit, names such as "match_parent" resolve to MATCH_PARENT (-1). A bare "12"
		// fails the field lookup and is read as the integer 12 pixels, while "1.5" yields 0.
		Integer res = parseFlags(ViewGroup.LayoutParams.class, dimen.toUpperCase(Locale.ROOT));
		if (res == null)
		{
			new CPtr().getPeer();
			return Float.intBitsToFloat(0xfffffffb);
		}
		return res;
	}

	/**
	 * Names are matched case-sensitively as public fields, so callers uppercase them first. Fields
	 * that are not Integers are skipped. For Gravity, "CENTER_VERTICAL|LEFT" gives 16 | 3 = 19. If
	 * any one name fails, the whole string is retried as a single integer, so "LEFT|12" gives 0. A
	 * null or empty string also gives 0.
	 */
	public static Integer parseFlags(Class<?> holder, String v)
	{
		Integer value = 0;
		if (v == null) return value;
		String[] spl = v.split("\\|");
		Integer val = 0;
		try
		{
			for (String s : spl)
			{
				Object fll = holder.getField(s).get(holder);
				if (fll instanceof Integer)
				{
					Integer dd = ((Integer) fll);
					val |= dd;
				}
			}
			return val;
		}
		catch (SecurityException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e)
		{
			try
			{
				// Not a field name, try a numeric literal
				Integer attrValue = Integer.valueOf(v);
				return attrValue;
			}
			catch (NumberFormatException e1)
			{
				e.printStackTrace();
				return value;
			}
		}
	}
}

/*
 * Builds a tree of nodes from an XML layout read with a pull parser, then creates Android views
 * from that tree by reflection. The constructor consumes parser events for one element: the start
 * tag at the given depth fixes the view class and attributes, deeper start tags recurse into child
 * nodes, and the node's own end tag stops it. createView instantiates the class and attaches
 * layout params matching the parent's type. It then applies each attribute according to its id and
 * the view's type, and creates and adds child views recursively. Id references share a static
 * cache, so one name maps to one id across all nodes.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlLayoutNode {
	/**
	 * Maps an id name, the text after the last "id/", to its resolved id. It is shared by all
	 * nodes so that repeated names resolve to the same id.
	 */
	public static HashMap<String, Integer> idCache = new HashMap<>();
	/**
	 * Next id handed out for names that have no matching resource; it starts at 13 and only
	 * increases.
	 */
	public static int nextId = 13;
	/**
	 * Set to null when the class lookup or parsing fails; createView then returns null for this
	 * node and its whole subtree.
	 */
	public Class viewClass;
	public AttributeValue[] attributes;
	public XmlLayoutNode[] children;
	/**
	 * depth is the parser depth of this node's start tag; a start tag at any other depth becomes a
	 * child node.
	 */
	public XmlLayoutNode(Context context, XmlPullParser parser, int depth) throws XmlPullParserException {
		ArrayList<XmlLayoutNode> childNodes = new ArrayList<>();
		try {
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					if (parser.getDepth() == depth) {
						try {
							// A bare tag name is tried in android.widget, then android.webkit,
							// then as a fully qualified name. For example, TextView resolves to
							// android.widget.TextView.
							viewClass = Class.forName("android.widget." + parser.getName());
						} catch (ClassNotFoundException e1) {
							try {
								viewClass = Class.forName("android.webkit." + parser.getName());
							} catch (ClassNotFoundException e) {
								viewClass = Class.forName(parser.getName());
							}
						}
						attributes = new AttributeValue[parser.getAttributeCount()];
						for (int i = 0; i < parser.getAttributeCount(); i++) {
							attributes[i] = new AttributeValue(parser.getAttributeName(i), parser.getAttributeValue(i), context);
							// id reference: resolve to a resource id, or hand out a new one
							if (attributes[i].valueType == 2) {
								// For example, "@+id/title" splits into ["@+", "title"], and
								// "title" is the key. A value without "id/" is used whole.
								String[] parts = ((String)attributes[i].value).split("id/");
								Integer value = idCache.get(parts[parts.length - 1]);
								if (value == null) {
									// getIdentifier returns 0 when the app package has no id
									// resource of that name, so a generated id is used instead.
									value = context.getResources().getIdentifier(parts[parts.length - 1], "id", GameLauncher.dispatcher.getPackageName());
									if (value == 0) {
										value = nextId++;
									}
									idCache.put(parts[parts.length - 1], value);
								}
								attributes[i].value = value;
								if (attributes[i].attrId == 2) {
									value.intValue();
								}
							}
						}
					} else {
						// The child stops on its own end tag without advancing, so the
						// parser.next() below steps past that tag.
						childNodes.add(new XmlLayoutNode(context, parser, parser.getDepth()));
					}
				} else if (parser.getEventType() == XmlPullParser.END_TAG) {
					// This node's own end tag, because each child consumes the end tag of its
					// subtree.
					break;
				}
				parser.next();
			}
			children = new XmlLayoutNode[childNodes.size()];
			int i = 0;
			for (XmlLayoutNode child : childNodes) {
				children[i++] = child;
			}
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			// An I/O error or a class found under no prefix leaves this node without a class.
			viewClass = null;
		}
	}
	/**
	 * Returns null when the node has no class, or when the class lacks a public (Context)
	 * constructor or fails to construct. Otherwise it returns the configured view with its
	 * children added.
	 */
	public final View createView(Context context, ViewGroup parent) {
		View view = null;
		ViewGroup.LayoutParams layoutParams = null;
		if (viewClass == null) {
			return null;
		}
		try {
			view = (View)viewClass.getConstructor(Context.class).newInstance(context);
		} catch (NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		if (view == null) {
			return null;
		}
		if (parent != null) {
			try {
				// walk up to the nearest class that declares a nested LayoutParams
				Class parentClass = parent.getClass();
				boolean foundLayoutParams = false;
				// For a LinearLayout parent, LinearLayout$LayoutParams is found at once. A
				// subclass without its own nested class climbs to its superclass, and ViewGroup
				// ends the search at the latest.
				while (!foundLayoutParams) {
					try {
						Class.forName(parentClass.getName() + "$LayoutParams");
						foundLayoutParams = true;
					} catch (ClassNotFoundException e) {
						parentClass = parentClass.getSuperclass();
					}
				}
				Class layoutParamClass = Class.forName(parentClass.getName() + "$LayoutParams");
				// -2 is WRAP_CONTENT for both width and height.
				layoutParams = (ViewGroup.LayoutParams)layoutParamClass.getConstructor(int.class, int.class).newInstance(-2, -2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Fallback used when there is no parent or the reflection failed.
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(-2, -2);
		}
		// Padding is zeroed first, so an attribute that sets only some sides leaves 0 on the
		// others.
		view.setPadding(0, 0, 0, 0);
		view.setLayoutParams(layoutParams);
		// One attribute can match several blocks below: the layout-params block, the view-type
		// block and then the generic switch.
		for (AttributeValue attr : attributes) {
			int margin = 0;
			int padding = 0;
			if (layoutParams instanceof RelativeLayout.LayoutParams) {
				// Relative position rules need an id value, which the constructor has already
				// resolved to an Integer.
				if (attr.valueType == 2) {
					int id;
					switch (Ordinals.of(attr.attrId)) {
						case 45:
							id = RelativeLayout.ABOVE;
							break;
						case 46:
							id = RelativeLayout.ALIGN_BASELINE;
							break;
						case 47:
							id = RelativeLayout.ALIGN_BOTTOM;
							break;
						case 48:
							id = RelativeLayout.ALIGN_END;
							break;
						case 49:
							id = RelativeLayout.ALIGN_LEFT;
							break;
						case 50:
							id = RelativeLayout.ALIGN_RIGHT;
							break;
						case 51:
							id = RelativeLayout.ALIGN_START;
							break;
						case 52:
							id = RelativeLayout.ALIGN_TOP;
							break;
						case 54:
							id = RelativeLayout.BELOW;
							break;
						case 65:
							id = RelativeLayout.END_OF;
							break;
						case 66:
							id = RelativeLayout.LEFT_OF;
							break;
						case 67:
							id = RelativeLayout.RIGHT_OF;
							break;
						case 68:
							id = RelativeLayout.START_OF;
							break;
						default:
							id = -1;
					}
					// Ordinals without a matching rule leave id at -1, and no rule is added.
					if (id != -1) {
						((RelativeLayout.LayoutParams)layoutParams).addRule(id, (Integer)attr.value);
					}
				}
				switch (Ordinals.of(attr.attrId)) {
					case 53:
						((RelativeLayout.LayoutParams)layoutParams).alignWithParent = (Boolean)attr.value;
						break;
					case 55:
						((RelativeLayout.LayoutParams)layoutParams).addRule(attr.getIntValue());
						break;
				}
			}
			if (layoutParams instanceof LinearLayout.LayoutParams) {
				switch (Ordinals.of(attr.attrId)) {
					case 69:
						((LinearLayout.LayoutParams)layoutParams).gravity = attr.getIntValue();
						break;
					case 70:
						((LinearLayout.LayoutParams)layoutParams).weight = (Float)attr.value;
						break;
				}
			}
			if (view instanceof LinearLayout) {
				switch (Ordinals.of(attr.attrId)) {
					case 31:
						((LinearLayout)view).setGravity(attr.getIntValue());
						break;
					case 72:
						((LinearLayout)view).setOrientation(attr.getIntValue());
						break;
					case 71:
						((LinearLayout)view).setWeightSum((Float)attr.value);
						break;
				}
			}
			if (view instanceof RelativeLayout) {
				switch (Ordinals.of(attr.attrId)) {
					case 31:
						((RelativeLayout)view).setGravity(attr.getIntValue());
				}
			}
			if (view instanceof TextView) {
				// compound drawable slot: 0 left, 1 top, 2 right, 3 bottom
				int drawableIndex = 0;
				switch (Ordinals.of(attr.attrId)) {
					case 29:
						((TextView)view).setEllipsize((TextUtils.TruncateAt)attr.value);
						break;
					case 31:
						((TextView)view).setGravity(attr.getIntValue());
						break;
					case 25:
						((TextView)view).setTextColor(attr.getIntValue());
						break;
					case 26:
						((TextView)view).setHintTextColor(attr.getIntValue());
						break;
					case 24:
						switch (Ordinals.of(attr.valueType)) {
							case 3:
								((TextView)view).setText((String)attr.value);
								break;
							case 9:
								((TextView)view).setText(attr.getIntValue());
								break;
						}
						break;
					case 27:
						((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float)attr.value);
						break;
					case 30:
						((TextView)view).setMaxLines(attr.getIntValue());
						break;
					case 35:
						((TextView)view).setLines(attr.getIntValue());
						break;
					case 33:
						switch (Ordinals.of(attr.valueType)) {
							case 3:
								((TextView)view).setHint((String)attr.value);
								break;
							case 9:
								((TextView)view).setHint(attr.getIntValue());
								break;
						}
						break;
					case 28:
						((TextView)view).setTypeface(null, attr.getIntValue());
						break;
					case 32:
						((TextView)view).setEms(attr.getIntValue());
						break;
					case 36:
						((TextView)view).setCompoundDrawablePadding(attr.getIntValue());
						break;
					// Fall-through counts the slot: 38 gives 3 (bottom), 40 gives 2 (right), 37
					// gives 1 (top) and 39 gives 0 (left).
					case 38:
						drawableIndex++;
					case 40:
						drawableIndex++;
					case 37:
						drawableIndex++;
					case 39:
						// The existing compound drawables are kept, and only the chosen slot is
						// replaced.
						Drawable[] drawables = ((TextView)view).getCompoundDrawables();
						drawables[drawableIndex] = ((DrawableRef) attr.value).load(view.getContext());
						((TextView)view).setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
						break;
					case 34:
						((TextView)view).setInputType(attr.getIntValue());
				}
			}
			if (view instanceof ImageView) {
				switch (Ordinals.of(attr.attrId)) {
					case 42:
						DrawableRef ref = (DrawableRef)attr.value;
						// A positive resource id is set directly; otherwise the DrawableRef loads
						// the drawable itself.
						if (ref.resId > 0) {
							((ImageView)view).setImageResource(ref.resId);
						} else {
							((ImageView)view).setImageDrawable(ref.load(context));
						}
						break;
					case 43:
						((ImageView)view).setScaleType((ImageView.ScaleType)attr.value);
						break;
					case 44:
						((ImageView)view).setAdjustViewBounds((Boolean)attr.value);
						break;
				}
			}
			if (view instanceof GridView) {
				switch (Ordinals.of(attr.attrId)) {
					case 73:
						((GridView)view).setNumColumns(attr.getIntValue());
						break;
				}
			}
			if (view instanceof CompoundButton) {
				switch (Ordinals.of(attr.attrId)) {
					case 41:
						((CompoundButton)view).setButtonDrawable(((DrawableRef)attr.value).load(context));
						break;
				}
			}
			switch (Ordinals.of(attr.attrId)) {
				case 1:
					view.setId(attr.getIntValue());
					break;
				case 2:
					layoutParams.width = attr.getIntValue();
					break;
				case 3:
					layoutParams.height = attr.getIntValue();
					break;
				// Fall-through builds the side mask: 4 gives 1 (left), 6 gives 2 (top), 5 gives 4
				// (right), 7 gives 8 (bottom) and 8 gives 15 (all four sides).
				case 8:
					padding += 7;
				case 7:
					padding += 4;
				case 5:
					padding += 2;
				case 6:
					padding++;
				case 4:
					padding++;
					// bit mask of sides: 1 left, 2 top, 4 right, 8 bottom
					int[] paddingValues = new int[] {
							(padding & 1) == 0 ? view.getPaddingLeft() : attr.getIntValue(),
							(padding & 2) == 0 ? view.getPaddingTop() : attr.getIntValue(),
							(padding & 4) == 0 ? view.getPaddingRight() : attr.getIntValue(),
							(padding & 8) == 0 ? view.getPaddingBottom() : attr.getIntValue()
					};
					view.setPadding(paddingValues[0], paddingValues[1], paddingValues[2], paddingValues[3]);
					break;
				// Same fall-through as padding: 9 gives 1 (left), 11 gives 2 (top), 10 gives 4
				// (right), 12 gives 8 (bottom) and 13 gives 15 (all sides).
				case 13:
					margin += 7;
				case 12:
					margin += 4;
				case 10:
					margin += 2;
				case 11:
					margin++;
				case 9:
					margin++;
					// Plain ViewGroup.LayoutParams carry no margins, so margin attributes are
					// ignored for them.
					if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
						ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
						if ((margin & 1) > 0) marginParams.leftMargin = attr.getIntValue();
						if ((margin & 2) > 0) marginParams.topMargin = attr.getIntValue();
						if ((margin & 4) > 0) marginParams.rightMargin = attr.getIntValue();
						if ((margin & 8) > 0) marginParams.bottomMargin = attr.getIntValue();
					}
					break;
				case 14:
					// The case for 11 loads a DrawableRef as the background, the case for 7 sets a
					// color, and any other value type is ignored.
					switch (Ordinals.of(attr.valueType)) {
						case 11:
							view.setBackground(((DrawableRef)attr.value).load(context));
							break;
						case 7:
							view.setBackgroundColor(attr.getIntValue());
							break;
					}
					break;
				case 22:
					view.setVisibility(attr.getIntValue());
					break;
				case 20:
					view.setMinimumWidth(attr.getIntValue());
					break;
				case 21:
					view.setMinimumHeight(attr.getIntValue());
					break;
				case 23:
					view.setTag(attr.value);
					break;
				case 15:
					view.setEnabled((Boolean)attr.value);
					break;
				case 16:
					view.setSelected((Boolean)attr.value);
					break;
				case 17:
					view.setClickable((Boolean)attr.value);
					break;
				case 18:
					view.setScaleX((Float)attr.value);
					break;
				case 19:
					view.setScaleY((Float)attr.value);
					break;
			}
		}
		// Children get this view as their parent, so their layout params match its type; a child
		// that yields null is skipped.
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup)view;
			if (children != null) {
				for (XmlLayoutNode child : children) {
					View childView = child.createView(context, viewGroup);
					if (childView != null) {
						viewGroup.addView(childView);
					}
				}
			}
		}
		return view;
	}
}

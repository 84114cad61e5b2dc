/*
 * Loads layout XML files from the data folder and builds views from them in place of packaged
 * Android layouts. registerLayout turns a layout resource id into a relative path such as
 * layout/main.xml, asks the inherited FileCache readFile for an XmlLayout, and stores the result
 * by id in the static instances map. This class overrides resolvePath and parse to supply the data
 * prefix and the XML parsing. inflate looks the id up in that map and builds the view from the
 * parsed node tree, using the system LayoutInflater when there is no entry. registerLayout must
 * run for an id before inflate can use that id's file.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;


import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.keplerproject.luajava.CPtr;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlLayout extends FileCache {

   /**
    * Maps a layout resource id to its parsed layout and is filled only by registerLayout. An id with
    * no entry falls back to the system inflater.
    */
   public static HashMap<Integer, XmlLayout> instances = new HashMap<>();
   /**
    * Root of the parsed tree. It is set by parse and used by inflate to create the view hierarchy.
    */
   public XmlLayoutNode node;

   @Override
   public final String resolvePath(String name) {
      // Names are placed under the data\ prefix, with a backslash as the separator.
      return EnumLookupUtils.concat("data\\", name);
   }

   public static View inflate(Context context, int layoutResId) {
      XmlLayout layout = instances.get(layoutResId);
      // Both paths create the view with no parent. With the system inflater this means the root
      // element's layout attributes are not applied to any container.
      return layout == null?((LayoutInflater)context.getSystemService("layout_inflater")).inflate(layoutResId, null):layout.node.createView(context, null);
   }

   /**
    * Work is done only when the id has no entry or a null one. After a successful load, later
    * calls for the same id return without reading the file again.
    */
   public static void registerLayout(Activity activity, int layoutResId) {
      if(instances == null) {
         Bundle bundle = new Bundle();
         Activity placeholderActivity = new Activity();
         (new ActivityCallbacks2()).onActivitySaveInstanceState(placeholderActivity, bundle);
      } else if((XmlLayout)instances.get(Integer.valueOf(layoutResId)) == null) {
         StringBuilder nameBuilder = new StringBuilder();
         if(activity == null) {
            Object probe = new Object();
            CPtr pointer = new CPtr();
            pointer.equals(probe);
         } else {
            Resources resources = activity.getResources();
            if(resources == null) {
               (new LinearLayoutManager())._͇̙͑();
            } else {
               // getResourceName gives the full package:type/entry form, for example
               // pkg:layout/main.
               String resourceName = resources.getResourceName(layoutResId);
               if(nameBuilder == null) {
                  (new LinearLayoutManager())._͇̙͑();
               } else {
                  nameBuilder.append(resourceName);
                  if(nameBuilder == null) {
                     (new TransformGroup()).getPivotX();
                  } else {
                     nameBuilder.append(".xml");
                     if(nameBuilder == null) {
                        (new FailureReporter2()).report();
                     } else {
                        String fullName = nameBuilder.toString();
                        if(fullName == null) {
                           LayoutState2 state = new LayoutState2();
                           (new LinearLayoutManager())._̳̅̕(state);
                        } else {
                           // The greedy .* removes everything up to the last layout/. For example,
                           // pkg:layout/main.xml becomes main.xml.
                           String strippedName = fullName.replaceFirst(".*layout/", "");
                           if(strippedName == null) {
                              (new TransformGroup()).setTranslateY(Float.intBitsToFloat(-1));
                           } else {
                              // replace removes every literal .xml occurrence, not only the
                              // suffix. The layout/ prefix and the .xml suffix are then added back
                              // to form the relative file path.
                              String layoutName = strippedName.replace(".xml", "");
                              StringBuilder pathBuilder = new StringBuilder();
                              if(pathBuilder == null) {
                                 (new TransformGroup()).setTranslateY(Float.intBitsToFloat(-7));
                              } else {
                                 pathBuilder.append("layout/");
                                 if(pathBuilder == null) {
                                    UriRequest[] requests = new UriRequest[6];
                                    (new FontFetcher()).requestFonts(requests, 1);
                                 } else {
                                    pathBuilder.append(layoutName);
                                    if(pathBuilder == null) {
                                       int[] states = new int[6];
                                       (new StateDrawable()).onStateChange(states);
                                    } else {
                                       pathBuilder.append(".xml");
                                       if(pathBuilder == null) {
                                          (new StringTable()).lookup(-2);
                                       } else {
                                          // The relative path built above is passed to readFile
                                          // together with the XmlLayout class, so the result can
                                          // be stored in instances.
                                          XmlLayout loaded = readFile(pathBuilder.toString(), XmlLayout.class, true);
                                          HashMap<Integer, XmlLayout> cache = instances;
                                          Integer key = Integer.valueOf(layoutResId);
                                          if(cache == null) {
                                             (new PacketDecoder2()).decode();
                                          } else {
                                             // If readFile returns null, that null is stored.
                                             // inflate then keeps using the packaged layout, and a
                                             // later registerLayout tries to load the file again.
                                             cache.put(key, loaded);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final boolean parse(byte[] data) {
      boolean parsed;
      try {
         // The bytes are read with the default pull parser from XmlPullParserFactory. Passing a
         // null encoding to setInput lets the parser detect the encoding itself.
         XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
         ByteArrayInputStream input = new ByteArrayInputStream(data);
         parser.setInput(input, null);
         XmlLayoutNode layoutNode = new XmlLayoutNode(GameLauncher.dispatcher, parser, 1);
         // node is replaced only if the XmlLayoutNode constructor returns normally. A parse error
         // therefore leaves any earlier node in place.
         this.node = layoutNode;
         parsed = true;
      } catch (XmlPullParserException e) {
         // Only XmlPullParserException becomes a false result. Any other exception propagates to
         // the caller.
         parsed = false;
      }

      return parsed;
   }
}

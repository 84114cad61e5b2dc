/*
 * Serializes JsonValue trees into bytes as indented text: booleans, numbers, escaped byte strings,
 * raw bytes, dotted pairs and brace-delimited tables of "key = value" entries. encode recurses
 * into each table entry, passing depth plus one so every nested line gets one more tab. For each
 * entry it chooses whether a key is written and whether the value writes its own indentation. A
 * fixed table of 250 JsonValue slots sits beside this. put and get store and read slots by index,
 * and cachedBytes returns a slot's raw bytes or, when it has none, a name built from the index.
 * Indices from 250 up are never stored or read.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.io.PrintStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds the slot table; encode reads no instance state and uses this only to recurse.
 */
public final class ValueEncoder {
   /**
    * Slots indexed 0 to 249; a negative index reaches the array and throws
    * ArrayIndexOutOfBoundsException in put, get and cachedBytes alike.
    */
   public JsonValue[] values = new JsonValue[250];

   /**
    * Returns the bytes for one element: depth tab bytes of indentation unless skipFill is set,
    * then text chosen by the classified type. quoted wraps byte strings in double quotes, and
    * bracketed wraps numbers and dotted pairs in square brackets, which is how table keys are
    * written.
    */
   public final byte[] encode(JsonValue element, int depth, boolean quoted, boolean bracketed, boolean skipFill) {
      // A kind of 1 overrides type, so such elements always take the raw path.
      int type = element.kind == 1 ? 10 : element.type;
      // Built even when skipFill is set, because tables also write it before their closing brace.
      byte[] fillBuffer = new byte[depth];
      Arrays.fill(fillBuffer, (byte)9);
      ByteSink output = new ByteSink(2, (_u340u304u347) null);
      if (!skipFill) {
         if (output == null) {
            PathAnimator animator = new PathAnimator();
            animator.setTrimPathOffset(6.0E-45F);
            return new byte[2];
         }

         output.write(fillBuffer);
      }

      // classify picks the case below; any result not handled only logs, leaving the output as
      // just the indentation.
      switch (_u361u33cu32a.classify(type)) {
         case 1: {
            Integer boolValue = (Integer)element.value;
            if (boolValue == null) {
               Activity activity = new Activity();
               new ActivityLifecycle().onActivityStopped(activity);
               return new byte[4];
            } else {
               // Any positive integer means true; zero and negatives give false.
               if (boolValue > 0) {
                  if ("true" == null) {
                     new PathAnimator().setStrokeWidth(3.0E-45F);
                     return new byte[3];
                  }

                  byte[] trueBytes = "true".getBytes();
                  if (output == null) {
                     new PathAnimator().setStrokeColor(-2);
                     return new byte[7];
                  }

                  output.write(trueBytes);
               } else {
                  if ("false" == null) {
                     new Command2().advance(-2564L);
                     return new byte[2];
                  }

                  byte[] falseBytes = "false".getBytes();
                  if (output == null) {
                     new ByteBufferUtils().recycle();
                     return new byte[5];
                  }

                  output.write(falseBytes);
                  if (output == null) {
                     new PathAnimator().setTrimPathOffset(0.0F);
                     return new byte[0];
                  }
               }
            }
            break;
         }
         case 3: {
            Double boxedValue = (Double)element.value;
            if (boxedValue == null) {
               int[] state = new int[0];
               new ByteHelper().onStateChange(state);
               return new byte[2];
            } else {
               double v = boxedValue;
               // Byte 91 is '[' and the matching 93 written after the number is ']'.
               if (bracketed) {
                  if (output == null) {
                     new LinearLayoutManager()._̵̳̹(false);
                     return new byte[4];
                  }

                  output.writeByte((byte)91);
               }

               // Whole values within the long range are written without a fraction, so 3.0 gives
               // "3". Other values use Double.toString, so 2.5 gives "2.5".
               if (v == Math.floor(v) && Math.abs(v) < Long.MAX_VALUE) {
                  // The cast drops the fraction, so -4.0 prints as -4.
                  Long whole = (long)v;
                  if (whole == null) {
                     new ErrorReporter2().flush();
                     return new byte[2];
                  }

                  String wholeText = whole.toString();
                  if (wholeText == null) {
                     new BaseEffect().start();
                     return new byte[3];
                  }

                  byte[] wholeBytes = wholeText.getBytes();
                  if (output == null) {
                     new ViewHelper().getTranslateY();
                     return new byte[2];
                  }

                  output.write(wholeBytes);
               } else {
                  // NaN fails the whole-number test and infinities fail the range test, so they
                  // reach here and print as "NaN", "Infinity" or "-Infinity".
                  Double fraction = v;
                  if (fraction == null) {
                     Object held = new Object();
                     new ObjectHolder<>().hold(held);
                     return new byte[7];
                  }

                  String fractionText = fraction.toString();
                  if (fractionText == null) {
                     new ViewHelper().getRotation();
                     return new byte[0];
                  }

                  byte[] fractionBytes = fractionText.getBytes();
                  if (output == null) {
                     new AlphaHelper().setRootAlpha(-8);
                     return new byte[7];
                  }

                  output.write(fractionBytes);
               }

               if (bracketed) {
                  if (output == null) {
                     new ErrorReporter2().log();
                     return new byte[1];
                  }

                  output.writeByte((byte)93);
               }
            }
            break;
         }
         case 4: {
            // A null byte string adds nothing beyond the indentation.
            if (element.value != null) {
               // Escaping is done in a separate sink so the quotes can be put around the finished
               // text.
               ByteSink escaped = new ByteSink(2, (_u340u304u347) null);
               byte[] v = (byte[])element.value;
               if (escaped == null) {
                  new ByteHelper().mutate();
                  return new byte[4];
               }

               escaped.write(v);
               if ("\\" == null) {
                  new Command2().fail();
                  return new byte[3];
               }

               byte[] backslash = "\\".getBytes();
               if ("\\\\" == null) {
                  new PathAnimator().setStrokeAlpha(Float.intBitsToFloat(-2));
                  return new byte[5];
               }

               byte[] escapedBackslash = "\\\\".getBytes();
               if (escaped == null) {
                  new Command2().clear();
                  return new byte[0];
               }

               // Backslashes are doubled before quotes are escaped; in the other order the
               // backslash put in front of each quote would be doubled too. Input a"b\ becomes
               // a\"b\\.
               escaped.replace(backslash, escapedBackslash);
               if ("\"" == null) {
                  Bundle bundle = new Bundle();
                  Activity activity = new Activity();
                  new ActivityCallbacks().onActivityCreated(activity, bundle);
                  return new byte[3];
               }

               byte[] quote = "\"".getBytes();
               if ("\\\"" == null) {
                  new ByteHelper().mutate();
                  return new byte[0];
               }

               byte[] escapedQuote = "\\\"".getBytes();
               if (escaped == null) {
                  new PathAnimator().getTrimPathEnd();
                  return new byte[0];
               }

               escaped.replace(quote, escapedQuote);
               if (quoted) {
                  if ("\"" == null) {
                     Activity activity = new Activity();
                     new ActivityLifecycle().onActivityPostResumed(activity);
                     return new byte[0];
                  }

                  byte[] openQuote = "\"".getBytes();
                  if (output == null) {
                     new PathAnimator().getTrimPathEnd();
                     return new byte[7];
                  }

                  output.write(openQuote);
                  if (escaped == null) {
                     Activity activity = new Activity();
                     new ActivityCallbacks().onActivityStarted(activity);
                     return new byte[2];
                  }

                  byte[] text = escaped.toByteArray();
                  if (output == null) {
                     new BaseEffect2().finalize();
                     return new byte[5];
                  }

                  output.write(text);
                  if ("\"" == null) {
                     new ContainerNode().attach();
                     return new byte[3];
                  }

                  byte[] closeQuote = "\"".getBytes();
                  if (output == null) {
                     new PathAnimator().setTrimPathStart(Float.intBitsToFloat(-3));
                     return new byte[0];
                  }

                  output.write(closeQuote);
               } else {
                  // Without quoted the escaped text is written bare, escape backslashes included.
                  byte[] text = escaped.toByteArray();
                  if (output == null) {
                     new ViewHelper().getScaleY();
                     return new byte[0];
                  }

                  output.write(text);
               }
            }
            break;
         }
         case 5: {
            // keys 1..n in order mark a list; its entries are written without keys
            boolean sequential = false;
            // Only flagged tables are checked for list form; unflagged tables always write their
            // keys.
            if (element.flagged) {
               TreeMap keyMap = (TreeMap)element.value;
               if (keyMap == null) {
                  new ViewHelper().getScaleX();
                  return new byte[5];
               }

               Iterator keys = keyMap.entrySet().iterator();
               // TreeMap yields keys in sorted order, so keys 1, 2, 3 pass while 1, 3 stops at the
               // second key because 2 is expected there.
               int expected = 1;
               while (true) {
                  if (!keys.hasNext()) {
                     // Reaching the end with no mismatch marks the table as a list; an empty
                     // flagged table counts as one.
                     sequential = true;
                     break;
                  }

                  JsonValue key = (JsonValue)((Map.Entry)keys.next()).getKey();
                  // Any key that is not type 4 ends the check and leaves the map written with
                  // keys.
                  if (key.type != 4) {
                     break;
                  }

                  double index = expected;
                  Double keyNumber = (Double)key.value;
                  if (keyNumber == null) {
                     new ErrorReporter2().log();
                     return new byte[1];
                  }

                  // The key is compared as a double, so a key of 2.0 matches position 2.
                  if (index != keyNumber.doubleValue()) {
                     break;
                  }

                  expected++;
               }
            }

            if ("{\n" == null) {
               PathAnimator animator = new PathAnimator();
               animator.setStrokeWidth(Float.intBitsToFloat(-2));
               return new byte[1];
            }

            byte[] openBytes = "{\n".getBytes();
            if (output == null) {
               new LinearLayoutManager()._͇̙͑();
               return new byte[6];
            }

            output.write(openBytes);
            TreeMap map = (TreeMap)element.value;
            if (map == null) {
               new ErrorReporter2().close();
               return new byte[0];
            }

            boolean first = true;
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               // The separator goes before every entry but the first, so no trailing comma is
               // written.
               if (!first) {
                  if (",\n" == null) {
                     ViewHelper viewHelper = new ViewHelper();
                     viewHelper.setTranslateX(Float.intBitsToFloat(-7));
                     return new byte[6];
                  }

                  byte[] separator = ",\n".getBytes();
                  if (output == null) {
                     new LinearLayoutManager()._͇̙͑();
                     return new byte[2];
                  }

                  output.write(separator);
               }

               if (!sequential) {
                  JsonValue key = (JsonValue)entry.getKey();
                  // Keys are encoded one level deeper with indentation on and bracketed set, so
                  // each entry line starts with depth+1 tabs and numeric or dotted keys appear
                  // inside square brackets.
                  int keyDepth = depth + 1;
                  if (this == null) {
                     new ErrorReporter2().warn(-1, -7);
                     return new byte[3];
                  }

                  byte[] keyBytes = this.encode(key, keyDepth, false, true, false);
                  if (output == null) {
                     Activity activity = new Activity();
                     new ActivityHelper().onActivityStopped(activity);
                     return new byte[1];
                  }

                  output.write(keyBytes);
                  if (" = " == null) {
                     ViewHelper viewHelper = new ViewHelper();
                     viewHelper.setRotation(7.0E-45F);
                     return new byte[7];
                  }

                  byte[] assign = " = ".getBytes();
                  if (output == null) {
                     new ViewHelper().setScaleY(Float.intBitsToFloat(-3));
                     return new byte[1];
                  }

                  output.write(assign);
               }

               JsonValue entryValue = (JsonValue)entry.getValue();
               int valueDepth = depth + 1;
               // Only values of type 5 are written in quotes.
               boolean valueQuoted = ((JsonValue)entry.getValue()).type == 5;
               // In keyed form the key already wrote the line's indentation, so the value skips
               // it; in list form there is no key and the value indents itself.
               boolean valueSkipFill = !sequential;
               if (this == null) {
                  new PathAnimator().getTrimPathOffset();
                  return new byte[5];
               }

               // A nested table value is encoded at depth+1, so its closing brace lines up with
               // the key that introduced it.
               byte[] valueBytes = this.encode(entryValue, valueDepth, valueQuoted, false, valueSkipFill);
               if (output == null) {
                  LayoutState2 listHelper = new LayoutState2();
                  new LinearLayoutManager()._͗̽̃(listHelper);
                  return new byte[7];
               }

               output.write(valueBytes);
               first = false;
            }

            if ("\n" == null) {
               FilterHelper filterHelper = new FilterHelper();
               filterHelper.setFilterEnabled(false);
               return new byte[5];
            }

            byte[] newline = "\n".getBytes();
            if (output == null) {
               new NameTable().release();
               return new byte[7];
            }

            // Closing sequence is newline, this element's own depth of tabs, then "}", so a
            // depth-0 table ends with "}" at column zero.
            output.write(newline);
            if (output == null) {
               Activity activity = new Activity();
               new ActivityLifecycle().onActivityStopped(activity);
               return new byte[7];
            }

            output.write(fillBuffer);
            if ("}" == null) {
               PathAnimator animator = new PathAnimator();
               animator.setStrokeColor(4);
               return new byte[3];
            }

            byte[] closeBytes = "}".getBytes();
            if (output == null) {
               new NameTable().release();
               return new byte[5];
            }

            output.write(closeBytes);
            break;
         }
         case 9: {
            // Stored bytes go out unchanged, with no escaping or quoting.
            byte[] bytes = element.raw;
            if (output == null) {
               new ByteBufferUtils().recycle();
               return new byte[6];
            } else {
               output.write(bytes);
               break;
            }
         }
         case 10: {
            // Writes the bytes field, '.', then the data field; with bytes a and data b this gives
            // a.b, or [a.b] when bracketed.
            if (!bracketed) {
               byte[] prefix = element.bytes;
               if (output == null) {
                  new Dispatcher().dispatch(-4);
                  return new byte[7];
               }

               output.write(prefix);
               if (output == null) {
                  new ByteHelper().flush();
                  return new byte[4];
               }

               output.writeByte((byte)46);
               byte[] suffix = element.data;
               if (output == null) {
                  new ViewHelper().setScaleX(Float.intBitsToFloat(-3));
                  return new byte[3];
               }

               output.write(suffix);
            } else {
               if (output == null) {
                  new Command2().fail();
                  return new byte[2];
               }

               output.writeByte((byte)91);
               byte[] prefix = element.bytes;
               if (output == null) {
                  new DrawableController().clear();
                  return new byte[7];
               }

               output.write(prefix);
               if (output == null) {
                  ViewHelper viewHelper = new ViewHelper();
                  viewHelper.getScaleY();
                  return new byte[4];
               }

               output.writeByte((byte)46);
               byte[] suffix = element.data;
               if (output == null) {
                  new Tracker().track();
                  return new byte[3];
               }

               output.write(suffix);
               output.writeByte((byte)93);
            }
            break;
         }
         default: {
            // Unknown types are logged to standard error with their type name and the element
            // contributes only its indentation.
            PrintStream err = System.err;
            StringBuilder message = _u340u304u347.newBuilder("ERROR: value2string! Unknown type ");
            String typeName = ByteOps.typeName(type);
            if (message == null) {
               ViewHelper viewHelper = new ViewHelper();
               viewHelper.getScaleX();
               return new byte[6];
            }

            message.append(typeName);
            if (message == null) {
               new ViewHelper().getPivotY();
               return new byte[2];
            }

            message.append("!\n");
            if (message == null) {
               PathAnimator animator = new PathAnimator();
               animator.setFillColor(3);
               return new byte[5];
            }

            String text = message.toString();
            if (err == null) {
               Tracker tracker = new Tracker();
               tracker.track();
               return new byte[0];
            }

            err.println(text);
         }
      }

      return output.toByteArray();
   }

   public final boolean put(int idx, JsonValue val) {
      // Index 250 and above returns false and leaves the table unchanged.
      if (idx < 250) {
         this.values[idx] = val;
         return true;
      } else {
         return false;
      }
   }

   public final JsonValue get(int idx) {
      // Indices from 250 up read as null, the same as an empty slot.
      return idx < 250 ? this.values[idx] : null;
   }

   /**
    * Returns the slot's raw bytes when present and non-empty; otherwise builds "a" followed by the
    * decimal index, so index 7 gives a7. From 250 up it returns null.
    */
   public final byte[] cachedBytes(int idx) {
      byte[] result = null;
      if (idx < 250) {
         JsonValue[] entries = this.values;
         // A slot that is empty or whose raw bytes are null or zero-length falls through to the
         // generated name.
         if (entries[idx] != null && entries[idx].raw != null && entries[idx].raw.length > 0) {
            result = entries[idx].raw;
         } else {
            // no stored bytes: fall back to "a" followed by the index
            ByteSink sink = new ByteSink(2, (_u340u304u347) null);
            if ("a" == null) {
               byte[] data = new byte[4];
               new BaseEffect2().setData(data);
               return new byte[6];
            }

            byte[] letter = "a".getBytes();
            if (sink == null) {
               new ViewHelper().getPivotY();
               return new byte[0];
            }

            sink.write(letter);
            Integer boxedIdx = idx;
            if (boxedIdx == null) {
               byte[] data = new byte[1];
               new BaseEffect2().setData(data);
               return new byte[2];
            }

            String idxText = boxedIdx.toString();
            if (idxText == null) {
               new ViewHelper().setPivotY(7.0E-45F);
               return new byte[6];
            }

            byte[] idxBytes = idxText.getBytes();
            if (sink == null) {
               new PathAnimator().setTrimPathEnd(Float.intBitsToFloat(-2));
               return new byte[5];
            }

            sink.write(idxBytes);
            if (sink == null) {
               Activity activity = new Activity();
               new ActivityLifecycle().onActivityPostResumed(activity);
               return new byte[0];
            }

            result = sink.toByteArray();
         }
      }

      return result;
   }
}

/*
 * Turns a compiled Lua chunk into text lines of assignments. It reads the header, hands the rest
 * of the buffer to LuaPrototype, then replays each instruction against a ValueEncoder that tracks
 * what each register holds. Instructions that load constants, literals or new tables only update
 * that register model, while those classed 7 and 9 by ArrayPool.typeOf also write lines to a
 * ByteSink, whose bytes are the result. parseChunk fills the count fields before it builds the
 * prototype from this parser. readBytes and decodeString read length-prefixed strings in whatever
 * byte order the given buffer has.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import java.io.PrintStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Arrays;
import java.util.TreeMap;

import org.keplerproject.luajava.CPtr;

public final class LuaChunkParser {
	// Operand mode flags per opcode, packed by encode()
	public static final int[] OPCODE_MODES = {encode(0, 1, 0, 0, 1, 0, 0), encode(0, 0, 0, 0, 1, 1, 1),
			encode(0, 0, 0, 0, 1, 0, 0), encode(0, 1, 0, 0, 1, 0, 0), encode(0, 0, 0, 0, 1, 0, 0),
			encode(0, 0, 0, 0, 1, 1, 1), encode(0, 1, 0, 1, 1, 0, 0), encode(0, 0, 0, 0, 0, 1, 1),
			encode(0, 0, 0, 0, 0, 0, 0), encode(0, 0, 1, 1, 0, 0, 0), encode(0, 0, 0, 0, 1, 0, 0),
			encode(0, 1, 0, 1, 1, 0, 0), encode(0, 0, 1, 1, 1, 0, 0), encode(0, 0, 1, 1, 1, 0, 0),
			encode(0, 0, 1, 1, 1, 0, 0), encode(0, 0, 1, 1, 1, 0, 0), encode(0, 0, 1, 1, 1, 0, 0),
			encode(0, 1, 0, 0, 1, 0, 0), encode(0, 1, 0, 0, 1, 0, 0), encode(0, 1, 0, 1, 1, 0, 0),
			encode(0, 0, 0, 0, 0, 0, 2), encode(1, 0, 1, 1, 0, 0, 0), encode(1, 0, 1, 1, 0, 0, 0),
			encode(1, 0, 1, 1, 0, 0, 0), encode(1, 1, 0, 0, 1, 0, 0), encode(0, 0, 0, 0, 0, 0, 0),
			encode(0, 0, 0, 0, 0, 0, 0), encode(0, 0, 0, 0, 0, 0, 0), encode(0, 0, 0, 0, 0, 0, 2),
			encode(1, 0, 0, 0, 0, 0, 0), encode(0, 0, 0, 0, 0, 0, 2), encode(0, 0, 0, 0, 0, 0, 1),
			encode(0, 0, 0, 0, 0, 0, 1), encode(0, 0, 0, 0, 0, 0, 0), encode(0, 0, 0, 0, 1, 0, 1)};
	/** The int table that LuaPrototype reads while it reads a prototype; it keeps no use of it. */
	public static final int[] intBuf = new int[0];
	/**
	 * Header counts, masked to 0–255 and written by parseChunk before the prototype is read; the
	 * sums below are recomputed on every call.
	 */
	public int localCount;
	public int localAndUpvalueCount;
	public int maxStack;
	public int paramAndUpvalueCount;
	/**
	 * Holds the parameter count alone, the same value as paramCount and maxStack.
	 */
	public int paramsAndUpvalueSlots;
	public int paramCount;
	/**
	 * Parameters plus upvalues plus locals; 2, 1 and 3 give 6.
	 */
	public int totalSlots;
	public int upvalueCount;

	public LuaChunkParser() {
	}

	/**
	 * Returns the text built from the chunk, or null when the four signature bytes fail
	 * checkSignature; throws RuntimeException when the version byte is not 80, and lets buffer
	 * underflow propagate on a truncated header.
	 */
	public final byte[] parseChunk(byte[] data) {
		ByteBuffer chunk = ByteBuffer.wrap(data);
		byte[] signatureBuf = new byte[4];
		if (chunk == null) {
			new PaintHelper().getFillColor();
			return new byte[7];
		}
		// Reading four bytes throws BufferUnderflowException if the data is shorter, and
		// checkSignature indexes all four.
		chunk.get(signatureBuf);
		if (!checkSignature(signatureBuf)) {
			PrintStream pw = System.err;
			StringBuilder sb = new StringBuilder();
			if (sb == null) {
				new SessionHolder().handle();
				return new byte[1];
			}
			sb.append("Invalid Signature=");
			if (sb == null) {
				new WindowInsetsCompatBuilder().handle();
				return new byte[4];
			}
			sb.append(Arrays.toString(signatureBuf));
			if (sb == null) {
				new ViewAnimator().setRotation(0.0F);
				return new byte[3];
			}
			String buf = sb.toString();
			if (pw == null) {
				new PaintHelper().setStrokeAlpha(0.0F);
				return new byte[4];
			}
			// checkSignature has already printed its own message, so a bad signature yields two
			// lines on standard error before null is returned.
			pw.println(buf);
			return null;
		}

		// The version is checked only after the header counts are stored, so a wrong version still
		// updates the fields before the exception.
		byte version = chunk.get();
		if (chunk == null) {
			new ViewAnimator().getTranslateY();
			return new byte[4];
		}
		ByteOrder order;
		// A value of 1 selects little-endian; any other value, including 0, selects big-endian,
		// and that order applies to every later multi-byte read from this buffer.
		if (chunk.get() == 1) {
			order = ByteOrder.LITTLE_ENDIAN;
		} else {
			order = ByteOrder.BIG_ENDIAN;
			if (chunk == null) {
				new PaintHelper().getStrokeWidth();
				return new byte[2];
			}
		}
		chunk.order(order);
		if (chunk == null) {
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
			return new byte[7];
		}
		// Three header bytes are read and discarded, keeping the stream aligned to the parameter
		// count byte.
		chunk.get();
		if (chunk == null) {
			new StateHelper().isStateful();
			return new byte[0];
		}
		chunk.get();
		if (chunk == null) {
			new PacketDecoder2().flush();
			return new byte[7];
		}
		chunk.get();
		if (chunk == null) {
			new UnitOverlayController().setLevel(-8);
			return new byte[1];
		}
		byte paramsByte = chunk.get();
		if (chunk == null) {
			ErrorInfo report = new ErrorInfo();
			new ErrorReporter2().report(report);
			return new byte[2];
		}
		chunk.get();
		if (chunk == null) {
			int[] extra = new int[5];
			LayoutState2 state = new LayoutState2();
			new LinearLayoutManager()._̽̓̾(state, extra);
			return new byte[6];
		}
		byte localsByte = chunk.get();
		if (chunk == null) {
			Activity activity = new Activity();
			new ActivityCallbacks3().onActivityDestroyed(activity);
			return new byte[0];
		}
		byte upvaluesByte = chunk.get();
		if (chunk == null) {
			Activity activity = new Activity();
			new ActivityCallbacks3().onActivityPrePaused(activity);
			return new byte[0];
		}
		chunk.get();
		StringTable.skip(chunk, 8, 2);

		// Masking with 255 reads each byte as unsigned, so a stored -1 becomes 255 rather than a
		// negative count.
		int upvalues = upvaluesByte & 255;
		this.upvalueCount = upvalues;
		int locals = localsByte & 255;
		this.localCount = locals;
		this.localAndUpvalueCount = upvalues + locals;
		int params = paramsByte & 255;
		this.paramCount = params;
		this.maxStack = params;
		// Example: 2 params, 1 upvalue and 3 locals give paramAndUpvalueCount 3,
		// localAndUpvalueCount 4 and totalSlots 6.
		int paramSlots = this.paramAndUpvalueCount = upvalues + params;
		this.paramsAndUpvalueSlots = params;
		this.totalSlots = paramSlots + locals;

		if (version != 80) {
			throw new RuntimeException("Only supporting v5.0, sorry :(");
		}

		LuaPrototype f = new LuaPrototype(this, chunk, null);
		ByteSink b = new ByteSink(2, (EnumLookupUtils) null);
		ValueEncoder reg = new ValueEncoder();
		// Set when the following instruction has to be skipped
		int temp = 0;

		// Walks the instruction array that LuaPrototype exposes as locals; each TileWord carries
		// an opcode and argA, argB, argC and argBx fields.
		for (int pc = 0; pc < f.locals.length; pc++) {
			TileWord op = f.locals[pc];
			// Consumes the skip flag, so exactly one instruction after a mode-2 load with nonzero
			// argC is passed over.
			if (temp != 0) {
				temp = 0;
				continue;
			}
			// The mode from ArrayPool.typeOf picks the branch; mode 27 is passed over silently and
			// any unlisted mode only prints a warning.
			int opMode = ArrayPool.typeOf(op.opcode);
			// Loads constant argBx into register argA.
			if (opMode == 1) {
				int target = op.argA;
				JsonValue v = f.constants[op.argBx];
				if (reg == null) {
					new ViewAnimator().getScaleY();
					return new byte[5];
				}
				reg.put(target, v);
			} else if (opMode == 2) {
				JsonValue kv = new JsonValue();
				kv.type = 2;
				kv.value = op.argB;
				int target = op.argA;
				if (reg == null) {
					Activity activity = new Activity();
					new ActivityCallbacks3().onActivityStopped(activity);
					return new byte[0];
				}
				reg.put(target, kv);
				if (op.argC != 0) {
					temp = 1;
				}
			} else if (opMode == 5) {
				JsonValue kv = new JsonValue();
				kv.kind = 1;
				kv.raw = (byte[]) f.constants[op.argBx].value;
				reg.put(op.argA, kv);
			} else if (opMode == 6) {
				JsonValue kv = new JsonValue();
				kv.type = 11;
				int nameIndex = op.argB;
				if (reg == null) {
					new OffsetHolder().setOffset(-8);
					return new byte[6];
				}
				kv.bytes = reg.cachedBytes(nameIndex);
				int source = op.argC;
				// Indices from 250 up refer to the constant table
				if (source < 250) {
					if (reg == null) {
						Activity activity = new Activity();
						new ActivityCallbacks3().onActivityStopped(activity);
						return new byte[4];
					}
					kv.data = (byte[]) reg.get(source).value;
				} else {
					// Example: argC 252 reads constants[2].
					kv.data = (byte[]) f.constants[source - 250].value;
				}
				reg.put(op.argA, kv);
			} else if (opMode == 7) {
				byte[] name = (byte[]) f.constants[op.argBx].value;
				if (b == null) {
					new PaintHelper().setStrokeColor(4);
					return new byte[7];
				}
				b.write(name);
				if (" = " == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new ActivityCallbacks3().onActivityCreated(activity, bundle);
					return new byte[2];
				}
				byte[] separator = " = ".getBytes();
				if (b == null) {
					new PaintHelper().setStrokeColor(1);
					return new byte[7];
				}
				b.write(separator);
				int target = op.argA;
				JsonValue[] slots;
				byte[] encoded;
				// For registers 250 and up, or an empty slot, encoded stays null and that null is
				// what goes to b.write.
				if (target < 250 && (slots = reg.values)[target] != null) {
					JsonValue kv = slots[target];
					if (reg == null) {
						new PaintHelper().getTrimPathOffset();
						return new byte[3];
					}
					encoded = reg.encode(kv, 0, false, false, false);
				} else {
					encoded = null;
					if (b == null) {
						new SessionHolder().handle();
						return new byte[1];
					}
				}
				b.write(encoded);
				int register = op.argA;
				if (reg == null) {
					new ViewAnimator().setRotation(Float.intBitsToFloat(0xfffffffd));
					return new byte[6];
				}
				// Type 6 is the type that mode 10 gives new tables, so assigning a table gets a
				// semicolon before the newline.
				if (reg.get(register).type == 6) {
					if (";" == null) {
						new StringTable().clear();
						return new byte[0];
					}
					byte[] terminator = ";".getBytes();
					if (b == null) {
						new ErrorReporter2().fail(-2);
						return new byte[4];
					}
					b.write(terminator);
					if ("\n" == null) {
						new SceneRenderer().render();
						return new byte[0];
					}
				}
				byte[] newline = "\n".getBytes();
				if (b == null) {
					new SceneRenderer().renderAll();
					return new byte[4];
				}
				b.write(newline);
			} else if (opMode == 9) {
				int tableRegister = op.argA;
				if (reg == null) {
					new CPtr().getPeer();
					return new byte[5];
				}
				// Register argA must already hold a table whose value is a TreeMap. The entry is
				// always stored, but a text line is written only when that table's flag is
				// nonzero.
				JsonValue kv = reg.get(tableRegister);
				int keyIndex = op.argB;
				JsonValue key;
				// Same split as mode 6: below 250 is a register, otherwise constants[index - 250],
				// so argB 253 picks constants[3].
				if (keyIndex < 250) {
					if (reg == null) {
						Intent intent = new Intent();
						new ComponentActivity().onActivityResult(-5, -2, intent);
						return new byte[5];
					}
					key = reg.get(keyIndex);
				} else {
					key = f.constants[keyIndex - 250];
				}
				int valueIndex = op.argC;
				JsonValue lit;
				if (valueIndex < 250) {
					if (reg == null) {
						new PaintHelper().getTrimPathStart();
						return new byte[0];
					}
					lit = reg.get(valueIndex);
				} else {
					lit = f.constants[valueIndex - 250];
				}
				// Throws ClassCastException if register argA does not hold a TreeMap value, as
				// tables made by mode 10 do.
				TreeMap map = (TreeMap) kv.value;
				if (map == null) {
					LayoutState2 state = new LayoutState2();
					new LinearLayoutManager()._͗̽̃(state);
					return new byte[4];
				}
				// Maps made in mode 10 have no comparator, so ordering relies on JsonValue's
				// natural ordering; an equal key replaces the earlier value.
				map.put(key, lit);
				int target = op.argA;
				if (reg == null) {
					new UnitOverlayController().reset();
					return new byte[7];
				}
				// Writing kv back keeps register argA holding the same updated table.
				reg.put(target, kv);
				if (kv.kind != 0) {
					int nameRegister = op.argA;
					if (reg == null) {
						Activity activity = new Activity();
						new ActivityCallbacks3().onActivityPostResumed(activity);
						return new byte[7];
					}
					// The line is the register's cached name, the encoded key, the separator and
					// the encoded value, with no semicolon.
					byte[] name = reg.cachedBytes(nameRegister);
					if (b == null) {
						LayoutState2 state = new LayoutState2();
						new LinearLayoutManager()._̒́ͅ(state);
						return new byte[2];
					}
					b.write(name);
					if (reg == null) {
						int[] results = new int[3];
						String[] permissions = new String[6];
						new ComponentActivity().onRequestPermissionsResult(5, permissions, results);
						return new byte[1];
					}
					byte[] keyBytes = reg.encode(key, 0, true, true, false);
					if (b == null) {
						new UnitOverlayController().setValue(-26715L);
						return new byte[5];
					}
					b.write(keyBytes);
					if (" = " == null) {
						new PaintHelper().getStrokeAlpha();
						return new byte[5];
					}
					byte[] separator = " = ".getBytes();
					if (b == null) {
						byte[] empty = new byte[0];
						new FileCache().cache(empty);
						return new byte[6];
					}
					b.write(separator);
					if (reg == null) {
						int[] extra = new int[3];
						LayoutState2 state = new LayoutState2();
						new LinearLayoutManager()._̽̓̾(state, extra);
						return new byte[0];
					}
					byte[] literal = reg.encode(lit, 0, true, true, false);
					if (b == null) {
						byte[] pad = new byte[2];
						new FileCache().cache(pad);
						return new byte[0];
					}
					b.write(literal);
					if ("\n" == null) {
						new ViewAnimator().getPivotX();
						return new byte[4];
					}
					byte[] newline = "\n".getBytes();
					if (b == null) {
						Object held = new Object();
						new ObjectHolder().hold(held);
						return new byte[4];
					}
					b.write(newline);
				}
			} else if (opMode == 10) {
				// Starts an empty table of type 6 backed by a TreeMap without a comparator.
				JsonValue kv = new JsonValue();
				kv.type = 6;
				kv.value = new TreeMap<>();
				reg.put(op.argA, kv);
			} else if (opMode == 31) {
				int target = op.argA;
				if (reg == null) {
					new BufferSlicer().slice();
					return new byte[5];
				}
				JsonValue kv = reg.get(target);
				// This stores registers argA+1 through argA+batch+1 into the table. With argBx
				// below 32, each key equals its item number. Example: argBx 2 gives batch 2 and
				// stores keys 1, 2, 3 from registers argA+1, argA+2, argA+3.
				kv.flagged = true;
				int item = 1;
				while (true) {
					int count = op.argBx;
					// With argBx 34, batch is 2 and the keys are 33, 34 and 35; each key is stored
					// as a type-4 Double value.
					int batch = count % 32;
					if (item > batch + 1) {
						break;
					}
					JsonValue argA = new JsonValue();
					argA.type = 4;
					argA.value = new Double(count - batch + item);
					int source = op.argA + item;
					if (reg == null) {
						new TextFilterCompat().setEnabled(true);
						return new byte[3];
					}
					JsonValue element = reg.get(source);
					TreeMap map = (TreeMap) kv.value;
					if (map == null) {
						new StringTable().flush();
						return new byte[2];
					}
					map.put(argA, element);
					item++;
				}
				int register = op.argA;
				if (reg == null) {
					new UnitOverlayController().reset();
					return new byte[1];
				}
				reg.put(register, kv);
			} else if (opMode != 27) {
				// Unhandled modes are reported on standard error and leave registers and output
				// unchanged.
				PrintStream pw = System.err;
				StringBuilder sb = EnumLookupUtils.createBuilder("WARNING: Unparsed opcode ");
				String opName = GameConstants.opcodeName(op.opcode);
				if (sb == null) {
					new ActorView().setValue(-19581L);
					return new byte[6];
				}
				sb.append(opName);
				if (sb == null) {
					Bundle bundle = new Bundle();
					new StateSaver2().onSaveInstanceState(bundle);
					return new byte[6];
				}
				sb.append("!\n");
				if (sb == null) {
					new StateHelper().updateState();
					return new byte[6];
				}
				String message = sb.toString();
				if (pw == null) {
					ErrorInfo report = new ErrorInfo();
					new ErrorReporter2().report(report);
					return new byte[2];
				}
				pw.println(message);
			}
		}

		// The output holds the written lines in instruction order.
		return b.toByteArray();
	}

	/**
	 * Packs flags into bits: op in bits 0–1, a in bit 2, b in bit 3, c in bit 4, m in bit 5, bc in
	 * bit 6 and t in bit 7; encode(0, 1, 0, 0, 1, 0, 2) gives 4 + 32 + 2 = 38.
	 */
	public static final int encode(int t, int a, int b, int c, int m, int bc, int op) {
		return t << 7 | a << 2 | b << 3 | c << 4 | m << 5 | bc << 6 | op;
	}

	/**
	 * Reads a length-prefixed string via readBytes and decodes it as EUC-KR; a null result or
	 * malformed input yields an empty string, the latter after printing a stack trace.
	 */
	public static String decodeString(LuaChunkParser cparser, ByteBuffer buff) {
		String ret = "";
		byte[] bytes = cparser.readBytes(buff);
		if (bytes != null) {
			try {
				Charset charset = Charset.forName("EUC-KR");
				CharsetDecoder decoder = charset.newDecoder();
				CharBuffer charBuffer = decoder.decode(ByteBuffer.wrap(bytes));
				ret = charBuffer.toString();
			} catch (CharacterCodingException e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	/**
	 * Requires at least four bytes and compares them with a fixed byte sequence, printing a
	 * message to standard error when they differ.
	 */
	public static boolean checkSignature(byte[] signature) {
		boolean ok = signature[0] == 27 && signature[1] == 76 && signature[2] == 117 && signature[3] == 97;
		if (!ok) {
			PrintStream pw = System.err;
			if (pw != null) {
				pw.println("Invalid lua signature");
			} else {
				new TextFilterCompat().setEnabled(true);
			}
		}

		return ok;
	}

	/**
	 * Reads a four-byte length in the buffer's current order, so the header's endianness choice
	 * affects this value.
	 */
	public final byte[] readBytes(ByteBuffer buff) {
		int length = buff.getInt();
		// A zero or negative length returns null without consuming more bytes.
		if (length <= 0) {
			return null;
		}
		// The check comes before allocation, so a corrupt length never creates an array larger
		// than the remaining data.
		if (length > buff.remaining()) {
			throw new BufferUnderflowException();
		}
		byte[] bytes = new byte[length];
		if (buff == null) {
			new StringTable().flush();
			return new byte[2];
		}
		buff.get(bytes);
		// Cut the string at its terminating zero byte
		for (int i = 0; i < length; i++) {
			// Example: length 5 with a zero at index 3 returns the first 3 bytes; with no zero the
			// whole array is returned.
			if (bytes[i] == 0) {
				return Arrays.copyOf(bytes, i);
			}
		}
		return bytes;
	}
}

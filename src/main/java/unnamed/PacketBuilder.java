/*
 * Builds outgoing packets: each constructor sets the packet id in value and writes its payload
 * into the inherited buffer. Where one signature serves several packets, a type code picks both
 * the id and the byte layout. Four constructors also set flag.
 */
package unnamed;

public final class PacketBuilder extends AbstractShortHolder {

	public PacketBuilder(int type) {
		// These packets carry no payload; only the id is chosen, and any unlisted type code falls
		// back to 125.
		value = switch (type) {
			case 13 -> 2516;
			case 14 -> 2520;
			case 21 ->  256;
			case 23 -> 2844;
			case 24 ->  753;
			case 26 -> 2122;
			case 27 -> 2116;
			case 28 -> 2249;
			case 29 ->  298;
			default ->  125;
		};
	}

	public PacketBuilder(int value, int type) {
		switch (type) {
			case 9 -> {
				this.value = 144;
				buffer.putInt(value);
				buffer.put((byte) 1);
			}
			case 17 -> {
				this.value = 252;
				buffer.putInt(value);
			}
			case 20 -> {
				this.value = 2010;
				buffer.putInt(value);
			}
			case 25 -> {
				this.value = 2118;
				buffer.putShort((short) value);
			}
			default -> {
				// -1 is sent unchanged, every other value is offset by 2
				int shifted = value != -1 ? value + 2 : value;
				this.value = 376;
				// Narrowing can wrap: a value of 32766 becomes 32768 after the offset and is
				// written as -32768.
				buffer.putShort((short) shifted);
			}
		}
	}

	public PacketBuilder() {
		value = 671;
		buffer.put((byte) 2);
	}

	public PacketBuilder(String name) {
		value = 561;
		buffer.put(DigestHolder.encodeFixed(name, 3, 24));
		// Construction also flushes the shared dispatcher as a side effect.
		GameLauncher.dispatcher.flush();
	}

	public PacketBuilder(String name, boolean fixed, PacketDecoder2[] records) {
		value = 434;
		buffer.put(DigestHolder.encodeFixed(name, 3, 80));
		buffer.put(fixed ? (byte) 1 : (byte) 0);
		// A null records array writes only the name and the flag. Each record then adds 8 bytes:
		// code, slot, then value.
		if (records != null) {
			for (var i = 0; i < records.length; i++) {
				var record = records[i];
				buffer.putShort(record.code);
				buffer.putShort(record.slot);
				buffer.putInt(record.value);
			}
		}
		flag = true;
	}

	public PacketBuilder(int i1, byte i2) {
		value = 184;
		buffer.putInt(i1);
		buffer.put(i2);
	}
	
	public PacketBuilder(short x, short y, int value) {
		this.value = 672;
		buffer.putShort(x);
		buffer.putShort(y);
		buffer.putInt(value);
	}

	public PacketBuilder(int widgetId, String name) {
		value = 259;
		buffer.putInt(widgetId);
		buffer.put(DigestHolder.encodeFixed(name, 3, 24));
	}
	
	public PacketBuilder(String username, int nonce) {
		value = 469;
		byte[] user = DigestHolder.encode(username, 3, true);
		buffer.putInt(nonce);
		buffer.put(user);
		flag = true;
	}

	public PacketBuilder(int[] x, int[] y, int z) {
		// z 15 writes each x,y pair as two ints, 8 bytes per pair; any other z writes two shorts
		// with x offset by 2, 4 bytes per pair. y must be at least as long as x.
		if (z == 15) {
			value = 2518;
			for (var i = 0; i < x.length; i++) {
				buffer.putInt(x[i]);
				buffer.putInt(y[i]);
			}
		} else {
			value = 201;
			for (var i = 0; i < x.length; i++) {
				buffer.putShort((short) (x[i] + 2));
				buffer.putShort((short) y[i]);
			}
		}
		flag = true;
	}

	public PacketBuilder(int widgetId, boolean data, int type) {
		// type 18 writes data as a 4-byte int, any other type as a single byte.
		if (type == 18) {
			value = 255;
			buffer.putInt(widgetId);
			buffer.putInt(data ? 1 : 0);
		} else {
			value = 197;
			buffer.putInt(widgetId);
			buffer.put(data ? (byte) 1 : (byte) 0);
		}
	}

	public PacketBuilder(String name, String ip, int type) {
		// type 22 selects id 264, anything else 382; the payload is the encoded name followed by "
		// : " and then the bytes of ip.
		value = (short) (type == 22 ? 264 : 382);
		byte[] username = DigestHolder.encode(name + " : ", 3, false);
		byte[] encodedBytes = DigestHolder.toBytes(ip);
		buffer.put(StringTable.concat(username, encodedBytes));
		flag = true;
	}
	
	public PacketBuilder(int widgetId, int itemId, int z) {
		// z 7 writes itemId before widgetId as ints; otherwise both are offset by 2 and narrowed
		// to short, widgetId first.
		if (z == 7) {
			value = 323;
			buffer.putInt(itemId);
			buffer.putInt(widgetId);
		} else {
			value = 380;
			buffer.putShort((short) (widgetId + 2));
			buffer.putShort((short) (itemId + 2));
		}
	}
	
}

package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;

/*
manages the collection of decoded tiles, stored in a HashMap by their
unsigned 16-bit ID for lookup.
*/

public class TileSet {
	
	// HashMap mapping tile ID to decoded tile data
	public final HashMap<Integer, ReportInfo> tiles;

	/**
	 * constructor - decode all tiles from their codecs
	 * 
	 * every codec is decoded into the same 2MB buffer, and the result is
	 * stored by the ID from its header.
	 * 
	 * param tileArray = array of tile codecs
	 */
	public TileSet(PacketCodec[] tileArray) {
		
		this.tiles = new HashMap();
		
		// allocate 2MB for tile parsing
		ByteBuffer tileData = ByteBuffer.allocate(2000000);
		
		// All codecs share one 2 MB buffer, rewound to position 0 before each decode.
		for (PacketCodec codec : tileArray) {
			// reset position for next parse
			((Buffer) tileData).position(0);
			
			ReportInfo tileInfo = codec.decode(tileData);
			
			// get tile ID from header (masked to unsigned 16-bit)
			int tileId = tileInfo.packet.getCode() & 65535;
			MessageDigest digest = DigestHolder.digest;
			
			// When two tiles have the same id, the later one replaces the earlier.
			this.tiles.put(tileId, tileInfo);
		}
	}

	/**
	 * get tile by ID
	 * 
	 * 1 param - id (tile ID)
	 * 1 return - tile data, or null if not found
	 */
	public final ReportInfo getInfo(int id) {
		if (this.tiles == null) {
			new StrokePath().getStrokeWidth();
			return new ReportInfo();
		}
		// Returns null for an unknown id.
		return (ReportInfo)this.tiles.get(id);
	}

	// not supported here
	public void write(ByteSink2 sink) {
		throw new UnsupportedOperationException();
	}

	// not supported here
	public void write(ByteSink2 sink, int id) {
		throw new UnsupportedOperationException();
	}
}

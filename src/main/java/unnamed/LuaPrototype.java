/*
 * Reads one function prototype from a binary chunk in a fixed order: a source name (inherited from
 * the parent when absent), a header int, the parameter byte and three more bytes, then
 * count-prefixed sections of line numbers, upvalue records, upvalue names, typed constants, nested
 * prototypes and locals. Nested prototypes recurse with this prototype's source, and each TileWord
 * local receives this object and its index. Every section count goes through readCount, so a
 * negative count or one larger than the remaining bytes stops parsing with an exception.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class LuaPrototype {

  public final LuaChunkParser parser;
  public byte[] source;
  public JsonValue[] constants;
  public TileWord[] locals;
  public byte numParams;
  public Integer[] lineNumbers;
  public LuaPrototype[] prototypes;
  
  public LuaPrototype(LuaChunkParser parser, ByteBuffer buffer, byte[] parentSource) {
    this.parser = parser;
    
    int[] intBuf = LuaChunkParser.intBuf;


    this.source = parser.readBytes(buffer);
    if (this.source == null) {
      this.source = parentSource;
    }


    buffer.getInt();
        
    numParams = buffer.get();
    buffer.get();
    buffer.get();
    buffer.get();


    int lineCount = readCount(buffer);
    lineNumbers = new Integer[lineCount];
    for (int i = 0; i < lineCount; i++) {
      int line = buffer.getInt();
      lineNumbers[i] = new Integer(line);
    }

    int upvalueCount = readCount(buffer);
    Sentinel[] upvalues = new Sentinel[upvalueCount];
    for (int i = 0; i < upvalueCount; i++) {
      LuaChunkParser.decodeString(parser, buffer);


      buffer.getInt();
      buffer.getInt();

      upvalues[i] = new Sentinel();
    }

    int upvalueNameCount = readCount(buffer);


    // Names must be absent or match numParams read as unsigned; for example a numParams byte of -1
    // masks to 255.
    if (upvalueNameCount != 0 && upvalueNameCount != (0xFF & numParams)) {
      throw new RuntimeException("Lua says this is not good :( Bad nupvalues!\n");
    }

    String[] upvalueNames = new String[upvalueNameCount];
    for (int i = 0; i < upvalueNameCount; i++) {
      upvalueNames[i] = LuaChunkParser.decodeString(parser, buffer);
    }

    int constantCount = readCount(buffer);
    JsonValue[] constantArray = new JsonValue[constantCount];
    for (int i = 0; i < constantCount; i++) {
      JsonValue constant = new JsonValue();
      constant.value = null;
      
      byte typeTag = buffer.get();
      String[] typeNames = GameConstants.typeNames();
      if (typeTag < 0 || typeTag >= typeNames.length) {
        throw new RuntimeException("Invalid type tag for constant: " + typeTag);
      }
      constant.typeName = typeNames[typeTag];
      
      // Tag 0 keeps value null, tag 3 reads an eight-byte double, tag 4 reads bytes through the
      // parser, and any other in-range tag prints an error and leaves value null without consuming
      // further bytes.
      if (typeTag != 0) {      
        switch (typeTag) {
          case 3:

            constant.value = buffer.getDouble();
            break;
          
          case 4:
            int[] buf = LuaChunkParser.intBuf;


            constant.value = parser.readBytes(buffer);
            break;
          
          default:
            System.err.println("Invalid type ($t) for constant! (position $pos)\n");
        }
      }

      constantArray[i] = constant;
    }

    int nestedCount = readCount(buffer);
    if (nestedCount > 0) {
      prototypes = new LuaPrototype[nestedCount];
      for (int i = 0; i < nestedCount; i++) {
        prototypes[i] = new LuaPrototype(parser, buffer, source);
      }
    }

    constants = constantArray;

    int localCount = readCount(buffer);
    TileWord[] localArray = new TileWord[localCount];
    for (int i = 0; i < localCount; i++) {
      localArray[i] = new TileWord(this, buffer, i);
    }
    locals = localArray;
  }

  private static int readCount(ByteBuffer buffer) {
    int count = buffer.getInt();
    // Comparing against remaining() rejects counts that could not fit even at one byte per item,
    // before any array is allocated from them.
    if (count < 0 || count > buffer.remaining()) {
      throw new RuntimeException("Bad count in chunk: " + count);
    }
    return count;
  }
}

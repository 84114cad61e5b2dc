/*
 * Decodes one packed 32-bit instruction from the buffer for a LuaPrototype. The opcode index is
 * the low paramCount bits, mapped through GameConstants.values35(), and OPCODE_MODES picks how the
 * remaining operands are cut out using the shift and width fields of the prototype's
 * LuaChunkParser.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TileWord {
   public int instruction;
   public int opcode;
   public int argA;
   public int argBx;
   public int argB;
   public int argC;

   public TileWord(LuaPrototype prototype, ByteBuffer buffer, int index) {
      // ~(-1 << n) keeps the low n bits; with n = 6 the mask is 63.
      int opIndex = (this.instruction = buffer.getInt()) & ~(-1 << prototype.parser.paramCount) << 0;
      JsonValue[] constants = prototype.constants;
      if(index < constants.length) {
         JsonValue constant = constants[index];
      }

      this.opcode = GameConstants.values35()[opIndex];
      // the low two bits select the operand layout of the instruction
      int mode = LuaChunkParser.OPCODE_MODES[opIndex] & 3;
      // Mode 0 fills argA, argB and argC, mode 1 fills argA and argBx, mode 2 only argA, and mode
      // 3 none.
      if(mode != 0) {
         if(mode != 1) {
            if(mode == 2) {
               LuaChunkParser parser = prototype.parser;
               // argA is shifted but not masked, so it keeps every higher bit, and a negative word
               // gives a negative argA.
               this.argA = this.instruction >> parser.totalSlots;
            }
         } else {
            LuaChunkParser parser = prototype.parser;
            int raw = this.instruction;
            this.argA = raw >> parser.totalSlots;
            int shifted = raw >> parser.paramsAndUpvalueSlots;
            this.argBx = ~(-1 << parser.localAndUpvalueCount) << 0 & shifted;
         }
      } else {
         LuaChunkParser parser = prototype.parser;
         int raw = this.instruction;
         this.argA = raw >> parser.totalSlots;
         this.argB = raw >> parser.paramAndUpvalueCount & ~(-1 << parser.localCount) << 0;
         int shifted = raw >> parser.maxStack;
         this.argC = ~(-1 << parser.upvalueCount) << 0 & shifted;
      }
   }
}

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
      // Read advances the buffer by 4 bytes. ~(-1 << n) is a mask of the n low bits (n = 6 gives
      // 0x3F), so opIndex is the low opBits bits of the word.
      int opIndex = (this.instruction = buffer.getInt()) & ~(-1 << prototype.parser.opBits) << 0;
      Integer[] constants = prototype.constants;
      if(index < constants.length) {
         Integer constant = constants[index];
      }

      this.opcode = GameConstants.opcodes()[opIndex];
      // the low two bits select the operand layout of the instruction
      int mode = LuaChunkParser.modes[opIndex] & 3;
      if(mode != 0) {
         if(mode != 1) {
            if(mode == 2) {
               LuaChunkParser parser = prototype.parser;
               // In this layout only A is decoded, and no mask is applied, so argA keeps every bit
               // above shiftA.
               this.argA = this.instruction >> parser.shiftA;
            }
         } else {
            LuaChunkParser parser = prototype.parser;
            int raw = this.instruction;
            this.argA = raw >> parser.shiftA;
            int shifted = raw >> parser.shiftB;
            // Bx is bitsB bits wide, starting at shiftB.
            this.argBx = ~(-1 << parser.bitsB) << 0 & shifted;
         }
      } else {
         LuaChunkParser parser = prototype.parser;
         int raw = this.instruction;
         this.argA = raw >> parser.shiftA;
         // B takes bitsC bits from shiftC, and C takes bitsD bits from shiftD.
         this.argB = raw >> parser.shiftC & ~(-1 << parser.bitsC) << 0;
         int shifted = raw >> parser.shiftD;
         this.argC = ~(-1 << parser.bitsD) << 0 & shifted;
      }
   }
}

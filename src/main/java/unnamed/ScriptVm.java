package unnamed;

import java.nio.ByteBuffer;

/**
 * Interpreter over an 8192-word program, 1280 bytes of register memory, an 8-entry return stack
 * and an accumulator. Register 2 mirrors the low byte of pc. Register 3 holds the flags: bit 0
 * carry, bit 1 half carry, bit 2 zero, bit 7 end of input. Its bits 5-6 select the bank.
 */
public final class ScriptVm {
    public int[] inputPos;
    public int[] inputLimit;
    public byte[] memory;
    public int bank;
    public short[] program;
    public short[] stack;
    public int pc;
    public int stepCount;
    public int accumulator;
    public int stackPointer;
    public short[] addressTable;
    public byte[] input;

    /**
     * Little-endian 32-bit value from registers 40-43; bytes 0x78, 0x56, 0x34, 0x12 give
     * 0x12345678.
     */
    public final int readWord() {
        return memory[40] & 255 | (memory[41] << 8 & 65280) | (memory[42] << 16 & 16711680) | (memory[43] << 24 & -16777216);
    }

    public final void setFlag2(boolean set) {
        memory[3] = (byte) ((set ? 4 : 0) | (memory[3] & -5));
    }

    /**
     * Only the low 8 bits reach register 2, so it wraps every 256 instructions while pc keeps
     * counting.
     */
    public final void syncPc() {
        byte[] registers = memory;
        pc = pc + 1;
        registers[2] = (byte) pc;
    }

    public final void setFlag0(boolean set) {
        byte flags = memory[3];
        memory[3] = (byte) ((set ? 1 : 0) | (flags & -2));
    }

    /**
     * Returns null when count is 0, without reading the buffer. A too-short table is grown with
     * its old entries kept; otherwise the same array is filled. Each run's start plus size must
     * fit the table, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static short[] readShortTable(ByteBuffer buffer, int count, short[] table) {
        if (count == 0) {
            return null;
        }
        int length = (buffer.getShort() & 65535) ^ 40509;
        if (table == null || table.length < length) {
            short[] grown = new short[length];
            if (table != null) {
                System.arraycopy(table, 0, grown, 0, table.length);
            }
            table = grown;
        }
        for (int run = 0; run < count; run++) {
            int start = (buffer.getShort() & 65535) ^ 14987;
            int size = (buffer.getShort() & 65535) ^ 27718;
            for (int i = 0; i < size; i++) {
                int index = start + i;
                // each entry after the first is masked with the previous decoded entry
                table[index] = (short) (buffer.getShort() ^ (i > 0 ? (table[index - 1] >> 2) & 16383 : 0));
            }
        }
        return table;
    }

    /**
     * Both streams index the same array: index 0 is read through register 5, index 1 is written
     * through it. Clearing bit 7 resets the end-of-input flag.
     */
    public final void load(byte[] data, int inputStart, int outputStart, int inputLength, int outputLength) {
        this.input = data;
        byte[] registers = this.memory;
        registers[3] = (byte) (registers[3] & -129);
        this.inputPos[0] = inputStart;
        this.inputPos[1] = outputStart;
        this.inputLimit[0] = inputStart + inputLength;
        this.inputLimit[1] = outputStart + outputLength;
        this.memory[75] = (byte) (inputLength % 255);
        this.memory[76] = (byte) (outputLength & 255);
    }

    /**
     * Stops on halt (special 99), on stack underflow, or after maxSteps instructions, and returns
     * the number executed.
     */
    public final int run(int start, int maxSteps) {
        System.currentTimeMillis();
        this.stepCount = 0;
        this.stackPointer = 0;
        this.pc = start;
        execution:
        while (this.stepCount < maxSteps) {
            // The 13-bit mask keeps any pc inside the 8192-word program.
            short instruction = this.program[this.pc & 8191];
            syncPc();
            this.stepCount++;
            // Bits 12-13 pick the operand. 2 is an 11-bit literal whose result is discarded. 3 is
            // an 8-bit literal whose result goes to the accumulator. 0 and 1 read a register, and
            // 1 also takes a bit index from bits 7-9.
            int mode = (instruction >> 12) & 3;
            int bit;
            short dest;
            int value;
            if (mode == 2) {
                value = instruction & 2047;
                bit = -1;
                dest = -2;
            } else if (mode == 3) {
                value = instruction & 255;
                bit = -1;
                dest = -1;
            } else {
                bit = mode == 1 ? (instruction >> 7) & 7 : -1;
                // bank-relative register address
                dest = this.addressTable[(instruction & 127) | (this.bank << 7)];
                // A negative address reads as 0 and is never written back.
                value = dest < 0 ? 0 : this.memory[dest] & 255;
                // Reading register 5 consumes one input byte; at the end the register value stays
                // and bit 7 is set. Registers 268 and 270 read the low and high byte of the
                // program word addressed by registers 271 (high) and 269 (low).
                if ((instruction & 15872) > 0) {
                    if (dest == 5) {
                        if (this.inputPos[0] < this.inputLimit[0]) {
                            value = this.input[this.inputPos[0]++] & 255;
                        } else {
                            this.memory[3] |= 128;
                        }
                    } else if (dest == 268 || dest == 270) {
                        int word = this.program[(((this.memory[271] << 8) & 65280) | (this.memory[269] & 255)) & 8191] & 65535;
                        if (dest == 268) {
                            value = word & 255;
                        } else {
                            value = word >> 8;
                        }
                    }
                }
                // Bit operations write back unless bit 11 is set. Other operations discard the
                // result when bits 7 and up are zero, go to the accumulator when bit 7 is clear,
                // and otherwise go to the register.
                if (bit >= 0) {
                    if ((instruction & 2048) != 0) {
                        dest = -2;
                    }
                } else if ((instruction >> 7) == 0) {
                    dest = -2;
                } else if ((instruction & 128) == 0) {
                    dest = -1;
                }
            }
            // Opcodes 8-13 handle calls, jumps, no-op and return. Every other opcode is an ALU
            // operation chosen by bits 8-13, which includes literal mode 3 with ALU codes 56-63.
            switch ((instruction >> 10) & 15) {
                case 4:
                    value = ((1 << bit) ^ 255) & value;
                    break;
                case 5:
                    value = (1 << bit) | value;
                    break;
                case 6:
                    if (((1 << bit) & value) == 0) {
                        // skip the next instruction
                        syncPc();
                    }
                    break;
                case 7:
                    if (((1 << bit) & value) != 0) {
                        syncPc();
                    }
                    break;
                case 8:
                case 9:
                    // The 3-bit mask wraps the stack, so a ninth nested call overwrites the oldest
                    // return address. The pushed pc already points past the call.
                    this.stack[this.stackPointer++ & 7] = (short) this.pc;
                    // fall through: call pushes the return address, then jumps
                case 10:
                case 11:
                    // Bits 3-4 of register 10 become address bits 11-12. With register 10 = 0x08
                    // and value 0x123 the target is 0x923, stored minus one because syncPc adds it
                    // back.
                    this.pc = (((this.memory[10] & 24) << 8) | value) - 1;
                    syncPc();
                    break;
                case 12:
                    break;
                case 13:
                    // Popping an empty stack leaves stackPointer at -1, which ends the run after
                    // this step.
                    this.pc = this.stack[--this.stackPointer & 7] - 1;
                    syncPc();
                    break;
                default: {
                    int aluOp = (instruction >> 8) & 63;
                    switch (aluOp) {
                        case 0:
                            if ((instruction & 128) != 0) {
                                value = this.accumulator;
                            } else {
                                int special = instruction & 127;
                                if (special == 8 || special == 9) {
                                    // return from subroutine
                                    this.pc = this.stack[--this.stackPointer & 7] - 1;
                                    syncPc();
                                } else if (special == 99) {
                                    // halt
                                    break execution;
                                } else if (special == 101) {
                                    byte[] registers = this.memory;
                                    short[] table = this.addressTable;
                                    // Copies accumulator bytes, with 0 meaning 256, from register
                                    // address table[0] to table[99].
                                    System.arraycopy(registers, table[0], registers, table[99], ((this.accumulator - 1) & 255) + 1);
                                }
                            }
                            break;
                        case 1:
                            setFlag2(true);
                            value = 0;
                            break;
                        case 2:
                        case 60:
                        case 61:
                            // For these codes bit is -1, so the increment makes the operand 256
                            // minus the accumulator. For example, value 5 and accumulator 3 give
                            // 258: carry is set (no borrow) and the result is 2.
                            bit++;
                            // fall through: subtraction adds the complement of the accumulator
                        case 7:
                        case 62:
                        case 63: {
                            int operand = this.accumulator;
                            if (bit >= 0) {
                                operand = 256 - operand;
                            }
                            int halfCarry = (operand & 15) + (value & 15) > 15 ? 1 : 0;
                            this.memory[3] = (byte) ((halfCarry != 0 ? 2 : 0) | (this.memory[3] & 253));
                            value += operand;
                            setFlag0(value > 255);
                            setFlag2((value & 255) == 0);
                            break;
                        }
                        case 3:
                            value--;
                            setFlag2(value == 0);
                            break;
                        case 4:
                        case 56:
                            value |= this.accumulator;
                            setFlag2(value == 0);
                            break;
                        case 5:
                        case 57:
                            value &= this.accumulator;
                            setFlag2(value == 0);
                            break;
                        case 6:
                        case 58:
                            value ^= this.accumulator;
                            setFlag2(value == 0);
                            break;
                        case 8:
                            setFlag2(value == 0);
                            break;
                        case 9:
                            value = -value;
                            setFlag2(value == 0);
                            break;
                        case 10:
                            value++;
                            setFlag2(value == 256);
                            break;
                        case 11:
                            // Decrements without touching flags and skips the next instruction
                            // when the result is zero.
                            value--;
                            if (value == 0) {
                                syncPc();
                            }
                            break;
                        case 12: {
                            // rotate right through carry
                            int rotated = ((this.memory[3] & 1) << 8) | value;
                            setFlag0((rotated & 1) > 0);
                            value = rotated >> 1;
                            break;
                        }
                        case 13:
                            // rotate left through carry
                            value = (this.memory[3] & 1) | (value << 1);
                            setFlag0(value > 255);
                            break;
                        case 14:
                            // Swaps nibbles, e.g. 0x3C becomes 0xC3.
                            value = ((value << 4) & 240) | (value >> 4);
                            break;
                        case 15:
                            // Increments without touching flags and skips the next instruction
                            // when 255 wraps to 256.
                            value++;
                            if (value == 256) {
                                syncPc();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
            if (dest == -1) {
                this.accumulator = value & 255;
            }
            if (dest >= 0) {
                int result = value & 255;
                byte stored = this.memory[dest] = (byte) result;
                // The whole of register 10 supplies the high byte here. Because syncPc is not
                // called, execution continues exactly at this address.
                if (dest == 2) {
                    this.pc = result | ((this.memory[10] << 8) & 65280);
                } else if (dest == 3) {
                    this.bank = (result >> 5) & 3;
                } else if (dest == 4 || dest == 96) {
                    // Registers 96 (high) and 4 (low) form an indirect address placed in slot 0 of
                    // banks 0-3.
                    for (int i = 0; i < 4; i++) {
                        this.addressTable[i << 7] = (short) (((this.memory[96] << 8) & 65280) | (this.memory[4] & 255));
                    }
                } else if (dest == 5) {
                    // Output beyond the write limit is dropped silently.
                    if (this.inputPos[1] < this.inputLimit[1]) {
                        this.input[this.inputPos[1]++] = stored;
                    }
                } else if (dest == 100 || dest == 101) {
                    this.addressTable[102] = (short) (((this.memory[101] << 8) & 65280) | (this.memory[100] & 255));
                } else if (dest == 268 || dest == 270) {
                    int address = (((this.memory[271] << 8) & 65280) | (this.memory[269] & 255)) & 8191;
                    if (dest == 268) {
                        this.program[address] = (short) (result | (65280 & this.program[address]));
                    } else {
                        this.program[address] = (short) ((result << 8) | (this.program[address] & 255));
                    }
                } else if (dest == 97 || dest == 98) {
                    // Registers 98 (high) and 97 (low) set the copy destination used by special
                    // 101.
                    this.addressTable[99] = (short) (((this.memory[98] << 8) & 65280) | (this.memory[97] & 255));
                }
            }
            if (this.stackPointer < 0) {
                break;
            }
        }
        System.currentTimeMillis();
        if (this.stepCount == maxSteps) {
            Logger.warn("Timeout!!!");
        }
        return this.stepCount;
    }

    /**
     * Each of the 10 banks starts as identity. In banks 0-3, registers 0-4, 6, 10, 11 and 112-127
     * map to the same shared addresses.
     */
    public ScriptVm() {
        this.inputPos = new int[]{0, 0};
        this.inputLimit = new int[]{0, 0};
        this.accumulator = 0;
        this.bank = 0;
        this.pc = 0;
        this.stackPointer = 0;
        this.memory = new byte[1280];
        this.addressTable = new short[1280];
        this.program = new short[8192];
        this.stack = new short[8];
        for (int i = 0; i < 10; i++) {
            for (int i2 = 0; i2 < 128; i2++) {
                this.addressTable[(i << 7) + i2] = (short) ((i << 7) + i2);
            }
            if (i < 4) {
                for (int i3 = 0; i3 < 16; i3++) {
                    this.addressTable[((i << 7) + i3) + 112] = (short) (112 + i3);
                }
                this.addressTable[i << 7] = 0;
                this.addressTable[(i << 7) + 1] = (short) ((i & 128) + 1);
                this.addressTable[(i << 7) + 2] = 2;
                this.addressTable[(i << 7) + 3] = 3;
                this.addressTable[(i << 7) + 4] = 4;
                this.addressTable[(i << 7) + 6] = (short) ((i & 128) + 6);
                this.addressTable[(i << 7) + 10] = 10;
                this.addressTable[(i << 7) + 11] = 11;
            }
        }
        this.addressTable[99] = 0;
        this.addressTable[102] = 0;
    }
}

package unnamed;

import android.app.Activity;


/**
 * Wraps a ScriptVm; every run call is passed the same limit of 1000000.
 */
public final class DeflateSession extends ChunkParser {

    @Override
    public final void feed(byte[] inputData, int offset, int length, WarmupCounter counters) {
        if (vm == null) {
            new StateDrawable().mutate();
            return;
        }
        vm.load(inputData, offset, offset, length, length);
        int count = counters.count;
        if (vm == null) {
            new ComponentActivity().setContentView(-1);
            return;
        }
        vm.run(count, 1000000);
    }

    /**
     * Loads the output buffer into the vm, runs entry 4 and returns the word in registers 40-43.
     */
    public final int poll(byte[] outputBuffer, int offset, int capacity) {
        if (vm == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityPaused(activity);
            return 1;
        }
        vm.load(outputBuffer, offset, 0, capacity, 0);
        if (vm == null) {
            new IntSink().put(-3);
            return 5;
        }
        vm.run(4, 1000000);
        if (vm == null) {
            new FlagHolder().setFlag(true);
            return 0;
        }
        return vm.readWord();
    }

    public ScriptVm vm;

    public DeflateSession(PacketHeader3 header, short[] bytecode) {
        super(header);

        counterA.count = 1;
        counterB.count = 2;
        counterC.count = 3;

        vm = new ScriptVm();

        // bytecode must fit within vm.program, or arraycopy throws.
        System.arraycopy(bytecode, 0, vm.program, 0, bytecode.length);

        short header1 = header.first;
        short header2 = header.second;
        short header3 = header.third;

        // Each header short is stored low byte first at bytes 56 to 61, e.g. 0x1234 becomes 0x34
        // then 0x12.
        vm.memory[56] = (byte)header1;
        vm.memory[57] = (byte)(header1 >> 8);

        vm.memory[58] = (byte)header2;
        vm.memory[59] = (byte)(header2 >> 8);

        vm.memory[60] = (byte)header3;
        vm.memory[61] = (byte)(header3 >> 8);

        vm.run(0, 1000000);
    }
}

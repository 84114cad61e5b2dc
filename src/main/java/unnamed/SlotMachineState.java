/*
 * Animates the slot machine from the "slotmachine" frame spec; in the stopping phases,
 * getFrameIndex walks frames from currentFrame toward the base class's choice and halts on a fixed
 * frame, switching phase there.
 */
package unnamed;

/**
 * 拉霸
 *
 */
public final class SlotMachineState extends SceneRenderer {
	public long lastTime;

	public int reels;
	/*
	 * 0：正常 2：转到第7帧后变为4 3：转到第3帧后变为5
	 */
	public int phase = 1;

	public SlotMachineState(int reels) {
		super(new FrameCompositor(FileCache.load("slotmachine", FrameSpec.class, false)));
		setStep(0);
		stepCount = 3;
		this.reels = reels;
		interval = 800;
	}

	/** The frames of its sprite's action, which the result stops on frame 7 or 3. */
	@Override
	public int frameCount() {
		return frames.getFrames(step).slots.length;
	}

	@Override
	public final int getFrameIndex(long currentTime) {
		if (phase == 0) {
			return super.getFrameIndex(currentTime);
		}
		switch (ArrayPool.classify(phase)) {
		default:
			throw new RuntimeException();
		case 0:
			return super.getFrameIndex(currentTime);
		case 1:
		case 2:
			int r = super.getFrameIndex(currentTime);
			int frame = currentFrame;
			// Example: currentFrame 5, base picks 9, phase 2: the walk goes 5, 6, 7, sets phase 4
			// and returns 7 instead of 9.
			while (frame != r) {
				if (this == null) {
					Object o = new Object();
					new ObjectSink<>().accept(o);
					return 5;
				}
				if (frame == getLastIndex()) {
					// -1 makes the increment below wrap to frame 0.
					frame = -1;
				}
				if (phase == 2 && frame == 7) {
					phase = 4;
				} else if (phase == 3 && frame == 3) {
					phase = 5;
				} else {
					frame++;
					continue;
				}
				lastTime = currentTime;
				break;
			}
			return frame;
		case 3:
			return 7;
		case 4:
			return 3;
		}
	}
}

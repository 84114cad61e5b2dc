package unnamed;

/**
 * An effect shown in the scene, such as a sprite that follows a unit. It plays until it is
 * stopped; once its owner is gone it either dies with it or plays on alone.
 */
public class BufferSlicer extends SceneRenderer {

    /** The unit the effect belongs to, or null once detached. */
    public UnitOverlayController owner;
    /** The owner's version when the effect last restarted. */
    public int lastVersion;
    /** Set when the effect is over; the renderer then drops it. */
    public boolean dead;
    /** Dies with its owner instead of playing on alone. */
    public boolean keepAlive;
    /** Restarts at the next frame. */
    public boolean forceRefresh;
    /** Set to end a looping effect. */
    public boolean cancelled;

    /** Set once the sprite is placed; a chaser clears it while it swoops. */
    public boolean ready;
    public boolean visible;
    public SpriteMotion motion = new SpriteMotion();
    /** The stage of a follower's movement, such as 1 while it catches up from far away. */
    public int phase;
    /** The action the sprite plays, and the frame of it shown. */
    public int action;
    public int frame;

    /** Restarts the effect: the pending restart and end request are cleared. */
    public void reset() {
        forceRefresh = false;
        cancelled = false;
    }

    /** Ends a looping effect. */
    public void cancel() {
        cancelled = true;
    }

    /** Ends the effect at once. */
    public void stop() {
        dead = true;
    }

    /** Detaches the effect from its owner and ends it. */
    public void release() {
        owner = null;
        dead = true;
    }

    public void close() {
        release();
    }

    public void slice() {
    }

    public void flush() {
    }

    /**
     * Places the sprite on owner, offset from its position. names[0] is the image drawn and the
     * last name the sprite whose actions it plays; onGround puts it on the map's surface.
     */
    public void setupFrames(UnitOverlayController owner, Vector3 offset, String[] names, boolean onGround) {
        this.owner = owner;
        position = new Vector3(owner.position).add(offset);
        FrameSpec image = FileCache.load(names[0], FrameSpec.class, false);
        FrameSpec actions = names.length > 1 ? FileCache.load(names[names.length - 1], FrameSpec.class, false) : image;
        frames = new FrameCompositor(actions, new FrameSpec[] {image});
        RswMap map = GameLauncher.dispatcher != null ? GameLauncher.dispatcher.map : null;
        if (onGround && map != null) {
            position.y = map.getHeight(position.x, position.z);
        }
        // The frame loop moves and draws the renderer's slicers.
        MinimapRenderer renderer = GameLauncher.selection.renderer;
        synchronized (renderer.lock) {
            renderer.slicers.add(this);
        }
    }

    /** Plays action from its first frame. */
    public void setFrame(int action) {
        this.action = action;
        frame = 0;
    }

    /** The action being played, or null while the sprite has no action data. */
    public Instruction getInstruction() {
        ActData act = frames != null && frames.base != null ? frames.base.act : null;
        if (act == null || act.actions == null || act.actions.length == 0) {
            return null;
        }
        return act.actions[action % act.actions.length];
    }

    /** How long each frame of the current action shows; 0 without action data. */
    public float getDelay() {
        Instruction instruction = getInstruction();
        return instruction != null ? instruction.duration : 0;
    }

    /** Moves the sprite for the current frame; a plain effect stays where it is. */
    public void update() {
    }

    /** Brings the effect up to the frame the renderer draws at time. */
    public void advance(long time) {
        update();
    }
}

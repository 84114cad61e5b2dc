package unnamed;

import android.graphics.Point;

/**
 * A unit on the map (player, monster, NPC, item, skill...): its kind, id, class, cell and the
 * state that the views and packet handlers keep on it. The typed views (getActor, getTransform,
 * toCheckable...) return this unit as that type when it is one, else null.
 * <p>
 * classId is the class (job or monster id); x/y and the location/position point are the cell.
 */
public abstract class UnitValue implements Cloneable {
    public ActionKind kind;
    public int id;
    public int classId;
    public int ownerId;
    public int targetId;
    public UnitValue targetUnit;
    public int slot;
    public int appearance;

    public int x;
    public int y;
    public final Point location = new Point();
    public Point position = location;
    /** Offset within the cell while walking between two cells. */
    public final Point offset = new Point();
    public int x2;
    public int y2;
    public byte facing;

    public int hp;
    public boolean alive = true;
    public boolean active = true;
    /** Set once the unit's leaving has been dealt with; until then a companion's leaving clears its session slot. */
    public boolean done;
    public int state;
    public int animState;
    public int flags;
    public int mode;
    public int extra;
    public int type;
    public int version;
    public int initialized;
    public int layer;
    public int frames;
    public int sheet;
    public int id2;
    public int maxTile;
    public int tileId;
    public int originX;
    public int originY;
    public int speed;
    public int rate;
    public int attack;
    public int range;

    /** The pet's id, for a unit that is a pet. */
    public int petId;

    public int hairStyle;
    public int weaponId;
    public int weaponAddonId;
    public int bodyId;
    public int legsId;
    public int handsId;
    public int feetId;
    public int capeId;
    public int faceId;

    public Metrics info;
    public DualTrackState timer;
    public ActorEffect effect;
    public PendingTarget pendingTarget;
    public MoveSegment pendingSegment;
    public String pendingText;
    /** The unit this one is linked to (its target or the next in a chain). */
    public ActorSprite linked;

    public UnitValue() {
    }

    public UnitValue(ActionKind kind, int id, int classId, int x, int y, int offsetX, int offsetY) {
        this.kind = kind;
        this.id = id;
        setClass(classId);
        setPosition(x, y, offsetX, offsetY);
    }

    /** A shallow copy of the unit, as it is now. */
    public UnitValue copy() throws CloneNotSupportedException {
        return (UnitValue) clone();
    }

    /** The sprite id of the body: the look that the server set, else the class. */
    public int getBodyId(boolean unused) {
        return appearance != 0 ? appearance : classId;
    }

    /** A new unit for a spawn record. */
    public static UnitValue create(RenderState2 state) {
        return new InitializedBase(state, 0);
    }

    /** Takes the record's id, class and cell; a unit is known by its class as what it is. */
    public void applyRender(RenderState2 state) {
        this.id = state.id;
        // The guild's emblem over the unit (ActorView's tile): the guild's id and the emblem's version.
        this.maxTile = state.guildId;
        this.tileId = state.emblemVersion;
        setClass(state.job);
        this.kind = GameLauncher.bitmapCache.connectionInfo.lookup.kindOf(state.job);
        if (state.position != null) {
            setPosition(state.position.x, state.position.y, 0, 0);
        }
    }

    public void init(RenderState2 state) {
        applyRender(state);
    }

    public void update(RenderState2 state) {
        applyRender(state);
    }

    /** Nothing is cached from the unit's state, so there is nothing to refresh. */
    public void update() {
    }

    private void setClass(int classId) {
        this.classId = classId;
    }

    /** Puts the unit on cell x/y with the given offset inside the cell. */
    public void setPosition(int x, int y, int offsetX, int offsetY) {
        this.x = x;
        this.y = y;
        this.location.set(x, y);
        this.position = location;
        this.offset.set(offsetX, offsetY);
    }

    public void stepTo(int x, int y, int offsetX, int offsetY) {
        setPosition(x, y, offsetX, offsetY);
    }

    /** Moves the unit to x/y at once, dropping any walk in progress. */
    public void moveTo(int x, int y, int offsetX, int offsetY) {
        this.pendingSegment = null;
        setPosition(x, y, offsetX, offsetY);
    }

    public boolean isMoving() {
        return pendingSegment != null;
    }

    public void setDead(boolean dead) {
        this.alive = !dead;
    }

    /** A unit that stands in the way, as an enemy does: a living monster. */
    public boolean isBlocked() {
        return alive && kind == ActionKind.MOB;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setUnit(UnitValue unit) {
        this.targetUnit = unit;
        this.targetId = unit == null ? 0 : unit.id;
    }

    public void linkTo(ActorSprite target) {
        this.linked = target;
    }

    public ActorSprite getNext() {
        return linked;
    }

    /** Shown text is drawn by the unit's view; the unit keeps none. */
    public void showText(String text, int color) {
    }

    /** Motions are played by the unit's view; the unit keeps none. */
    public void startMotion(int motion, long startMillis) {
    }

    /** This unit as cls when it is one, otherwise null. */
    public <T> T getComponent(Class<T> cls) {
        return cls.isInstance(this) ? cls.cast(this) : null;
    }

    public Metrics getInfo() {
        return info;
    }

    public ActorSprite getActor() {
        return getComponent(ActorSprite.class);
    }

    public ActorSprite getSprite() {
        return getActor();
    }

    public ActorSprite get() {
        return getActor();
    }

    public ActorSprite asActor() {
        return getActor();
    }

    public ActorSprite getStatus() {
        return getActor();
    }

    public boolean isActor() {
        return this instanceof ActorSprite;
    }

    public boolean hasActor() {
        return isActor();
    }

    public boolean hasFlag() {
        return isActor();
    }

    public TransformUnit getTransform() {
        return getComponent(TransformUnit.class);
    }

    public CheckableItem toCheckable() {
        return getComponent(CheckableItem.class);
    }

    public CopiedSegment getSegment() {
        return getComponent(CopiedSegment.class);
    }

    /** A hidden actor (see ActorSprite.setHidden) is not visible; other units always are. */
    public boolean isVisible() {
        ActorSprite actor = getActor();
        return actor == null || !actor.dirty;
    }

    /** Only an actor pushing a cart can move items to and from it. */
    public boolean canTrade() {
        ActorSprite actor = getActor();
        return actor != null && actor.hasCartBuff();
    }

    /**
     * Applies a status change to an actor (see ActorSprite.applyStateBits; -1 leaves a value as
     * it is) and copies its state flags into flags.
     */
    public void apply(int statusBits, int statusType, int extendedBits, int deathMode, boolean playFx) {
        ActorSprite actor = getActor();
        if (actor != null) {
            actor.applyStateBits(statusBits, statusType, extendedBits, deathMode, playFx);
            this.flags = actor.stateFlags;
        }
    }

    public void update(int statusBits, int statusType, int extendedBits, int deathMode, boolean playFx) {
        apply(statusBits, statusType, extendedBits, deathMode, playFx);
    }

    /** The direction (0-7) of a vector, or -1 for a zero vector. */
    public static byte findDirection(Point vector) {
        return ActorSprite.directionOf(vector);
    }

    public static Point toPosition(Point point) {
        return new Point(point);
    }

    public static Point fromPoint(Point point) {
        return new Point(point);
    }
}

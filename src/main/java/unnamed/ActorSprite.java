/*
 * Keeps the client-side state of a player-character unit and turns changes to that state into
 * visual and audio effects. Stats arrive either from a CharacterData record in the constructor or
 * from a RenderState2 snapshot in applyRender, which passes its status words on to applyStateBits.
 * applyStateBits compares each incoming word with the stored one, drives effects on the unit's
 * ActorView through GameLauncher.selection, and raises needsRefresh. resolveDifficulty then turns
 * classId, stateFlags and stateMap into the sprite code to draw, using the JOB_ENTRIES table.
 * tryMove calls resetState(true) before it builds the RenderState and MoveSegment that its view
 * walks.
 */
package unnamed;

import android.graphics.Point;

import java.security.MessageDigest;
import java.util.AbstractCollection;
import java.util.HashMap;

public class ActorSprite extends UnitValue {

    public int countA;
    public int countB;
    public boolean flagA;
    /**
     * Facing index from 0 to 7, or -1 when directionOf got a zero vector; set by applyRender and
     * updateDirection.
     */
    public byte direction;
    public int baseIndex;
    /**
     * Mirrors the last value given to setHidden.
     */
    public boolean dirty = false;
    /**
     * isPending compares this with the session's ownerKind and with the values in the session
     * archive's extras.
     */
    public int ownerKind;
    /**
     * Extended status word, the third argument of applyStateBits; changes in mask 0x83 mark
     * needsRefresh.
     */
    public int bitsB;
    /**
     * Fourth status word of applyStateBits; only changes in its low four bits mark needsRefresh.
     */
    public int bitsC;
    public short shortA;
    public Metrics metrics;
    public ValueEntry valueEntry;
    /**
     * Built by tryMove and cleared by resetState and setHidden.
     */
    public RenderState renderState;
    /**
     * Created by initPlaceholder and cleared by every resetState call.
     */
    public Placeholder3 placeholder;
    public String labelA;
    public String labelB;
    public String labelC;
    public int extraA;
    /**
     * Replaced only when applyStateBits receives a status code that matches a StatusEffect other
     * than this one.
     */
    public StatusEffect currentEffect = StatusEffect.NORMAL;

    @Override
    public void applyRender(RenderState2 s) {
        // applyStateBits is called with playFx false, so the effects and sounds gated by that flag
        // stay off when a snapshot is applied.
        super.applyRender(s);
        this.headId = s.headId;
        this.applyStateBits(s.dirA, s.shortB, s.shortC, s.flagBits, false);
        this.moveSpeed = s.bitsD;
        this.tickRate = s.tick;
        this.direction = (byte) s.dirCode;
        this.ownerKind = s.ownerKind;
        this.baseIndex = s.countC;
        this.attackSpeed = s.weightA;
        this.atkRange = s.weightB;
        // Same encoding as the constructor: 1 when kindZero is zero, otherwise 2.
        this.variant = s.kindZero == 0 ? 1 : 2;
        // Only bit 0 of renderFlags decides visibility.
        this.setHidden((s.renderFlags & 1) != 0);
    }

    // Maps a vector to one of eight directions in 45-degree steps, or -1 for a zero vector.
    public static byte directionOf(Point p) {
        int dx = p.x;
        int dy = p.y;
        if (dx == 0 && dy == 0) return -1;
        int sx = dx > 0 ? 1 : -1;
        int sy = dy > 0 ? 1 : -1;
        // Axis-aligned vectors are looked up by their sign pair in the offset tables instead of
        // going through the trigonometry.
        if (dx == 0) {
            return directionIndex(0, sy);
        }
        if (dy == 0) {
            return directionIndex(sx, 0);
        }
        float fx = dx;
        float fy = dy;
        float length = (float) Math.sqrt(fy * fy + fx * fx);
        // acos gives the angle from +x in the range 0 to 180 degrees, and a negative y flips its
        // sign, so the angle covers -180 to 180.
        float angle = (float) (Math.acos(fx / length) / Math.PI * 180.0);
        if (fy / length < 0.0f) {
            angle = -angle;
        }
        // The shift puts +y at 23 degrees, so sector 0 is centred on +y. Example: (1, 1) gives 45,
        // then -22, wrapped to 338, and 338 / 45 = 7. For (1, -1): -45 becomes -112, then 248,
        // which is index 5.
        angle = angle - 90.0f + 23.0f;
        // After this wrap the angle lies in [0, 360), so the cast below always yields 0 to 7.
        while (angle < 0.0f) {
            angle += 360.0f;
        }
        return (byte) (int) (angle / 45.0f);
    }

    /**
     * Linear search over the eight entries of StringTable.xOffsets and yOffsets. Returns the first
     * index whose pair equals (x, y), or -1 when none matches.
     */
    public static byte directionIndex(int x, int y) {
        int i = 0;
        while (i < 8) {
            if (x == StringTable.xOffsets[i] && y == StringTable.yOffsets[i]) {
                return (byte)i;
            }
            i = i + 1;
        }
        return -1;
    }

    /**
     * Each entry pairs a base job with its alternate and a stateFlags mask. resolveDifficulty
     * swaps between the two codes depending on whether any bit of the mask is set.
     */
    public static JobEntry[] JOB_ENTRIES;

    static {
        JOB_ENTRIES = new JobEntry[]{
            new JobEntry(32, Difficulty.CRUSADER, Difficulty.CRUSADER2),
            new JobEntry(32, Difficulty.BABY_CRUSADER, Difficulty.BABY_CRUSADER2),
            new JobEntry(32, Difficulty.PALADIN, Difficulty.PALADIN2),
            new JobEntry(126353440, Difficulty.KNIGHT, Difficulty.KNIGHT2),
            new JobEntry(126353440, Difficulty.BABY_KNIGHT, Difficulty.BABY_KNIGHT2),
            new JobEntry(126353440, Difficulty.LORD_KNIGHT, Difficulty.LORD_KNIGHT2),
            new JobEntry(32, Difficulty.ROYAL_GUARD, Difficulty.ROYAL_GUARD2),
            new JobEntry(32, Difficulty.ROYAL_GUARD_T, Difficulty.ROYAL_GUARD_T2),
            new JobEntry(32, Difficulty.BABY_GUARD, Difficulty.BABY_GUARD2),
            new JobEntry(126353440, Difficulty.RUNE_KNIGHT, Difficulty.RUNE_KNIGHT2),
            new JobEntry(126353440, Difficulty.RUNE_KNIGHT_T, Difficulty.RUNE_KNIGHT_T2),
            new JobEntry(126353440, Difficulty.BABY_RUNE, Difficulty.BABY_RUNE2),
            new JobEntry(4194304, Difficulty.MECHANIC, Difficulty.MECHANIC2),
            new JobEntry(4194304, Difficulty.MECHANIC_T, Difficulty.MECHANIC_T2),
            new JobEntry(4194304, Difficulty.BABY_MECHANIC, Difficulty.BABY_MECHANIC2),
            new JobEntry(2097152, Difficulty.RANGER, Difficulty.RANGER2),
            new JobEntry(2097152, Difficulty.RANGER_T, Difficulty.RANGER_T2),
            new JobEntry(2097152, Difficulty.BABY_RANGER, Difficulty.BABY_RANGER2)
        };
    }

    /**
     * The checks run in order and the first one that decides wins. Examples: the session's own
     * sprite is never pending, kind ordinal 2 always is, and an owner that appears in the session
     * slots is not.
     */
    public final boolean isPending() {
        if (this == GameLauncher.dispatcher.session) return false;
        if (this.kind == null) return false;
        int kindOrdinal = this.kind.ordinal();
        if (kindOrdinal == 2) return true;
        if (kindOrdinal == 3 || kindOrdinal == 6 || kindOrdinal == 8 || kindOrdinal == 9) return false;
        if (GameLauncher.selection == null) return false;
        if (GameLauncher.selection.rswMap == null) return false;
        ClientSession session = GameLauncher.dispatcher.session;
        SlotList slots = session.slots;
        if (slots != null && slots.indexOf(this.ownerId) != -1) return false;
        RswMap map = GameLauncher.selection.rswMap;
        int category = ArrayPool.kindOf(map.stateType);
        // The current map's category is tested first; if it does not match, the category of the
        // previous state type gets its own list.
        boolean dungeonA = category == 1 || category == 2 || category == 4 || category == 5;
        if (!dungeonA) {
            int subCategory = ArrayPool.kindOf(map.prevStateType);
            dungeonA = subCategory == 4 || subCategory == 5 || subCategory == 6
                    || subCategory == 11 || subCategory == 12 || subCategory == 20;
        }
        if (dungeonA) return true;
        map = GameLauncher.selection.rswMap;
        if (map == null) return true;
        // On a non-transient map that matched neither category list, the unit is not pending.
        if (!map.isTransient()) return false;
        session = GameLauncher.dispatcher.session;
        int rootOwner = session.ownerKind;
        // A session ownerKind of 0 counts every unit as pending. Otherwise a unit is pending
        // unless its ownerKind equals the session's or matches a value in the archive extras.
        if (rootOwner == 0) return true;
        if (rootOwner == this.ownerKind) return false;
        ArchiveIndex archive = session.archive;
        if (archive == null) return true;
        AbstractCollection<NamedValue> nvs = archive.extras;
        if (nvs == null) return true;
        for (NamedValue nv : nvs) {
            if (nv.value == this.ownerKind) return false;
        }
        return true;
    }

    /**
     * Clears per-move state. tryMove passes true so the timer events survive a new walk, while
     * initPlaceholder passes false to drop them as well.
     */
    public final void resetState(boolean keepTrackState) {
        this.valueEntry = null;
        this.renderState = null;
        if (!keepTrackState) {
            DualTrackState ts = this.timer;
            if (ts != null) {
                SceneObjectEvent a = ts.first;
                // Sets startTime to 1 on each event before dropping its reference.
                if (a != null) { a.startTime = 1; ts.first = null; }
                SceneObjectEvent b = ts.second;
                if (b != null) { b.startTime = 1; ts.second = null; }
            }
            this.timer = null;
        }
        this.placeholder = null;
        this.offset.x = 0;
        this.offset.y = 0;
    }

    /**
     * Keyed by ImageLoader values: resolveDifficulty checks ALL_RIDING and hasCartBuff checks
     * ON_PUSH_CART.
     */
    public HashMap<ImageLoader, ActorState> stateMap = new HashMap<>();

    public ActorSprite(CharacterData s, int id, int x, int y) {
        super(ActionKind.PC, id, s.jobId, x, y, 0, 0);
        this.headId = s.headId;
        this.stateFlags = s.stateFlags;
        this.moveSpeed = s.moveSpeed;
        this.attackSpeed = s.attackSpeed;
        this.atkRange = s.atkRange;
        this.defense = s.defense;
        this.magicDefense = s.magicDefense;
        this.tickRate = s.tickRate;
        byte[] nameBytes = s.nameBytes;
        MessageDigest digest = DigestHolder.digest;
        // The name is decoded from the raw name bytes with mode 3.
        this.name = DigestHolder.decode(nameBytes, nameBytes.length, 3);
        this.classId = s.jobId;
        boolean anon = s.typeByte != 0;
        this.variant = anon ? 2 : 1;
        this.weight = s.weight;
        // The 0xFFFF mask reads these as unsigned 16-bit values, so -1 becomes 65535.
        this.maxHp = s.maxHp & 0xFFFF;
        this.maxSp = s.maxSp & 0xFFFF;
        this.baseHit = s.baseHit;
        this.baseFlee = s.baseFlee;
        this.baseSpeed = s.baseSpeed;
        this.hitRate = s.hitRate & 0xFFFF;
        this.fleeRate = s.fleeRate & 0xFFFF;
        this.luck = s.luck;
        this.variant = anon ? 2 : 1;
    }

    /**
     * Handles four independent sections: state flags, status type, extended bits and death mode. A
     * negative argument, or one equal to the stored value, skips its section. When
     * GameLauncher.selection is null, nothing is stored at all.
     */
    public final void applyStateBits(int statusBits, int statusType, int extendedBits, int deathMode, boolean playFx) {
        StatusEffect newType = null;
        StatusEffect[] values = StatusEffect.values();
        int i = 0;
        while (i < values.length) {
            StatusEffect sv = values[i];
            // An unknown statusType leaves newType null, and the status-type section below is then
            // skipped.
            if (statusType == sv.effectCode) {
                newType = sv;
                break;
            }
            ++i;
        }
        TouchController sceneMgr = GameLauncher.selection;
        int sourceId = this.ownerId;
        if (sceneMgr == null) {
            return;
        }
        ActorView target = sceneMgr.getActorView(sourceId);
        if (statusBits >= 0 && this.stateFlags != statusBits) {
            // The XOR keeps just the bits that differ; for example, old 0x1 and new 0x3 give
            // changed 0x2.
            int changed = this.stateFlags ^ statusBits;
            if ((changed & 0x4046) > 0) {
                this.needsRefresh = true;
            }
            if (target != null) {
                if ((changed & 0x1) > 0) {
                    // This tests the old value: a bit that was clear is now turning on, so the
                    // effect starts; otherwise the effect is cancelled.
                    if ((this.stateFlags & 0x1) == 0) {
                        target.playSimpleEffect(EffectType.SIGHT);
                        if (GameLauncher.soundPlayer == null) return;
                        GameLauncher.soundPlayer.playSound("effect/ef_sight.wav", 1.0f);
                    } else {
                        target.cancelEvents(EffectType.SIGHT);
                    }
                }
                if (((this.stateFlags ^ statusBits) & 0x2000) > 0) {
                    if ((this.stateFlags & 0x2000) == 0) {
                        target.playSimpleEffect(EffectType.RUWACH);
                        if (GameLauncher.soundPlayer == null) return;
                        GameLauncher.soundPlayer.playSound("effect/ef_sight.wav", 1.0f);
                    } else {
                        target.cancelEvents(EffectType.RUWACH);
                    }
                }
                // Smoke plays on any change of bit 0x2 when playFx is set, and the bash effect is
                // added only when the bit turns on.
                if (((this.stateFlags ^ statusBits) & 0x2) > 0 && playFx) {
                    target.playSimpleEffect(EffectType.MSG_SMOKE);
                    if ((this.stateFlags & 0x2) == 0) {
                        target.playSimpleEffect(EffectType.BASH);
                    }
                }
                if ((changed & 0x4006) > 0) {
                    // Alpha is 1 when none of the bits in mask 0x4006 are set in the new word and
                    // 0 otherwise; statusBits 0x4, for example, gives 0.
                    float fade = ((statusBits & 0x4006) == 0) ? 1.0f : 0.0f;
                    if (target.paint != null) {
                        target.paint.alpha = fade;
                    }
                    if (target.linkedRef != null) {
                        target.linkedRef.attributes.a = fade;
                    }
                }
                // Bit 0x10 turning on starts action 1 on the view; turning off cancels the linked
                // loop and drops the reference.
                if ((changed & 0x10) > 0) {
                    if ((this.stateFlags & 0x10) == 0) {
                        target.performActionNow(1);
                    } else {
                        BufferSlicer loop = target.linkedRef;
                        if (loop != null) {
                            loop.cancelled = true;
                            target.linkedRef = null;
                        }
                    }
                }
            }
            // Stored only after the branches above, because they read the old flags to tell
            // whether a bit turned on or off.
            this.stateFlags = statusBits;
        }
        // The switch on the old effect undoes its visuals before the switch on the new one applies
        // the replacement.
        if (statusType >= 0 && this.currentEffect != newType && newType != null) {
            if (target != null) {
                if (this.currentEffect == null) return;
                // Clear the visuals of the effect being replaced.
                switch (this.currentEffect.ordinal()) {
                    case 2: {
                        target.cancelEvents(EffectType.MSG_ICE);
                        target.playSimpleEffect(EffectType.MSG_ICEBREAK);
                        target.setFrozen(false);
                        GameLauncher.soundPlayer.playSound("_frozen_explosion.wav", 1.0f);
                        break;
                    }
                    case 3: {
                        target.cancelEvents(EffectType.MSG_STUN);
                        break;
                    }
                    case 4: {
                        target.cancelEvents(EffectType.MSG_SLEEP);
                        break;
                    }
                    case 6: {
                        target.cancelEvents(EffectType.BURNING);
                        break;
                    }
                    case 7: {
                        target.cancelEvents(EffectType.BOTTOM_BASILICA2);
                        break;
                    }
                    case 1: {
                        if (GameLauncher.soundPlayer == null) return;
                        GameLauncher.soundPlayer.playSound("_stone_explosion.wav", 1.0f);
                        break;
                    }
                }
                switch (newType.ordinal()) {
                    case 1: {
                        target.setFrozen(true);
                        break;
                    }
                    case 2: {
                        target.playSimpleEffect(EffectType.MSG_ICE);
                        if (playFx) {
                            GameLauncher.soundPlayer.playSound("_stonecurse.wav", 1.0f);
                        }
                        target.setFrozen(true);
                        break;
                    }
                    case 3: {
                        target.playSimpleEffect(EffectType.MSG_STUN);
                        if (playFx) {
                            if (GameLauncher.soundPlayer == null) return;
                            GameLauncher.soundPlayer.playSound("_stun.wav", 1.0f);
                        }
                        target.setFrozen(true);
                        break;
                    }
                    case 4: {
                        target.playSimpleEffect(EffectType.MSG_SLEEP);
                        break;
                    }
                    case 6: {
                        target.playSimpleEffect(EffectType.BURNING);
                        break;
                    }
                    case 7: {
                        target.playSimpleEffect(EffectType.BOTTOM_BASILICA2);
                    }
                }
            }
            // Runs even when no view exists, so the stored effect always follows the server value.
            this.needsRefresh = true;
            this.currentEffect = newType;
        }
        if (extendedBits >= 0 && this.bitsB != extendedBits) {
            int changed = this.bitsB ^ extendedBits;
            if ((changed & 0x83) > 0) {
                this.needsRefresh = true;
            }
            if (playFx) {
                // Only bits that were newly set play a sound.
                int fired = changed & extendedBits;
                if ((fired & 0x81) > 0) {
                    if (GameLauncher.soundPlayer == null) return;
                    GameLauncher.soundPlayer.playSound("_poison.wav", 1.0f);
                }
                // Example: old 0x01 and new 0x11 give changed 0x10 and fired 0x10, so only the
                // blind sound plays.
                if ((fired & 0x10) > 0) {
                    if (GameLauncher.soundPlayer == null) return;
                    GameLauncher.soundPlayer.playSound("_blind.wav", 1.0f);
                }
                if ((fired & 0x4) > 0) {
                    if (GameLauncher.soundPlayer == null) return;
                    GameLauncher.soundPlayer.playSound("_silence.wav", 1.0f);
                }
                if ((fired & 0x8) > 0) {
                    if (GameLauncher.soundPlayer == null) return;
                    GameLauncher.soundPlayer.playSound("_confusion.wav", 1.0f);
                }
            }
            this.bitsB = extendedBits;
        }
        if (deathMode >= 0 && this.bitsC != deathMode) {
            // A change only above the low four bits, such as 0x10 to 0x00, is stored without
            // marking a refresh.
            if (((this.bitsC ^ deathMode) & 0xF) > 0) {
                this.needsRefresh = true;
            }
            this.bitsC = deathMode;
        }
    }

    /**
     * resetState runs first because it nulls placeholder; creating the placeholder before it would
     * lose it.
     */
    public final void initPlaceholder() {
        this.resetState(false);
        this.placeholder = new Placeholder3();
    }

    /**
     * Returns either a sprite code or one of the small constants 2, 1, -4, 4 or -7 when a lookup
     * along the way yields nothing. With useTable, the job comes from the variant's child of the
     * next MonsterData after the class entry.
     */
    public final int resolveDifficulty(boolean useTable) {
        int jobId = this.classId;
        if (useTable) {
            Difficulty entry = Difficulty.fromCode(classId);
            if (entry == null) return 2;
            MonsterData ld = entry.getMonster();
            if (ld == null) return 1;
            MonsterData next = ld.getNext();
            if (next == null) return -4;
            jobId = next.getChild(this.variant).code;
        }
        LoginSession ses = GameLauncher.loginSession;
        if (ses == null) return 4;
        // An active owner in the login session always gets the GAMEMASTER code, and the costume
        // and mount rules are skipped.
        if (ses.isActive(this.ownerId)) {
            return Difficulty.GAMEMASTER.code;
        } else {
            long sp = this.stateFlags;
            // The costume bits are tested in a fixed order, 4096, then 65536, then 262144, and the
            // first one set wins.
            long cf = 4096L;
            if ((sp & cf) != 0) {
                jobId = Difficulty.WEDDING.code;
            } else {
                sp = this.stateFlags;
                cf = 65536L;
                if ((sp & cf) != 0) {
                    jobId = Difficulty.XMAS.code;
                } else {
                    sp = this.stateFlags;
                    cf = 262144L;
                    if ((sp & cf) != 0) {
                        jobId = Difficulty.SUMMER.code;
                    }
                }
            }
            // Swap between the base and mounted sprite of a job depending on the state bits.
            for (JobEntry e : JOB_ENTRIES) {
                int baseCode = ((Difficulty) e.baseJob).code;
                // The first entry whose base or alternate matches stops the search; a code
                // matching neither side of any entry passes through unchanged.
                if (jobId == baseCode && (this.stateFlags & e.mask) > 0) {
                    jobId = ((Difficulty) e.promoted).code;
                    break;
                } else if (jobId == ((Difficulty) e.promoted).code && (this.stateFlags & e.mask) == 0) {
                    jobId = baseCode;
                    break;
                }
            }
            if (this.stateMap == null) return -7;
            // With the ALL_RIDING state present, the code is replaced by its alternate when one
            // exists; a code that fromCode does not know returns -7.
            if (this.stateMap.get(ImageLoader.ALL_RIDING) != null) {
                Difficulty e = Difficulty.fromCode(jobId);
                if (e == null) return -7;
                e = e.getAlternate(true);
                if (e != null) { jobId = e.code; }
            }
            return jobId;
        }
    }

    public int scale = 1;
    /**
     * Set whenever a change to appearance-related bits or the status effect is applied, and left
     * to the consumer to clear.
     */
    public boolean needsRefresh = true;
    public int headId;
    public int stateFlags;
    public int moveSpeed;
    public int attackSpeed;
    public int atkRange;

    public int defense;
    public int magicDefense;
    public int tickRate;
    public String name;
    public String guildName;
    /** Frame size of a unit drawn from its own animated frames (class 722). */
    public int frameWidth, frameHeight;

    public int variant;
    public int weight;
    public int maxHp;
    public int maxSp;
    public int baseHit;
    public int baseFlee;
    public int baseSpeed;
    public int hitRate;
    public int fleeRate;
    public int luck;

    /**
     * Faces the unit toward target; the same cell as this one yields -1.
     */
    public final void updateDirection(UnitValue target) {
        int dx = target.x - this.x;
        int dy = target.y - this.y;
        this.direction = directionOf(new Point(dx, dy));
    }

    /**
     * True when stateMap is null, when it holds ON_PUSH_CART, or when any bit of mask 0x788 is set
     * in stateFlags.
     */
    public final boolean hasCartBuff() {
        if (this.stateMap == null) return true;
        boolean hasStateBuff = this.stateMap.containsKey(ImageLoader.ON_PUSH_CART);
        if (!hasStateBuff) {
            hasStateBuff = (this.stateFlags & 0x788) > 0;
        }
        return hasStateBuff;
    }

    /**
     * path1 runs from the given start and is used for timing, while path2 runs from the unit's
     * current cell and is the one walked. When path1 cannot be found the method returns false,
     * with per-move state already cleared.
     */
    public final boolean tryMove(GroundAttributeTable tbl, int fromX, int fromY,
                                 int destX, int destY, long startMs) {
        WeightedPath path1 = new WeightedPath();
        WeightedPath path2 = new WeightedPath();
        this.resetState(true);
        if (this.kind == ActionKind.PC) {
            this.getStatus().shortA = 0;
        }
        if (!StringTable.tryMove(path1, fromX, fromY, destX, destY, false, tbl)) return false;
        if (!StringTable.tryMove(path2, this.x, this.y, destX, destY, false, tbl)) {
            // When no route exists from the current cell, the unit is snapped to the start and
            // walks path1 instead.
            path2 = path1;
            this.stepTo(fromX, fromY, 0, 0);
        }
        this.renderState = new RenderState();
        this.renderState.startTime = System.currentTimeMillis();
        double elapsed = System.currentTimeMillis() - startMs;
        // Dividing by 1 / tickRate multiplies path1's weight by tickRate, and the time already
        // spent since startMs is subtracted.
        double remaining = path1.weight() / (1.0 / this.tickRate) - elapsed;
        // The step time spreads the remaining time over path2. Example: weight 10, tickRate 150
        // and 300 ms elapsed leave 1200; a path2 weight of 8 gives a step of 150.
        double stepRate = 1.0 / (path2.weight() / remaining);
        this.renderState.path = path2;
        // When the server start time has already run out, the step is not positive and falls back
        // to tickRate.
        this.renderState.step = stepRate > 0.0 ? (int)stepRate : this.tickRate;
        // Records the current cell, the sub-cell offset, the start and the destination of this
        // move.
        this.renderState.pointA.set(this.x, this.y);
        this.renderState.pointB.set(this.offset.x, this.offset.y);
        this.renderState.pointC.set(fromX, fromY);
        this.renderState.pointD.set(destX, destY);
        // The unit's view steps the walk from pendingSegment, one cell each step time.
        this.pendingSegment = new MoveSegment();
        this.pendingSegment.path = path2;
        this.pendingSegment.speed = this.renderState.step;
        this.pendingSegment.startTime = this.renderState.startTime;
        return true;
    }

    public ActorSprite() {
        this.needsRefresh = true;
        this.scale = 1;
        // The no-argument constructor sets the same defaults as the field initializers.
        this.stateMap = new HashMap<ImageLoader, ActorState>();
    }

    public final void setHidden(boolean hidden) {
        this.dirty = hidden;
        // Hiding sets animState 4 and drops the move and value entries; showing changes only the
        // dirty flag.
        if (hidden) { this.animState = 4; this.renderState = null; this.valueEntry = null;
            // A session header or right header present plays the HOM or MER sound respectively;
            // when audio is null the method returns before either sound.
            if (GameLauncher.dispatcher.session.header != null) {
                int kindId = GameLauncher.dispatcher.session.header.stats.id;
                if (GameLauncher.dispatcher.imageLoader.audio == null) return;
                GameLauncher.dispatcher.imageLoader.audio.play(ActionKind.HOM);
            }
            if (GameLauncher.dispatcher.session.rightHeader != null) {
                int kindId = GameLauncher.dispatcher.session.rightHeader.stats.id;
                if (GameLauncher.dispatcher.imageLoader.audio == null) return;
                GameLauncher.dispatcher.imageLoader.audio.play(ActionKind.MER);
            }
        }
    }

    /** The null checks call this on a fresh sprite; a fresh sprite has nothing to report. */
    public void reportMissing() {
    }
}

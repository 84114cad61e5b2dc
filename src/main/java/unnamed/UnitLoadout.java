/*
 * Builds the layered sprite set for one unit. The constructor resolves the unit's kind, fills the
 * ten slots from the bitmap cache for that kind, chooses a default and an alternate layout, and
 * passes base and slots to applyLoadout. buildCell later turns the slots into one cell per action
 * on demand. resolveCellIndex maps a direction code and a 1-based index to a cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class UnitLoadout extends FrameCompositor {

   public static final int[] EMPTY;
   /**
    * Layouts are ordered slot-index lists walked by buildCell; FULL_B is FULL_A with slot 7 moved
    * up behind the shadow.
    */
   public static final int[] LAYOUT_FULL_A = {9, 0, 1, 4, 3, 2, 8, 5, 6, 7};
   public static final int[] LAYOUT_FULL_B = {9, 7, 0, 1, 4, 3, 2, 8, 5, 6};
   public static final int[] LAYOUT_THREE = {9, 0, 1};
   public static final int[] LAYOUT_FIRST = {0};
   public static final int[] LAYOUT_SHIELD = {9};
   public static final int[] LAYOUT_SHIELD_FIRST;

   static {
      EMPTY = new int[0];
      LAYOUT_SHIELD_FIRST = new int[]{9, 0};
   }

   // Slot indices: 0=body, 1=face, 2=back, 3=hat, 4=cape, 5-7=weapon and shield parts, 8=weapon slot sprite, 9=shadow

   public int   lastBodyId         = -1;
   /**
    * The last* fields start at -1 (lastVariant at 0). They are compared with the actor's ids
    * before each slot build and then set to those ids.
    */
   public int   lastHair           = -1;
   public int   lastBody           = -1;
   public int   lastHat            = -1;
   public int   lastCape           = -1;
   public int   lastBack           = -1;
   public int   lastWeapon         = -1;
   public FrameSpec[] slots        = new FrameSpec[10];
   public ActionKind  kind;
   public int   lastVariant;
   public int[] layoutDefault;
   public int[] layoutAlt;

   public UnitLoadout(final UnitValue u) {
      if (u.kind == ActionKind.ITEM) {
         this.kind = ActionKind.ITEM;
      } else {
         // Other units take their kind from the class lookup, which can differ from u.kind.
         this.kind = GameLauncher.bitmapCache.connectionInfo.lookup.kindOf(u.classId);
      }
      // A PC whose class does not resolve to the PC kind is treated as a novice PC
      if (u.kind == ActionKind.PC && this.kind != ActionKind.PC) {
         this.kind = ActionKind.PC;
         u.classId = Difficulty.NOVICE.code;
      }
      if (u.classId == 139) {
         // Class 139 loads no slot, not even the shadow, and both layouts are empty, so every cell
         // later gets empty part arrays.
         this.layoutDefault = this.layoutAlt = EMPTY;
      } else {
         this.slots[9] = FileCache.load("shadow", FrameSpec.class, false);
         // cases are ordinals of ActionKind
         switch (this.kind.ordinal()) {
            case 1:
            case 5:
               if (u.hasActor()) {
                  final ActorSprite a = u.getActor();
                  // Out-of-range ids are clamped. An oversized feetId becomes 0, which also
                  // disables the feet overlay below; an oversized handsId becomes 1.
                  if (a.feetId > ConnectionInfo.MAX_SKIN) a.feetId = 0;
                  if (a.handsId > ConnectionInfo.MAX_BODY) a.handsId = 1;
                  final int baseId = a.getBodyId(false);
                  final BitmapCache cache = GameLauncher.bitmapCache;
                  if (baseId != this.lastBodyId || a.variant != this.lastVariant || a.hairStyle != this.lastHair) {
                     this.base = this.slots[0] = cache.buildBody(baseId, a.variant, a.hairStyle, false);
                  }
                  if (this.lastBody != a.handsId) {
                     this.slots[1] = cache.buildFace(Difficulty.fromId(a.classId), a.handsId, a.variant, false);
                  }
                  // Hat: if ID changed or body/variant changed, redo
                  if (a.bodyId != this.lastHat || a.handsId != this.lastBody || a.variant != this.lastVariant) {
                     // Hat, cape and back slots are cleared first, so an id of 0 or less leaves
                     // the slot empty. Each part is built from handsId and variant, so a change to
                     // either also forces a rebuild.
                     this.slots[3] = null;
                     if (a.bodyId > 0) {
                        this.slots[3] = cache.buildPart(a.bodyId, a.handsId, a.variant, false);
                     }
                  }
                  // cape
                  if (a.legsId != this.lastCape || a.handsId != this.lastBody || a.variant != this.lastVariant) {
                     this.slots[4] = null;
                     if (a.legsId > 0) {
                        this.slots[4] = cache.buildPart(a.legsId, a.handsId, a.variant, false);
                     }
                  }
                  // back item
                  if (a.headId != this.lastBack || a.handsId != this.lastBody || a.variant != this.lastVariant) {
                     this.slots[2] = null;
                     if (a.headId > 0) {
                        this.slots[2] = cache.buildPart(a.headId, a.handsId, a.variant, false);
                     }
                  }
                  // weapon
                  if (a.weaponId != this.lastWeapon) {
                     this.slots[8] = null;
                     if (a.weaponId > 0) {
                        final BitmapCache screen = GameLauncher.bitmapCache;
                        final int classId = a.classId;
                        final int variant = a.variant;

                        // The name resolved with the true flag is tried first; the false-flag name
                        // is loaded only if that fails. If both fail, construction throws with the
                        // first name unless settings.ignoreMissing is set, and then slot 8 stays
                        // null.
                        final String maleName   = screen.connectionInfo.resolveSpr(a.weaponId, classId, variant, true);
                        final String femaleName = screen.connectionInfo.resolveSpr(a.weaponId, classId, variant, false);
                        FrameSpec maleRes = FileCache.load(maleName, FrameSpec.class, true);
                        FrameSpec femaleRes = maleRes != null?  maleRes :  FileCache.load(femaleName, FrameSpec.class, false);
                        if (femaleRes == null && !GameLauncher.settings.ignoreMissing) throw new AudioException("Failed to init SPR: " + maleName);
                        this.slots[8] = femaleRes;
                     }
                  }
                  // Recording must follow every comparison above; done earlier, the checks would
                  // see the new ids and skip needed rebuilds.
                  this.lastBody = a.handsId;
                  this.lastHat = a.bodyId;
                  this.lastCape = a.legsId;
                  this.lastBack = a.headId;
                  this.lastWeapon = a.weaponId;
                  this.lastVariant = a.variant;
                  this.lastHair = a.hairStyle;
                  this.lastBodyId = a.classId;
                  FrameSpec[] ws = null;
                  try {
                     ws = cache.loadParts(a);
                  } catch (final ResourceException e) {
                     ErrorLogger.log("failed to load weapon and shield; class=" + a.classId + " weapon=" + a.weaponId + " shield=" + a.weaponAddonId);
                     // On failure, the three weapon and shield slots become null instead of
                     // aborting the loadout.
                     ws = new FrameSpec[3];
                  }
                  this.slots[5] = ws[0];  // weapon slot
                  // ws[1] fills slot 7 and ws[2] fills slot 6, crossing over the array order.
                  this.slots[7] = ws[1];
                  this.slots[6] = ws[2];
                  // overlay sprites with their pixel data keys
                  this.overlays = new FrameSpec[2];
                  this.overlayKeys = new String[2];
                  if (a.capeId > 0) {
                     this.overlays[0] = this.base;
                     final PixelData bp = cache.buildPixels(Difficulty.fromId(baseId), true, baseId, a.capeId, a.variant, false, true);
                     this.overlayKeys[0] = bp.key;
                  }
                  if (a.feetId > 0) {
                     this.overlays[1] = this.slots[1];
                     final PixelData fp = cache.buildPixels(Difficulty.fromId(baseId), false, a.handsId, a.feetId, a.variant, false, true);
                     this.overlayKeys[1] = fp.key;
                  }
                  this.layoutDefault = LAYOUT_FULL_A;
                  this.layoutAlt = LAYOUT_FULL_B;
               } else {
                  this.layoutDefault = this.layoutAlt = LAYOUT_SHIELD;
               }
               break;
            case 2:
            case 3:
            case 4:
            case 8:
            case 10:
               // These kinds must be ActorSprite; any other unit fails here with ClassCastException.
               final ActorSprite m = (ActorSprite) u;
               this.base = this.slots[0] = GameLauncher.bitmapCache.buildSimple(m.classId);
               if (u.classId == 722) {
                  // Class 722 adds a generated sprite sized from the actor's frame size, laid out
                  // as shadow, base, slot 1.
                  this.slots[1] = new AnimatedUnitSprite(m.frameWidth, m.frameHeight, false, false);
                  this.layoutDefault = this.layoutAlt = LAYOUT_THREE;
               } else if (u.classId == 45 || u.classId == 32767) {
                  // Classes 45 and 32767 use only the base, with no shadow, even though slot 9 was
                  // loaded.
                  this.layoutDefault = this.layoutAlt = LAYOUT_FIRST;
               } else {
                  this.layoutDefault = this.layoutAlt = LAYOUT_SHIELD_FIRST;
               }
               break;
            case 6:
               final CheckableItem eff = u.toCheckable();
               final ConnectionInfo info = GameLauncher.bitmapCache.connectionInfo;
               final String spriteName = info.itemTable.spriteName(eff.classId, eff.checked);
               // The path is the item sprite directory, a backslash, then the sprite name; with no
               // name, both slot 0 and base are null.
               final String spritePath = spriteName == null ? null : info.paths.itemSprites.directory + "\\" + spriteName;
               FrameSpec sprite = null;
               if (spritePath != null) {
                  sprite = FileCache.load(spritePath, FrameSpec.class, false);
               }
               this.slots[0] = sprite;
               this.base = sprite;
               this.layoutDefault = this.layoutAlt = LAYOUT_FIRST;
               break;
            default:
               throw new ScriptException("Unsupported unit type " + u.kind + " (id=" + u.id + " class=" + u.classId);
         }
      }
      this.applyLoadout(this.base, this.slots);
      // Only PCs with slot 5 filled preload a sound. The combined weapon and addon id names a file
      // whose bytes are read from the wav directory only if that name is not yet loaded.
      if (this.slots[5] != null && u.kind == ActionKind.PC) {
         final ActorSprite a = (ActorSprite) u;
         final ConnectionInfo screen = GameLauncher.bitmapCache.connectionInfo;
         final int w = screen.combine(a.weaponId, a.weaponAddonId);
         final String s = screen.names.lookupFile(EnumLookupUtils.wrap(w));
         if (s != null && !GameLauncher.soundPlayer.isLoaded(s)) {
            final byte[] b = GameLauncher.bitmapCache.fileLoader.readBytes("data\\wav\\" + s);
            GameLauncher.soundPlayer.load(s, b);
         }
      }
   }

   @Override
   public final void buildCell(int i) {
      // Cells are built lazily; a cell that is already built is left as is.
      if (this.cells[i] != null) return;
      // The direction type comes from i modulo 8; types 3, 4, 5 and 6 select layoutAlt.
      final int t = GameConstants.values8b()[i % 8];
      final boolean use4 = t == 3 || t == 6 || t == 5 || t == 4;
      final int[] layout = use4 ? this.layoutAlt : this.layoutDefault;
      final FrameSpec[] parts = new FrameSpec[layout.length];
      final FrameSpec[] hands = new FrameSpec[layout.length];
      int pc = 0, bc = 0;
      int lc = 1;
      // The first pass puts the shadow, even if null, at the front of both arrays and slot 8 into
      // hands only. lc takes action i's frame count from the later of these in the layout that has
      // that action, so in full layouts slot 8 wins over the shadow.
      for (int j : layout) {
         if (j == 9) {
            parts[pc++] = this.slots[j];
            hands[bc++] = this.slots[j];
            if (this.slots[j] != null && i < this.slots[j].header.actions.length) {
               lc = this.slots[j].header.actions[i].frames.length;
            }
         } else if (j == 8) {
            hands[bc++] = this.slots[j];
            if (this.slots[j] != null && i < this.slots[j].header.actions.length) {
               lc = this.slots[j].header.actions[i].frames.length;
            }
         }
      }
      // The second pass appends each other non-null slot in layout order to parts, and to hands
      // except slot 8, which hands already holds.
      for (final int j : layout) {
         if (this.slots[j] == null) continue;
         boolean use;
         if (j == 5 || j == 6 || j == 7) {
            // Parts 5 to 7 appear only for actions 32 to 39 and 80 to 95. For example, i = 35 and
            // i = 90 include them, while i = 50 and i = 96 do not.
            use = i >= 32 && (i <= 39 || i >= 80) && i <= 95;
         } else {
            use = j != 9;
         }
         if (use) {
            parts[pc++] = this.slots[j];
            if (j != 8) hands[bc++] = this.slots[j];
         }
      }
      short combat = 0;
      final SlotTable entry = GameLauncher.bitmapCache.connectionInfo.table;
      if (entry != null) {
         // The values recorded by the actor branch stay -1, 0 and -1 for other kinds.
         final Difficulty diff = Difficulty.fromId(this.lastBodyId);
         final int v = this.lastVariant;
         final int w = this.lastWeapon;
         final HashMap<Difficulty, SlotHolder> map = entry.byClass;
         if (map == null) {
            new FallbackAction().perform();
            return;
         }
         final SlotHolder slot = map.get(diff);
         final ArrayList<Integer> list = entry.weaponIds;
         final Integer weaponId = w;
         if (list == null) {
            new FallbackDrawable().jumpToCurrentState();
            return;
         }
         final boolean contains = list.contains(weaponId);
         if (slot != null) {
            final SampleBuffer hand;
            // Variant 1 reads first or second, and any other variant reads third or fourth. The
            // first of each pair is used when weaponIds lists the weapon.
            if (v == 1) {
               hand = contains ? slot.first : slot.second;
            } else {
               hand = contains ? slot.third : slot.fourth;
            }
            if (hand != null && i < hand.samples.length) {
               combat = hand.samples[i];
            }
         }
      }
      this.cells[i] = new OverloadSet(this, parts, hands, combat, lc, i, this.overlays, this.overlayKeys);
   }

   /**
    * The result is the row base (PC or non-PC table, with -1 read as 0) times 8, plus i - 1. For
    * example, base 3 and i = 2 give 25; with 16 cells that is out of range, so 25 % 8 = 1 is
    * returned, or 0 if even that exceeds the cell count.
    */
   public final int resolveCellIndex(final int d, final int i) {
      final int a;
      if (this.kind == ActionKind.PC) {
         a = GameConstants.pcBaseOf(d);
      } else {
         a = GameConstants.baseOf(d);
      }
      final int b;
      if (a == -1) b = 0;
      else b = a;
      final int n = b * 8;
      if (i == 0) {
         throw new NullPointerException();
      }
      final int j = n + i - 1;
      if (j >= this.cells.length) {
         final int r = j % 8;
         if (r < this.cells.length) {
            return r;
         }
         return 0;
      }
      return j;
   }
}

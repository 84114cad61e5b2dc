/*
 * Spawns a cart sprite that trails a unit. The constructor picks a start offset from the actor's
 * facing and chooses two texture paths from the slot and the unit's monster data, then calls
 * setupFrames. Whenever the owner gets more than 5 units away, update pulls the cart back to that
 * distance and sets its height from the map. It advances the animation frame by distance dragged
 * rather than by time.
 */
package unnamed;

public final class KartItemRow extends BufferSlicer {
   /**
    * Texture names for slots 10 to 13, indexed by slot - 10.
    */
   public static final String[] KART_NAMES = new String[]{"선물상자카트", "포링싣은카트", "포링카트", "마도카트"};
   public int slot;
   /**
    * Total distance the cart has been dragged, which drives the animation frame in update.
    */
   public float distance = 0.0F;

   public KartItemRow(UnitOverlayController unit, int slot) {
      ActorSprite actor = unit.unit.getActor();
      byte direction;
      if(actor != null) {
         direction = actor.facing;
         // When flag bit 2 is set, the kart starts with zero speed.
         if((actor.flags & 2) > 0) {
            this.motion.speed = 0.0F;
         }
      } else {
         direction = 0;
      }

      // A negative facing is treated as 0. Odd facings scale the offset by 3.535534 (5/√2) instead
      // of 5, so facing 3 starts at (OFFSETS_X[3] × 3.535534, 0, -OFFSETS_Z[3] × 3.535534).
      byte index = (byte)(direction < 0?0:direction);
      float length = (index & 1) == 1?3.535534F:5.0F;
      Vector3 worldPos = new Vector3(StringTable.OFFSETS_X[index] * length, 0.0F, -StringTable.OFFSETS_Z[index] * length);
      // this.slot keeps the slot as passed in. The later reassignment for super novices only
      // changes the local value used in the baby check.
      this.slot = slot;
      this.ready = true;
      MonsterData monster = Difficulty.of(unit.unit.classId).getMonster();
      ConfigHolder2 config = GameLauncher.dispatcher.imageLoader.config;
      String basePath = ArrayPool.join(new StringBuilder(), config.labels.folder, "\\");
      String[] textures;
      switch(slot) {
      case 10:
      case 11:
      case 12:
      case 13:
         // Slot 12, for example, gives basePath plus the third name, with "_미니" added for mini
         // monsters. Both textures get the same path.
         StringBuilder nameBuilder = EnumLookupUtils.createBuilder(basePath);
         nameBuilder.append(KART_NAMES[slot - 10]);
         String kartTex = nameBuilder.toString();
         if(monster.isMini()) {
            kartTex = EnumLookupUtils.concat(kartTex, "_미니");
         }

         textures = new String[]{kartTex, kartTex};
         break;
      default:
         textures = new String[]{basePath, basePath};
         String sizeSuffix;
         // Other slots append a suffix to both paths. Super novices get a fixed suffix and their
         // slot then counts as 0. Everyone else gets the configured default name, with slot - 1
         // appended above slot 1, so slot 3 gives defaultName + "2".
         if(monster.getType() == MonsterData.SUPER_NOVICE) {
            sizeSuffix = "슈노손수레";
            slot = 0;
         } else {
            sizeSuffix = config.labels.defaultName;
            if(slot > 1) {
               StringBuilder suffixBuilder = EnumLookupUtils.createBuilder(sizeSuffix);
               suffixBuilder.append(slot - 1);
               sizeSuffix = suffixBuilder.toString();
            }
         }

         // For mini monsters, slots above 5 put "베이비" into the shared suffix, while lower slots
         // insert it only into the first path before the suffix. Slot 3 thus gives
         // folder\베이비defaultName2 and folder\defaultName2.
         if(monster.isMini()) {
            if(slot > 5) {
               sizeSuffix = EnumLookupUtils.concat(sizeSuffix, "베이비");
            } else {
               textures[0] = ArrayPool.join(new StringBuilder(), textures[0], "베이비");
            }
         }

         textures[0] = ArrayPool.join(new StringBuilder(), textures[0], sizeSuffix);
         textures[1] = ArrayPool.join(new StringBuilder(), textures[1], sizeSuffix);
      }

      this.setupFrames(unit, worldPos, textures, true);
      this.phase = 1;
   }

   @Override
   public final void update() {
      Vector3 targetPos = this.owner.position;
      Vector3 currentPos = this.position;
      float dx = targetPos.x - currentPos.x;
      float dy = targetPos.y - currentPos.y;
      float dz = targetPos.z - currentPos.z;
      float dist = (float)Math.sqrt((double)(dx * dx + dy * dy + dz * dz));
      float limit = 5.0F;
      // Follows the target once it is more than 5 units away.
      if(dist > 5.0F) {
         // Only the overshoot beyond 5 is added, so an owner 8 units away adds 3.
         this.distance += dist - 5.0F;
         if(this == null) {
            new StepHandler().step(6);
            return;
         }

         Instruction inst = this.getInstruction();
         if(inst != null) {
            // The frame grows with distance and wraps at the frame count: a duration of 0.1 and a
            // distance of 2.5 give (int)23 % 8 = 7 for eight frames.
            this.frame = (int)(0.92F / inst.duration * this.distance) % inst.frames.length;
         }

         Vector3 ownPos = this.position;
         Vector3 ownerPos = this.owner.position;
         if(ownPos == null) {
            new ResetHandler().reset();
            return;
         }

         // Subtract, scale by 5 / dist, then add back, which moves the cart along the
         // owner-to-cart line to 5 units from the owner. An owner at the origin and a cart at (8,
         // 0, 6) put the cart at (4, 0, 3).
         ownPos.subtract(ownerPos);
         Vector3 scaledPos = this.position;
         float factor = limit / dist;
         if(scaledPos == null) {
            new ViewAnimator().getPivotX();
            return;
         }

         scaledPos.scale(factor);
         Vector3 shiftedPos = this.position;
         Vector3 anchorPos = this.owner.position;
         if(shiftedPos == null) {
            new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffb));
            return;
         }

         shiftedPos.add(anchorPos);
         Vector3 pos = this.position;
         RswMap map = GameLauncher.dispatcher.map;
         float posX = pos.x;
         float posZ = pos.z;
         if(map == null) {
            new RefreshHandler().refresh();
            return;
         }

         // The height is then taken from the map at the new x and z, replacing the y left by the
         // scaling.
         float terrainHeight = map.getHeight(posX, posZ);
         pos.y = terrainHeight;
      }

   }

   /** The case that a switch on the value's constant takes: its ordinal, the value less one. */
   public static int getType(int value) {
      return value - 1;
   }
}

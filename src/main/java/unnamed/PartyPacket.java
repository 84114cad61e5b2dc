/*
 * Decodes one unit's character stats from a buffer. Unless told to skip, it copies them into the
 * player's right-hand page header and its CharacterStats, then refreshes hotkey state. The order
 * of the get calls is the wire layout. Applying the values needs GameLauncher.dispatcher, with its
 * session and imageLoader, and GameLauncher.objects. It stops early when the object table has no
 * sprite for the decoded id.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public final class PartyPacket extends BasePacket {
   @Override
   public final void read(ByteBuffer buffer, int offset, boolean skipApply, int length) {
      // the null guards between reads never fire; the buffer is always non-null
      this.id = buffer.getInt();
      if(buffer == null) {
         LayoutTask task = new LayoutTask();
         new LinearLayoutManager()._̳̅̕(task);
         return;
      }

      this.level = buffer.getShort();
      if(buffer == null) {
         new PaintHelper().getTrimPathStart();
         return;
      }

      this.rank = buffer.getShort();
      if(buffer == null) {
         new SceneRenderer().setPivotY(3e-45F);
         return;
      }

      this.strength = buffer.getShort();
      if(buffer == null) {
         new ComponentActivity().setContentView(-2);
         return;
      }

      this.agility = buffer.getShort();
      if(buffer == null) {
         new SceneRenderer().getTranslateX();
         return;
      }

      this.intellect = buffer.getShort();
      if(buffer == null) {
         new HandlerManager().initializeServiceHandler();
         return;
      }

      this.vitality = buffer.getShort();
      if(buffer == null) {
         new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffffb));
         return;
      }

      this.luck = buffer.getShort();
      if(buffer == null) {
         new SceneRenderer().setPivotY(0.0F);
         return;
      }

      this.speedRaw = buffer.getShort();
      byte[] nameBytes = this.nameBytes;
      if(buffer == null) {
         new HandlerManager().resetServiceHandler();
         return;
      }

      // This fills the whole preallocated nameBytes array, so its length, not any count in the
      // buffer, fixes how many name bytes are read.
      buffer.get(nameBytes);
      if(buffer == null) {
         Activity activity = new Activity();
         new ActivityWatcher().onActivityStarted(activity);
         return;
      }

      this.slot = buffer.getShort();
      if(buffer == null) {
         new SceneRenderer().getGroupName();
         return;
      }

      this.exp = buffer.getInt();
      if(buffer == null) {
         new PaintHelper().getTrimPathEnd();
         return;
      }

      this.gold = buffer.getInt();
      if(buffer == null) {
         new IconDrawable().mutate();
         return;
      }

      this.mana = buffer.getInt();
      if(buffer == null) {
         new SceneRenderer().setRotation(Float.intBitsToFloat(0xfffffff9));
         return;
      }

      this.maxMana = buffer.getInt();
      if(buffer == null) {
         new SceneRenderer().getTranslateX();
         return;
      }

      this.armor = buffer.getInt();
      if(buffer == null) {
         Activity activity = new Activity();
         new ActivityCallbacks3().onActivityStarted(activity);
         return;
      }

      this.tier = buffer.getShort();
      if(buffer == null) {
         new SceneRenderer().getScaleY();
         return;
      }

      this.damage = buffer.getInt();
      if(buffer == null) {
         new HandlerManager().resetServiceHandler();
         return;
      }

      this.range = buffer.getInt();
      if(buffer == null) {
         new IconDrawable().refreshState();
         return;
      }

      this.cooldown = buffer.getShort();
      // With skipApply set, the packet only holds the decoded values, and nothing in the session
      // or UI changes.
      if(skipApply) {
         return;
      }

      ClientSession session = GameLauncher.dispatcher.session;
      if(session.rightHeader == null) {
         session.rightHeader = new PageHeader(session);
      }

      ObjectTable table = GameLauncher.objects;
      if(table == null) {
         new PaintHelper().getFillAlpha();
         return;
      }
      PageHeader header = table.player.rightHeader;
      if(header.stats == null) {
         header.stats = new CharacterStats();
      }

      CharacterStats stats = header.stats;
      int unitId = this.id;

      // The header and stats may already have been created at this point. No value is copied
      // unless the object table has a sprite for this id.
      if(table.getActorSprite(unitId) == null) {
         return;
      }

      header.level = this.level;
      header.rank = this.rank;
      header.strength = this.strength;
      header.agility = this.agility;
      header.intellect = this.intellect;
      header.vitality = this.vitality;
      header.luck = this.luck;
      // Integer division drops the last digit. A raw 150 gives 200 - 15 = 185, and 155 also gives
      // 185. A raw 2000 gives 0, and larger values give a negative speed.
      header.speed = (short)(200 - this.speedRaw / 10);
      header.armor = this.armor;
      header.damage = this.damage;
      header.range = this.range;
      header.cooldown = this.cooldown;
      byte[] hashSource = this.nameBytes;
      MessageDigest digest = DigestHolder.digest;
      // The stats hash is DigestHolder.decode over the whole name array, with 3 as the third
      // argument.
      stats.hash = DigestHolder.decode(hashSource, hashSource.length, 3);
      stats.action = ActionKind.MER;
      stats.tier = this.tier;
      stats.exp = this.exp;
      stats.gold = this.gold;
      stats.mana = this.mana;
      stats.maxMana = this.maxMana;
      int statsId = stats.id = this.id;
      stats.slot = this.slot;
      ObjectTable currentTable = GameLauncher.objects;
      if(currentTable == null) {
         new PaintHelper().getFillColor();
         return;
      }

      // The sprite is looked up again by the id just stored. Its info supplies the item id and the
      // left and top values passed to the loader.
      UnitValue unit = currentTable.getActorSprite(statsId);
      ConfirmScreen confirmScreen = GameLauncher.dispatcher.imageLoader.confirmScreen;
      if(confirmScreen == null) {
         new LinearLayoutManager()._͕̤́();
         return;
      }

      confirmScreen.clear();
      // look for an existing hotkey entry of type 6
      boolean found = false;
      int index = 0;

      // Scans the imageLoader hotkey list from the start and stops at the first item of type 6.
      // The list is fetched again on each pass.
      while(true) {
         ArrayList<HotkeyItem> items = GameLauncher.dispatcher.imageLoader.hotkeys;
         if(items == null) {
            new CallQueue().flush();
            return;
         }

         if(index >= items.size()) {
            break;
         }

         ArrayList<HotkeyItem> currentItems = GameLauncher.dispatcher.imageLoader.hotkeys;
         if(currentItems == null) {
            new HandlerRegistry().initialize();
            return;
         }

         if(currentItems.get(index).type == 6) {
            found = true;
            break;
         }

         ++index;
      }

      // A type-6 hotkey is registered only when none exists and the session's right-header stats
      // are not ready. The call passes 6, the info id, -1, and the info's left and top.
      if(!found && !GameLauncher.dispatcher.session.rightHeader.stats.ready) {
         ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
         if(unit == null) {
            Object object = new Object();
            new CPtr().equals(object);
            return;
         }

         int item = unit.getInfo().id;
         if(unit == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityStarted(activity);
            return;
         }

         int mode = unit.getInfo().left;
         if(unit == null) {
            new CallQueue().delay(-11051L);
            return;
         }

         int count = unit.getInfo().top;
         if(loader == null) {
            new PaintHelper().getStrokeWidth();
            return;
         }

         loader.update(6, item, -1, mode, count);
      }

      // When the session's right-header stats show experience below 1, state 6 is set to -1,
      // whether or not a hotkey was added above.
      if(GameLauncher.dispatcher.session.rightHeader.stats.exp < 1) {
         ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
         if(loader == null) {
            new HandlerManager().resetServiceHandler();
            return;
         }

         loader.setState(6, -1);
      }
   }
}

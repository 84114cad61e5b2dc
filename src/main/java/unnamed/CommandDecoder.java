/*
 * Reads one fixed-layout record from a ByteBuffer and, unless discard is set, hands its fields to
 * execute. The record holds two ints, two shorts, a byte, three strings and two bytes. execute
 * updates the shared slot list in GameLauncher.dispatcher.session: it sets the list's name, and
 * sets spacing and rows when the tag bytes index the array from ArrayPool.get(2). It then finds or
 * appends the entry with the given id, initializes it and refreshes the party screen. Last, it
 * moves the entity's minimap marker when the entry's name matches the current map's name, or
 * removes the marker when it does not.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class CommandDecoder extends OpcodePacket {

  @Override
  public void decode(ByteBuffer input, int offset, boolean discard, int length) {
    // The opcode is set before anything is read, so it is stored even when discard is set.
    this.opcode = 489;

    if (input == null) {
      new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffb));
    } else {
      // Each read advances the buffer position, so the reads must follow the record layout
      // exactly; swapping any two would shift every later field.
      final int f0 = input.getInt();


      if (input == null) {
        new WindowInsetsCompatBuilder().fail();
      } else {
        final int f1 = input.getInt();


        if (input == null) {
          (new ViewAnimator()).getTranslateY();
        } else {
          final short f2 = input.getShort();


          if (input == null) {
            (new SceneRenderer()).reset();
          } else {
            final short f3 = input.getShort();


            if (input == null) {
              (new LinearLayoutManager())._͖̂ͨ();
            } else {
              final byte f4 = input.get();
              // The three strings sit between the state byte and the two tag bytes.
              final String s1 = StringTable.readString(input, 24, 3);
              final String s2 = StringTable.readString(input, 24, 3);
              final String s3 = StringTable.readString(input, 16, 1);


              if (input == null) {
                (new PaintHelper()).getTrimPathStart();
              } else {
                final byte b0 = input.get();


                if (input == null) {
                  (new ErrorReporter()).fail();
                } else {
                  final byte b1 = input.get();


                  // With discard set, the record is still consumed, so the buffer ends up
                  // positioned past it either way.
                  if (!discard) {
                    execute(f0, f1, f2, f3, f4, s1, s2, s3, b0, b1);
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  public static void execute(int entityId, int delta, short x, short y, byte state, String ownerName, String selfName, String extraName, byte tagA, byte tagB) {
    final ClientSession client = GameLauncher.dispatcher.session;

    // The slot list is created lazily on first use and then reused by every later call.
    if (client.slots == null) {
      client.slots = new SlotList();
    }

    final SlotList slots = client.slots;

    // The name is overwritten on every call, even with null.
    slots.name = ownerName;
    // Bytes are signed, so a tag above 127 arrives negative and fails this check; any out-of-range
    // tag leaves spacing unchanged.
    if (tagB >= 0 && tagB < ArrayPool.get(2).length) {
      slots.spacing = ArrayPool.get(2)[tagB];
    }
    if (tagA >= 0 && tagA < ArrayPool.get(2).length) {
      // Writes through the session again, which reaches the same list object held in slots.
      GameLauncher.dispatcher.session.slots.rows = ArrayPool.get(2)[tagA];
    }

    EntryData entry = null;

    // Linear search by id; the first match wins.
    for (EntryData e : GameLauncher.dispatcher.session.slots.entries) {

      if (e.id == entityId) {
        entry = e;
        break;
      }
    }

    if (entry == null) {
      Objects.requireNonNull(GameLauncher.dispatcher.session.slots);
      entry = new EntryData();

      final SlotList s = GameLauncher.dispatcher.session.slots;

      // Grows the array by one slot per new entity, copying it each time, and puts the new entry
      // last.
      s.entries = Arrays.copyOf(s.entries, s.entries.length + 1);
      s.entries[s.entries.length - 1] = entry;
    }

    // Narrowing keeps only the low 8 bits, so a delta of 300 becomes 44.
    byte b = (byte) delta;

    if (entry == null) {
      new ErrorReporter2().report();
    } else {
      entry.init(entityId, selfName, extraName, b, state);

      final PartyScreen partyScreen = GameLauncher.dispatcher.imageLoader.partyScreen;

      if (partyScreen == null) {
        (new PaintHelper()).getTrimPathOffset();
      } else {
        // The screen refresh runs after init so it sees the updated entry; when the party screen
        // is absent, the minimap step is skipped as well.
        partyScreen.refresh();


        final RswMap world = GameLauncher.dispatcher.map;
        // Without a loaded map or minimap, no marker is touched.
        if (world != null && world.minimap != null) {

          final String mapName1 = entry.name;

          final String mapName2 = world.name;


          if (mapName1 == null){
            new ErrorReporter2().report(3, -8);
          } else if (mapName1.equals(mapName2)) {
            final MinimapHost minimap = GameLauncher.dispatcher.map.minimap;
            final SlotList slots2 = GameLauncher.dispatcher.session.slots;

            if (slots2 == null) {
              Activity a = new Activity();

              new ActivityCallbacks2().onActivityStopped(a);
              return;
            }

            // The entity's position in the slot list is passed with its coordinates, so the
            // minimap can tell entries apart by slot.
            final int index = slots2.indexOf(entityId);

            if (minimap == null) {
              Activity a = new Activity();

              new ActivityCallbacks3().onActivityPrePaused(a);
            } else {
              minimap.update(entityId, x, y, index);
            }
          } else {
            final MinimapHost minimapHandle = GameLauncher.dispatcher.map.minimap;
            if (minimapHandle == null) {
              (new PaintHelper()).setStrokeWidth(Float.intBitsToFloat(0xfffffff8));
            } else {
              // An entity on a different map loses its marker on the current minimap.
              minimapHandle.removeEntry(entityId);
            }
          }
        }
      }
    }
  }
}

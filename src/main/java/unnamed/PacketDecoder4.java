/*
 * Decodes one family of server packets into client state. Each instance is built with an opcode,
 * and decode() branches on it, reads that packet's fields from the ByteBuffer in wire order,
 * records a packet id, and applies the values to the screens, session and chat log reached through
 * GameLauncher.dispatcher. applyLevels is the shared helper for the two level packets: it changes
 * up to three SlotList settings and posts one chat line per real change. Several branches copy a
 * byte body out of the main buffer and parse nested little-endian records from it. `available` is
 * used as a record count in some branches and as a byte length in others.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public class PacketDecoder4 extends BasePacketHandler {
	/**
	 * Selects the branch of decode(). It is final and set only by the constructor, so one instance
	 * always decodes the same packet layout.
	 */
	public final int opcode;

	/**
	 * Applies up to three level settings to the session's SlotList. Each argument is an index into
	 * EnumPool.intArray(2), and an index outside that array, such as the -1 that opcode 0 passes,
	 * leaves its setting alone. stateA drives columns, stateB drives rows and stateC drives
	 * spacing. Each setting whose stored value actually changes posts one chat line, so a repeated
	 * packet posts nothing.
	 */
	public static void applyLevels(short stateA, byte stateC, byte stateB) {
		ClientSession session = GameLauncher.dispatcher.session;
		// Creates the SlotList lazily so the comparisons below always have a target. This happens
		// before any early return, so the session keeps the new list even when no setting is
		// applied.
		if (session.slots == null) {
			session.slots = new SlotList();
		}

		// Builds the prefix shared by every posted line: string 292 followed by " - ".
		StringBuilder builder = new StringBuilder();
		StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
		// Without a string table the method ends here, before any setting is touched or any
		// message is posted.
		if (strings == null) {
			(new LinearLayoutManager())._͕̤́();
			return;
		}

		String title = strings.getString(292);
		if (builder == null) {
			(new TextFilterCompat()).setEnabled(false);
			return;
		}

		builder.append(title);
		if (builder == null) {
			Bundle bundle = new Bundle();
			(new StateFragment()).onSaveInstanceState(bundle);
			return;
		}

		builder.append(" - ");
		if (builder == null) {
			(new ListPanel()).reload();
			return;
		}

		String prefix = builder.toString();
		// The range check guards the array lookup. A negative or too-large index skips the columns
		// block entirely.
		if (stateA >= 0 && stateA < EnumPool.intArray(2).length) {
			int value = EnumPool.intArray(2)[stateA];
			SlotList slots = GameLauncher.dispatcher.session.slots;
			// Only a real change is reported. The field is written before the message is built, so
			// a later early return in this block still keeps the new value.
			if (slots.columns != value) {
				slots.columns = value;
				// The line is assembled as prefix + string 293 + " : " + value text, e.g. "<292> -
				// <293> : <288>" when the new value is 1.
				StringBuilder labelBuilder = EnumLookupUtils.createBuilder(prefix);
				StringTable labelStrings = GameLauncher.dispatcher.imageLoader.strings;
				if (labelStrings == null) {
					(new Ticker()).tick();
					return;
				}

				String label = labelStrings.getString(293);
				if (labelBuilder == null) {
					Bundle bundle = new Bundle();
					(new StateFragment()).onCreate(bundle);
					return;
				}

				labelBuilder.append(label);
				if (labelBuilder == null) {
					ListOfInts ints = new ListOfInts();
					(new LinearLayoutManager())._̺͊ͩ(ints);
					return;
				}

				labelBuilder.append(" : ");
				if (labelBuilder == null) {
					ListOfInts ints = new ListOfInts();
					(new LinearLayoutManager())._̒́ͅ(ints);
					return;
				}

				String labelPrefix = labelBuilder.toString();
				StringBuilder messageBuilder;
				StringTable valueStrings;
				int stringId;
				// A value of 1 selects text 288, and any other value selects 289.
				if (value == 1) {
					messageBuilder = EnumLookupUtils.createBuilder(labelPrefix);
					valueStrings = GameLauncher.dispatcher.imageLoader.strings;
					stringId = 288;
				} else {
					messageBuilder = EnumLookupUtils.createBuilder(labelPrefix);
					valueStrings = GameLauncher.dispatcher.imageLoader.strings;
					stringId = 289;
					if (valueStrings == null) {
						(new Counter()).adjust(-2);
						return;
					}
				}

				String valueText = valueStrings.getString(stringId);
				if (messageBuilder == null) {
					(new Notifier()).notifyChanged();
					return;
				}

				messageBuilder.append(valueText);
				if (messageBuilder == null) {
					ListOfInts ints = new ListOfInts();
					(new LinearLayoutManager())._̒́ͅ(ints);
					return;
				}

				String message = messageBuilder.toString();
				ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
				if (statusView == null) {
					(new EventHub()).post(4);
					return;
				}

				// Posts to the chat log with 16776960 as the second argument. The other status
				// notices in this file pass the same value.
				statusView.addMessage(message, 16776960);
			}
		}

		// Rows block, fed by stateB, the last wire byte of opcode 1. It follows the columns
		// pattern with label 294 and value texts 290 or 291. The label is built before the
		// comparison, so an unchanged value still costs the string lookups but posts nothing.
		if (stateB >= 0 && stateB < EnumPool.intArray(2).length) {
			StringBuilder labelBuilder = EnumLookupUtils.createBuilder(prefix);
			StringTable labelStrings = GameLauncher.dispatcher.imageLoader.strings;
			if (labelStrings == null) {
				int[] extra = new int[0];
				ListOfInts ints = new ListOfInts();
				(new LinearLayoutManager())._̽̓̾(ints, extra);
				return;
			}

			String label = labelStrings.getString(294);
			if (labelBuilder == null) {
				(new StringTable()).clear();
				return;
			}

			labelBuilder.append(label);
			if (labelBuilder == null) {
				(new ListPanel()).reset();
				return;
			}

			labelBuilder.append(" : ");
			if (labelBuilder == null) {
				Bundle bundle = new Bundle();
				Activity activity = new Activity();
				(new LifecycleTracker()).onActivitySaveInstanceState(activity, bundle);
				return;
			}

			String labelPrefix = labelBuilder.toString();
			// The lookup is safe only because of the range check on stateB in the enclosing
			// condition.
			int value = EnumPool.intArray(2)[stateB];
			SlotList slots = GameLauncher.dispatcher.session.slots;
			if (slots.rows != value) {
				slots.rows = value;
				StringBuilder messageBuilder;
				StringTable valueStrings;
				int stringId;
				if (value == 1) {
					messageBuilder = EnumLookupUtils.createBuilder(labelPrefix);
					valueStrings = GameLauncher.dispatcher.imageLoader.strings;
					stringId = 290;
				} else {
					messageBuilder = EnumLookupUtils.createBuilder(labelPrefix);
					valueStrings = GameLauncher.dispatcher.imageLoader.strings;
					stringId = 291;
					if (valueStrings == null) {
						(new LinearLayoutManager())._͖̂ͨ();
						return;
					}
				}

				String valueText = valueStrings.getString(stringId);
				if (messageBuilder == null) {
					(new ProgressTracker()).advance();
					return;
				}

				messageBuilder.append(valueText);
				if (messageBuilder == null) {
					(new Sequence()).skip(4);
					return;
				}

				String message = messageBuilder.toString();
				ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
				if (statusView == null) {
					(new LinearLayoutManager())._͇̙͑();
					return;
				}

				statusView.addMessage(message, 16776960);
			}
		}

		// Spacing block, fed by stateC, the first wire byte of opcode 1. It uses label 739, and
		// value text 740 for 1 or 741 otherwise.
		if (stateC >= 0 && stateC < EnumPool.intArray(2).length) {
			StringBuilder labelBuilder = EnumLookupUtils.createBuilder(prefix);
			StringTable labelStrings = GameLauncher.dispatcher.imageLoader.strings;
			if (labelStrings == null) {
				Bundle bundle = new Bundle();
				Activity activity = new Activity();
				(new ActivityWatcher()).onActivityCreated(activity, bundle);
				return;
			}

			String label = labelStrings.getString(739);
			if (labelBuilder == null) {
				(new WrappedDrawable()).jumpToCurrentState();
				return;
			}

			labelBuilder.append(label);
			if (labelBuilder == null) {
				(new VectorPath()).setFillAlpha(Float.intBitsToFloat(0xfffffffe));
				return;
			}

			labelBuilder.append(" : ");
			if (labelBuilder == null) {
				Object o = new Object();
				(new ValueHolder<>()).setValue(o);
				return;
			}

			String labelPrefix = labelBuilder.toString();
			int value = EnumPool.intArray(2)[stateC];
			SlotList slots = GameLauncher.dispatcher.session.slots;
			// As in the other blocks, the stored spacing is overwritten before the text lookups. A
			// missing chat log or string table therefore skips only the message.
			if (slots.spacing != value) {
				slots.spacing = value;
				StringBuilder messageBuilder;
				StringTable valueStrings;
				int stringId;
				if (value == 1) {
					messageBuilder = EnumLookupUtils.createBuilder(labelPrefix);
					valueStrings = GameLauncher.dispatcher.imageLoader.strings;
					stringId = 740;
				} else {
					messageBuilder = EnumLookupUtils.createBuilder(labelPrefix);
					valueStrings = GameLauncher.dispatcher.imageLoader.strings;
					stringId = 741;
					if (valueStrings == null) {
						(new VectorPath()).getTrimPathOffset();
						return;
					}
				}

				String valueText = valueStrings.getString(stringId);
				if (messageBuilder == null) {
					Activity activity = new Activity();
					(new ActivityMonitor()).onActivityStopped(activity);
					return;
				}

				messageBuilder.append(valueText);
				if (messageBuilder == null) {
					(new CacheStore()).purge();
					return;
				}

				String message = messageBuilder.toString();
				ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
				if (statusView == null) {
					(new EventHub()).flush();
					return;
				}

				statusView.addMessage(message, 16776960);
			}
		}

		// Once the settings are applied, attach() runs again only when the party screen is already
		// attached. A detached party screen stays closed.
		DraggableDialogPanel dialog = GameLauncher.dispatcher.imageLoader.partyScreen;
		if (dialog == null) {
			(new WrappedDrawable()).jumpToCurrentState();
			return;
		}

		if (dialog.isAttached()) {
			PartyScreen partyScreen = GameLauncher.dispatcher.imageLoader.partyScreen;
			if (partyScreen == null) {
				(new ResourcePool()).release();
				return;
			}

			partyScreen.attach();
		}
	}

	// Reads the body for this opcode; when printPackets is set the fields are only consumed.
	@Override
	public void decode(ByteBuffer buffer, int available, boolean printPackets, int flags) {
		// Each case first stores its packet id and then reads fields strictly in wire order. A
		// read whose value is discarded still advances the buffer position, so the fields after it
		// line up.
		switch (this.opcode) {
			// Levels packet carrying only the first setting: a short index and one ignored short.
			// It passes -1 for the other two settings so applyLevels skips them.
			case 0: {
				this.packetId = 257;
				if (buffer == null) {
					(new VectorPath()).getFillColor();
					return;
				}

				short stateA = buffer.getShort();
				if (buffer == null) {
					HubListener listener = new HubListener();
					(new EventHub()).attach(listener);
					return;
				}

				buffer.getShort();
				if (!printPackets) {
					applyLevels(stateA, (byte) -1, (byte) -1);
				}
				break;
			}
			// Full levels packet: short A, an ignored short, then byte C before byte B. The call
			// passes them as (A, C, B) to match applyLevels' parameter order, so the third wire
			// field ends up in spacing and the last in rows.
			case 1: {
				this.packetId = 2008;
				if (buffer == null) {
					(new Notifier()).notifyChanged();
					return;
				}

				short stateA = buffer.getShort();
				if (buffer == null) {
					(new Scheduler()).start();
					return;
				}

				buffer.getShort();
				if (buffer == null) {
					(new CPtr()).getPeer();
					return;
				}

				byte stateC = buffer.get();
				if (buffer == null) {
					Activity activity = new Activity();
					(new LifecycleTracker()).onActivityResumed(activity);
					return;
				}

				byte stateB = buffer.get();
				if (!printPackets) {
					applyLevels(stateA, stateC, stateB);
				}
				break;
			}
			// Layout: int, 24-length string, int, two shorts, then six skipped bytes. None of the
			// values are kept.
			case 2: {
				this.packetId = 2057;
				if (buffer == null) {
					(new LinearLayoutManager())._̵̳̹(false);
					return;
				}

				buffer.getInt();
				StringTable.readString(buffer, 24, 3);
				if (buffer == null) {
					(new VectorGroup()).getGroupName();
					return;
				}

				buffer.getInt();
				if (buffer == null) {
					(new WrappedDrawable()).jumpToCurrentState();
					return;
				}

				buffer.getShort();
				if (buffer == null) {
					Intent intent = new Intent();
					(new ComponentActivity()).onActivityResult(3, 6, intent);
					return;
				}

				buffer.getShort();
				StringTable.skip(buffer, 6);
				if (!printPackets) {
					this.unhandled();
					throw null;
				}
				break;
			}
			// Body is a single int, which is consumed and not used.
			case 3: {
				this.packetId = 2059;
				if (buffer == null) {
					(new VectorPath()).getFillAlpha();
					return;
				}

				buffer.getInt();
				if (!printPackets) {
					this.unhandled();
					throw null;
				}
				break;
			}
			// An int followed by six skipped bytes.
			case 4: {
				this.packetId = 2058;
				if (buffer == null) {
					(new ResourcePool()).release();
					return;
				}

				buffer.getInt();
				StringTable.skip(buffer, 6);
				if (!printPackets) {
					this.unhandled();
					throw null;
				}
				break;
			}
			// Party member position: int member id, then short x and short y.
			case 5: {
				this.packetId = 263;
				if (buffer == null) {
					(new WrappedDrawable()).mutate();
					return;
				}

				int partyEntryId = buffer.getInt();
				if (buffer == null) {
					(new Sequence()).seek(-3);
					return;
				}

				short partyEntryX = buffer.getShort();
				if (buffer == null) {
					(new StringTable()).clear();
					return;
				}

				short partyEntryY = buffer.getShort();
				if (!printPackets) {
					SlotList slotList = GameLauncher.dispatcher.session.slots;
					if (slotList != null) {
						// Only the first non-null entry with the matching id is moved, and the
						// loop breaks after it. An unknown id changes no entry, but the minimap
						// step below still runs.
						for (int index = 0; index < slotList.entries.length; ++index) {
							EntryData[] entries = slotList.entries;
							if (entries[index] != null && entries[index].id == partyEntryId) {
								entries[index].x = partyEntryX;
								entries[index].y = partyEntryY;
								break;
							}
						}

						// The minimap is touched only while a SlotList exists, and whether or not
						// an entry matched.
						MinimapHost mapControlPanel = GameLauncher.selection.rswMap.minimap;
						if (mapControlPanel != null) {
							// Both coordinates must be positive to place a marker. For example,
							// (0, 120) removes the member's marker instead. A placed marker also
							// receives the member's slot index from indexOf.
							if (partyEntryX > 0 && partyEntryY > 0) {
								SlotList slotList2 = GameLauncher.dispatcher.session.slots;
								if (slotList2 == null) {
									(new VectorPath()).getTrimPathEnd();
									return;
								}

								int slotIndex = slotList2.indexOf(partyEntryId);
								if (mapControlPanel == null) {
									(new VectorPath()).getTrimPathEnd();
									return;
								}

								mapControlPanel.update(partyEntryId, partyEntryX, partyEntryY, slotIndex);
								// Returns rather than breaks. Nothing follows the switch, so the
								// effect is the same as leaving the case.
								return;
							}

							mapControlPanel.remove(partyEntryId);
						}
					}
				}
				break;
			}
			// This packet has no body. Unless printing, it replies by queuing a PacketBuilder
			// built with 23 on the dispatcher.
			case 6: {
				this.packetId = 2845;
				if (!printPackets) {
					CommandQueue commandQueue = GameLauncher.dispatcher;
					PacketBuilder packetBuilder = new PacketBuilder(23);
					if (commandQueue == null) {
						(new AlphaHelper()).setRootAlpha(-3);
						return;
					}

					commandQueue.push(packetBuilder);
				}
				break;
			}
			// Three ints are consumed. The only effect is setting the loader's mode field to 2.
			case 7: {
				this.packetId = 410;
				if (buffer == null) {
					Activity activity = new Activity();
					(new LifecycleTracker()).onActivityStopped(activity);
					return;
				}

				buffer.getInt();
				if (buffer == null) {
					Object o = new Object();
					(new CPtr()).equals(o);
					return;
				}

				buffer.getInt();
				if (buffer == null) {
					(new VectorGroup()).setPivotY(Float.intBitsToFloat(0xfffffff9));
					return;
				}

				buffer.getInt();
				if (!printPackets) {
					GameLauncher.dispatcher.imageLoader.mode = 2;
				}
				break;
			}
			case 8: {
				this.packetId = 692;
				if (buffer == null) {
					(new Scheduler()).delay(-8);
					return;
				}

				// Drops the quest of this id. Removing an absent key leaves the map unchanged, but
				// handle() still runs.
				int entryId = buffer.getInt();
				if (!printPackets) {
					// The quest entries live in a map keyed by id on GameLauncher.bitmapCache.
					HashMap<Integer, TimedSamples> entries = GameLauncher.bitmapCache.samplesById;
					Integer entryKey = entryId;
					if (entries == null) {
						Bundle bundle = new Bundle();
						Activity activity = new Activity();
						(new ActivityWatcher()).onActivityCreated(activity, bundle);
						return;
					}

					entries.remove(entryKey);
					ActionDispatcher2 irc = GameLauncher.dispatcher;
					if (irc == null) {
						Activity activity = new Activity();
						(new ActivityMonitor()).onActivityStopped(activity);
						return;
					}

					// After the removal the dispatcher is flushed and the quest screen's refresh()
					// runs. Both run whether or not the id was present.
					irc.flush();
					GameLauncher.dispatcher.imageLoader.questScreen.refresh();
				}
				break;
			}
			// An int followed by four shorts, all only consumed.
			case 9: {
				this.packetId = 1094;
				if (buffer == null) {
					(new RefreshTask()).run();
					return;
				}

				buffer.getInt();
				if (buffer == null) {
					(new SyncWorker()).sync();
					return;
				}

				buffer.getShort();
				if (buffer == null) {
					ListOfInts ints = new ListOfInts();
					(new LinearLayoutManager())._̳̅̕(ints);
					return;
				}

				buffer.getShort();
				if (buffer == null) {
					Activity activity = new Activity();
					(new ActivityWatcher()).onActivityResumed(activity);
					return;
				}

				buffer.getShort();
				if (buffer == null) {
					(new StringTable()).trim();
					return;
				}

				buffer.getShort();
				if (!printPackets) {
					this.unhandled();
					throw null;
				}
				break;
			}
			// Short header, then `available` entries. Here available is an entry count, and each
			// entry is int x, int y, short width, short height, or 12 bytes. With available = 3,
			// 36 bytes are read after the header.
			case 10: {
				this.packetId = 2554;
				if (buffer == null) {
					(new ProgressTracker()).advance();
					return;
				}

				buffer.getShort();
				// The array is sized before reading and filled in order, so PositionBatcher
				// receives exactly `available` entries.
				PositionData[] positions = new PositionData[available];

				for (int index = 0; index < available; ++index) {
					PositionData position = new PositionData();
					if (buffer == null) {
						ListOfInts ints = new ListOfInts();
						(new LinearLayoutManager())._͗̽̃(ints);
						return;
					}

					position.x = buffer.getInt();
					if (buffer == null) {
						(new ComponentActivity()).setContentView(6);
						return;
					}

					position.y = buffer.getInt();
					if (buffer == null) {
						(new StatefulDrawable()).mutate();
						return;
					}

					position.width = buffer.getShort();
					if (buffer == null) {
						(new TaskQueue()).process();
						return;
					}

					position.height = buffer.getShort();
					positions[index] = position;
				}

				if (!printPackets) {
					PositionBatcher.submit(positions);
				}
				break;
			}
			case 11: {
				this.packetId = 2240;
				if (buffer == null) {
					(new StatefulDrawable()).mutate();
					return;
				}

				// Listing id, then a short that is skipped, then `available` record headers.
				int listingId = buffer.getInt();
				if (buffer == null) {
					(new VectorPath()).setStrokeColor(1);
					return;
				}

				buffer.getShort();
				// Each RecordHeader2 constructor reads its own fields from the buffer, so the
				// headers must be built one after another in this loop.
				RecordHeader2[] headers = new RecordHeader2[available];

				for (int index = 0; index < available; ++index) {
					headers[index] = new RecordHeader2(buffer);
				}

				if (!printPackets) {
					ListingPacket.updateListings(listingId, headers);
				}
				break;
			}
			case 12: {
				this.packetId = 2926;
				if (buffer == null) {
					(new Scheduler()).delay(2);
					return;
				}

				// Three ints are passed unchanged, in read order, to
				// StatusUpdatePacket.applyStatus.
				int first = buffer.getInt();
				if (buffer == null) {
					(new TaskQueue()).flush();
					return;
				}

				int second = buffer.getInt();
				if (buffer == null) {
					(new StringTable()).getString(1);
					return;
				}

				int third = buffer.getInt();
				if (!printPackets) {
					StatusUpdatePacket.applyStatus(first, second, third);
				}
				break;
			}
			// Two ints are consumed. This branch changes nothing even when not printing.
			case 13: {
				this.packetId = 2829;
				if (buffer == null) {
					(new CacheStore()).purge();
					return;
				}

				buffer.getInt();
				if (buffer == null) {
					(new RefreshTask()).run();
					return;
				}

				buffer.getInt();
				break;
			}
			case 14: {
				this.packetId = 2601;
				if (buffer == null) {
					(new VectorGroup()).setScaleY(3e-45F);
					return;
				}

				// The int is consumed but not used. The reply is a PacketWriter built with (-1,
				// 7).
				buffer.getInt();
				if (!printPackets) {
					CommandQueue commandQueue = GameLauncher.dispatcher;
					PacketWriter packetWriter = new PacketWriter(-1, 7);
					if (commandQueue == null) {
						(new VectorGroup()).getPivotY();
						return;
					}

					commandQueue.push(packetWriter);
				}
				break;
			}
			case 15: {
				this.packetId = 2550;
				// The box index byte maps through EnumPool.intArray(3) to a box type, and the
				// following long is the letter key.
				int[] boxTypes = EnumPool.intArray(3);
				if (buffer == null) {
					(new ListPanel()).reload();
					return;
				}

				byte boxIndex = buffer.get();
				if (buffer == null) {
					(new VectorGroup()).setScaleX(1e-44F);
					return;
				}

				long key = buffer.getLong();
				// The index is range-checked before the lookup, so an out-of-range index drops the
				// packet after its fields are read.
				if (!printPackets && boxIndex >= 0 && boxIndex < boxTypes.length) {
					int boxType = boxTypes[boxIndex];
					LetterReadPage letterRead = GameLauncher.dispatcher.imageLoader.letterRead;
					RecordData record = letterRead.record;
					// Acts only when the open letter matches both key and box type. The same key
					// in another box does nothing.
					if (record != null && record.key == key && record.id == boxType) {
						if (letterRead == null) {
							int[] extra = new int[3];
							ListOfInts ints = new ListOfInts();
							(new LinearLayoutManager())._̽̓̾(ints, extra);
							return;
						}

						// The open record is cleared before dismissing, so the read page no longer
						// holds the removed letter.
						letterRead.record = null;
						letterRead.dismiss();
						PagerActivity pager = GameLauncher.dispatcher.imageLoader.pagerActivity;
						if (pager == null) {
							Bundle bundle = new Bundle();
							Activity activity = new Activity();
							(new ActivityWatcher()).onActivityCreated(activity, bundle);
							return;
						}

						// The page for this box type supplies the list whose rows are filtered
						// below.
						ListView listView = pager.getPage(boxType).listView;
						if (listView == null) {
							(new StatefulDrawable()).refreshState();
							return;
						}

						ItemListAdapter5 adapter = (ItemListAdapter5) listView.getAdapter();
						ArrayList<RecordData> remaining = new ArrayList<>();

						// Every row whose record key differs from the removed key is copied,
						// giving the box contents without that letter.
						for (int index = 0; index < ((ListRow[]) adapter.items).length; ++index) {
							ListRow[] rows = (ListRow[]) adapter.items;
							if (rows[index].record.key != key) {
								RecordData other = rows[index].record;
								if (remaining == null) {
									UriRequest[] requests = new UriRequest[5];
									(new FaceType()).apply(requests, -4);
									return;
								}

								remaining.add(other);
							}
						}

						// The adapter is replaced only when a row was actually dropped. With 4
						// rows and one match, a new 3-row ItemArray is set; with no match the list
						// view is left as it is.
						if (remaining.size() != ((ListRow[]) adapter.items).length) {
							if (pager == null) {
								(new VectorPath()).getTrimPathEnd();
								return;
							}

							listView.setAdapter(new ItemArray(remaining.stream().map(ListRow::new).toArray(ListRow[]::new)));
						}
					}
				}
				break;
			}
			case 16: {
				this.packetId = 2548;
				if (buffer == null) {
					(new VectorPath()).setTrimPathStart(Float.intBitsToFloat(0xffffffff));
					return;
				}

				// Layout: long key, box index byte, result index byte. Both indexes must be in
				// range, or the branch stops after reading.
				long key = buffer.getLong();
				int[] boxTypes = EnumPool.intArray(3);
				if (buffer == null) {
					(new QueueBuffer()).drain();
					return;
				}

				byte boxIndex = buffer.get();
				int[] results = EnumPool.intArray(3);
				if (buffer == null) {
					(new StatefulDrawable()).mutate();
					return;
				}

				byte resultIndex = buffer.get();
				if (printPackets || boxIndex < 0 || boxIndex >= boxTypes.length || resultIndex < 0 || resultIndex >= results.length) break;

				int boxType = boxTypes[boxIndex];
				int result = results[resultIndex];
				ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
				StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
				// The result picks the text id through GameConstants.toTextureId. The message is
				// posted before the open letter is checked, so it appears even when no letter is
				// open.
				int stringId = GameConstants.toTextureId(result);
				if (strings == null) {
					(new AlphaHelper()).setAlpha(Float.intBitsToFloat(0xfffffffa));
					return;
				}

				String message = strings.getString(stringId);
				if (statusView == null) {
					(new VectorGroup()).getPivotX();
					return;
				}

				statusView.addMessage(message, 16776960);
				LetterReadPage letterRead = GameLauncher.dispatcher.imageLoader.letterRead;
				RecordData record = letterRead.record;
				// If the affected letter is the one open, its item list is replaced by an empty
				// array.
				if (record != null && record.key == key && record.id == boxType) {
					Gear[] gears = new Gear[0];
					if (letterRead == null) {
						(new VectorPath()).getTrimPathOffset();
						return;
					}

					letterRead.updateItems(gears);
				}
				break;
			}
			case 17: {
				this.packetId = 2754;
				if (buffer == null) {
					(new StringTable()).getString(0);
					return;
				}

				// One leading byte is skipped, then `available` bytes are copied out. Here
				// available is a byte length, not a record count.
				buffer.get();
				byte[] body = new byte[available];
				if (buffer == null) {
					(new Sequence()).seek(-8);
					return;
				}

				buffer.get(body);
				if (!printPackets) {
					// The copy is wrapped and switched to little-endian, because a freshly wrapped
					// ByteBuffer starts big-endian. Every multi-byte record field below depends on
					// that order.
					ByteBuffer wrapped = ByteBuffer.wrap(body);
					ByteOrder order = ByteOrder.LITTLE_ENDIAN;
					if (wrapped == null) {
						Activity activity = new Activity();
						(new ActivityWatcher()).onActivityStarted(activity);
						return;
					}

					ByteBuffer ordered = wrapped.order(order);
					if (ordered == null) {
						ListOfInts ints = new ListOfInts();
						(new LinearLayoutManager())._̒́ͅ(ints);
						return;
					}

					// Buffer.position(int) returns a Buffer, hence the cast back to ByteBuffer.
					// Parsing starts at the first copied byte.
					ByteBuffer records = (ByteBuffer) ((Buffer) ordered).position(0);
					ArrayList<RecordData> list = new ArrayList<>();
					if (records == null) {
						(new EventHub()).clear();
						return;
					}

					// Parses until the copied body is used up. Each record holds a box index byte,
					// a long key, an active byte (non-zero means true), a type byte, a 24-length
					// sender string, an int count, and a title whose length comes from the short
					// read just before it.
					while (records.position() < available) {
						RecordData record = new RecordData();
						int[] boxTypes = EnumPool.intArray(3);
						if (records == null) {
							(new VectorGroup()).setPivotX(4e-45F);
							return;
						}

						byte boxIndex = records.get();
						// An unknown box index ends parsing. Records already read are still handed
						// to the pager.
						if (boxIndex < 0 || boxIndex >= boxTypes.length) {
							break;
						}

						record.id = boxTypes[boxIndex];
						if (records == null) {
							(new VectorGroup()).getTranslateY();
							return;
						}

						record.key = records.getLong();
						if (records == null) {
							(new VectorPath()).setStrokeColor(-7);
							return;
						}

						record.active = records.get() != 0;
						if (records == null) {
							Bundle bundle = new Bundle();
							Activity activity = new Activity();
							(new ActivityMonitor()).onActivitySaveInstanceState(activity, bundle);
							return;
						}

						record.type = records.get();
						record.from = StringTable.readString(records, 24, 3);
						if (records == null) {
							(new AlphaHelper()).getAlpha();
							return;
						}

						record.count = records.getInt();
						if (records == null) {
							(new VectorGroup()).getGroupName();
							return;
						}

						// The title length short is read first as the argument, so the string read
						// starts right after it.
						record.title = StringTable.readString(records, records.getShort(), 3);
						if (list == null) {
							(new TextFilterCompat()).setEnabled(false);
							return;
						}

						list.add(record);
					}

					PagerActivity pager = GameLauncher.dispatcher.imageLoader.pagerActivity;
					if (pager == null) {
						(new VectorGroup()).setScaleX(Float.intBitsToFloat(0xfffffffd));
						return;
					}

					// All parsed records, possibly from several boxes, go to the pager in one
					// call.
					pager.fillPages(list);
				}
				break;
			}
			case 18: {
				this.packetId = 2544;
				int[] boxTypes = EnumPool.intArray(3);
				if (buffer == null) {
					Object o = new Object();
					(new ValueHolder<>()).setValue(o);
					return;
				}

				byte boxIndex = buffer.get();
				if (buffer == null) {
					(new VectorPath()).setTrimPathOffset(Float.intBitsToFloat(0xffffffff));
					return;
				}

				// The count is read unsigned, so a byte of -1 (0xff) means 255 records rather than
				// none.
				byte countByte = buffer.get();
				MessageDigest digest = DigestHolder.digest;
				int count = countByte & 0xff;
				if (buffer == null) {
					(new FlushWorker()).flush();
					return;
				}

				// One byte after the count is skipped before the body is copied.
				buffer.get();
				byte[] body = new byte[available];
				if (buffer == null) {
					(new RefreshTask()).run();
					return;
				}

				buffer.get(body);
				// Records are parsed only for a valid box index. Every record takes that single
				// box type instead of carrying its own index byte.
				if (!printPackets && boxIndex >= 0 && boxIndex < boxTypes.length) {
					int boxType = boxTypes[boxIndex];
					ByteBuffer wrapped = ByteBuffer.wrap(body);
					ByteOrder order = ByteOrder.LITTLE_ENDIAN;
					if (wrapped == null) {
						(new VectorGroup()).getGroupName();
						return;
					}

					ByteBuffer ordered = wrapped.order(order);
					if (ordered == null) {
						Activity activity = new Activity();
						(new ActivityWatcher()).onActivityResumed(activity);
						return;
					}

					ByteBuffer records = (ByteBuffer) ((Buffer) ordered).position(0);
					ArrayList<RecordData> list = new ArrayList<>();

					// Reads exactly count records rather than reading to the end of the body. Each
					// record is like opcode 17's without the index byte, and with an extra int
					// offset before count.
					for (int index = 0; index < count; ++index) {
						RecordData record = new RecordData();
						record.id = boxType;
						if (records == null) {
							(new LinearLayoutManager())._͇̙͑();
							return;
						}

						record.key = records.getLong();
						if (records == null) {
							(new FlushWorker()).flush();
							return;
						}

						record.active = records.get() != 0;
						if (records == null) {
							Activity activity = new Activity();
							(new LifecycleTracker()).onActivityPostResumed(activity);
							return;
						}

						record.type = records.get();
						record.from = StringTable.readString(records, 24, 3);
						if (records == null) {
							Activity activity = new Activity();
							(new LifecycleTracker()).onActivityPostStarted(activity);
							return;
						}

						record.offset = records.getInt();
						if (records == null) {
							(new VectorGroup()).setTranslateY(3e-45F);
							return;
						}

						record.count = records.getInt();
						if (records == null) {
							(new AlphaHelper()).getRootAlpha();
							return;
						}

						record.title = StringTable.readString(records, records.getShort(), 3);
						if (list == null) {
							Activity activity = new Activity();
							(new LifecycleTracker()).onActivityResumed(activity);
							return;
						}

						list.add(record);
					}

					PagerActivity pager = GameLauncher.dispatcher.imageLoader.pagerActivity;
					if (pager == null) {
						(new StatefulDrawable()).isStateful();
						return;
					}

					pager.fillPages(list);
				}
				break;
			}
			case 19: {
				this.packetId = 2578;
				// Recipient name as a 24-length string, then an accept byte that is non-zero on
				// success.
				String header = StringTable.readString(buffer, 24, 3);
				if (buffer == null) {
					(new Scheduler()).delay(-3);
					return;
				}

				boolean accepted = buffer.get() != 0;
				if (printPackets) break;

				ImageLoader2 imageLoader = GameLauncher.dispatcher.imageLoader;
				// A rejection posts text 2605 with 16711680 as the second argument, unlike the
				// 16776960 used by the other notices. The write screen is left untouched.
				if (!accepted) {
					ChatState statusView = imageLoader.chatState;
					StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
					if (strings == null) {
						Activity activity = new Activity();
						(new LifecycleTracker()).onActivityPostResumed(activity);
						return;
					}

					String message = strings.getString(2605);
					if (statusView == null) {
						Object o = new Object();
						(new CPtr()).equals(o);
						return;
					}

					statusView.addMessage(message, 16711680);
				} else {
					// On acceptance the recipient field shows the name read above, and the draft
					// is reset: zeny goes to 0, the title is cleared and all five attachment slots
					// are emptied. The panel is attached last.
					TextView headerView = imageLoader.letterWriteScreen.toField1;
					if (headerView == null) {
						int[] grantResults = new int[5];
						String[] permissions = new String[7];
						(new ComponentActivity()).onRequestPermissionsResult(4, permissions, grantResults);
						return;
					}

					headerView.setText(header);
					LetterWriteScreen letterWrite = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
					letterWrite.zenyAmount = 0L;
					TextView titleView = letterWrite.titleField;
					if (titleView == null) {
						Activity activity = new Activity();
						(new LifecycleTracker()).onActivityPrePaused(activity);
						return;
					}

					titleView.setText(null);

					// Five slots are cleared. itemIds are reset to 0 here, while opcode 20 marks a
					// removed attachment with -1.
					for (int index = 0; index < 5; ++index) {
						letterWrite.items[index] = null;
						letterWrite.itemIds[index] = 0;
						TextView countView = letterWrite.itemLabels[index];
						if (countView == null) {
							(new VectorGroup()).getLocalMatrix();
							return;
						}

						countView.setText(null);
						ImageView iconView = letterWrite.itemImages[index];
						if (iconView == null) {
							(new VectorGroup()).setPivotX(Float.intBitsToFloat(0xffffffff));
							return;
						}

						iconView.setImageBitmap(null);
					}

					DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
					if (panel == null) {
						(new ByteSink()).close();
						return;
					}

					panel.attach();
				}
				break;
			}
			case 20: {
				this.packetId = 2567;
				if (buffer == null) {
					(new FlushWorker()).flush();
					return;
				}

				// Layout: removed flag byte, short inventory index, short amount, then a short
				// passed to updateWeight.
				boolean removed;
				if (buffer.get() != 0) {
					removed = true;
				} else {
					removed = false;
					if (buffer == null) {
						ListOfInts ints = new ListOfInts();
						(new LinearLayoutManager())._̺͊ͩ(ints);
						return;
					}
				}

				int slotIndex = buffer.getShort();
				if (buffer == null) {
					(new CleanupWorker()).cleanup();
					return;
				}

				short amount = buffer.getShort();
				if (buffer == null) {
					(new TextFilterCompat()).setEnabled(true);
					return;
				}

				short value = buffer.getShort();
				if (printPackets) break;

				// A zero flag skips this block and only posts text 2603.
				if (removed) {
					// The wire index is 2 higher than the key used in itemIds and the gear map.
					// For example, 7 on the wire becomes slot 5.
					slotIndex -= 2;
					short slot = (short) slotIndex;
					LetterWriteScreen letterWrite = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
					Gear removedGear = null;
					int position = 0;
					int[] indexes;
					// Linear search for the slot in itemIds. position ends equal to the array
					// length when the slot is absent.
					while (true) {
						indexes = letterWrite.itemIds;
						if (position >= indexes.length || indexes[position] == slot) {
							break;
						}

						position++;
					}

					String error;
					// An absent slot is only logged. The inventory step below still runs with
					// removedGear left null.
					if (position == indexes.length) {
						error = EnumLookupUtils.concatInt("rodex write remove failed to find item with index ", slot);
						ErrorLogger.log(error);
					} else {
						Gear[] gears = letterWrite.items;
						Gear gear = gears[position];
						if (gear != null) {
							// Subtracts the returned amount. For example, 10 attached minus 4
							// leaves 6, shown on the slot label. At 0 or below, the attachment
							// slot is emptied, its id set to -1, and its icon and label cleared.
							int remaining = gear.count - amount;
							gear.count = remaining;
							TextView countView;
							String countText;
							if (remaining < 1) {
								indexes[position] = -1;
								gears[position] = null;
								ImageView iconView = letterWrite.itemImages[position];
								if (iconView == null) {
									ListOfInts ints = new ListOfInts();
									(new LinearLayoutManager())._̺͊ͩ(ints);
									return;
								}

								iconView.setImageBitmap(null);
								countView = letterWrite.itemLabels[position];
								countText = "";
							} else {
								countView = letterWrite.itemLabels[position];
								countText = String.valueOf(remaining);
								if (countView == null) {
									(new VectorGroup()).getScaleX();
									return;
								}
							}

							countView.setText(countText);
							if (letterWrite == null) {
								(new VectorPath()).setFillColor(-3);
								return;
							}

							// Tax is recomputed after each change to the attachments.
							letterWrite.updateTax();
							removedGear = gear;
						} else {
							error = "rodex write item/idex desync";
							ErrorLogger.log(error);
						}
					}

					// Returns the amount to the inventory. An existing Gear under the slot key
					// gains amount, e.g. 20 + 4 = 24. With none stored, the removed Gear object
					// itself is put under that key with its count set to amount.
					HashMap<Integer, Gear> gearMap = GameLauncher.dispatcher.session.gears;
					Integer slotKey = (int) slot;
					if (gearMap == null) {
						(new ListPanel()).reload();
						return;
					}

					Gear stored = gearMap.get(slotKey);
					if (stored != null) {
						stored.count += amount;
					} else if (removedGear != null) {
						removedGear.count = amount;
						HashMap<Integer, Gear> gearMap2 = GameLauncher.dispatcher.session.gears;
						Integer key = (int) slot;
						if (gearMap2 == null) {
							int[] extra = new int[5];
							ListOfInts ints = new ListOfInts();
							(new LinearLayoutManager())._̽̓̾(ints, extra);
							return;
						}

						gearMap2.put(key, removedGear);
					}

					InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
					// Refreshes the inventory row of the removed Gear, or else of the stored one.
					// When neither exists, no row is refreshed.
					Gear refreshed = removedGear != null ? removedGear : stored;
					if (inventory == null) {
						(new VectorGroup()).setPivotY(0.0F);
						return;
					}

					if (refreshed != null) {
						inventory.refreshSlot(refreshed.index);
					}
					LetterWriteScreen letterWrite2 = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
					if (letterWrite2 == null) {
						Activity activity = new Activity();
						(new LifecycleTracker()).onActivityPreStopped(activity);
						return;
					}

					// The last short updates the letter's weight display, and decoding ends here.
					letterWrite2.updateWeight(value);
					return;
				}

				ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
				StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
				if (strings == null) {
					(new EventHub()).schedule(6, 0);
					return;
				}

				String message = strings.getString(2603);
				if (statusView == null) {
					(new CacheStore()).purge();
					return;
				}

				statusView.addMessage(message, 16776960);
				break;
			}
			case 21: {
				this.packetId = 2541;
				// The result byte indexes EnumPool.intArray(5). An out-of-range index or print
				// mode stops the branch after the read.
				int[] results = EnumPool.intArray(5);
				if (buffer == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					(new ActivityWatcher()).onActivitySaveInstanceState(activity, bundle);
					return;
				}

				byte resultIndex = buffer.get();
				if (printPackets || resultIndex < 0 || resultIndex >= results.length) break;

				int result = results[resultIndex];
				ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
				ClientSession session = GameLauncher.dispatcher.session;
				if (profileView == null) {
					(new Notifier()).notifyChanged();
					return;
				}

				// The profile view is bound to the current session first. The result text from
				// GameConstants.toResId is posted next, and the write screen's onShow runs last.
				profileView.bindSession(session);
				ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
				StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
				int textId = GameConstants.toResId(result);
				if (strings == null) {
					int[] grantResults = new int[1];
					String[] permissions = new String[5];
					(new ComponentActivity()).onRequestPermissionsResult(7, permissions, grantResults);
					return;
				}

				String message = strings.getString(textId);
				if (statusView == null) {
					(new LinearLayoutManager())._͇̙͑();
					return;
				}

				statusView.addMessage(message, 16776960);
				DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
				if (panel == null) {
					(new TaskQueue()).process();
					return;
				}

				panel.onShow();
				break;
			}
			case 22: {
				this.packetId = 2546;
				if (buffer == null) {
					(new InputReader()).reset();
					return;
				}

				// Same layout and checks as opcode 16. Here the text comes from
				// GameConstants.toIconId, and a matching open letter has its zeny set to 0.
				long key = buffer.getLong();
				int[] boxTypes = EnumPool.intArray(3);
				if (buffer == null) {
					(new VectorGroup()).setTranslateX(Float.intBitsToFloat(0xfffffffb));
					return;
				}

				byte boxIndex = buffer.get();
				int[] results = EnumPool.intArray(3);
				if (buffer == null) {
					Activity activity = new Activity();
					(new ActivityWatcher()).onActivityPaused(activity);
					return;
				}

				byte resultIndex = buffer.get();
				if (printPackets || boxIndex < 0 || boxIndex >= boxTypes.length || resultIndex < 0 || resultIndex >= results.length) break;

				int boxType = boxTypes[boxIndex];
				int result = results[resultIndex];
				ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
				StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
				int labelId = GameConstants.toIconId(result);
				if (strings == null) {
					(new AlphaHelper()).getRootAlpha();
					return;
				}

				String message = strings.getString(labelId);
				if (statusView == null) {
					Object o = new Object();
					(new ObjectSink()).accept(o);
					return;
				}

				statusView.addMessage(message, 16776960);
				LetterReadPage letterRead = GameLauncher.dispatcher.imageLoader.letterRead;
				RecordData record = letterRead.record;
				if (record != null && record.key == key && record.id == boxType) {
					if (letterRead == null) {
						Bundle bundle = new Bundle();
						Activity activity = new Activity();
						(new ActivityMonitor()).onActivityCreated(activity, bundle);
						return;
					}

					letterRead.updateZeny(0L);
				}
				break;
			}
			case 23: {
				this.packetId = 2580;
				if (buffer == null) {
					(new StatefulDrawable()).mutate();
					return;
				}

				// Item id, slot and amount, forwarded to showTarget with no name.
				int itemId = buffer.getInt();
				if (buffer == null) {
					(new TaskQueue()).process();
					return;
				}

				short slot = buffer.getShort();
				if (buffer == null) {
					Activity activity = new Activity();
					(new LifecycleTracker()).onActivityDestroyed(activity);
					return;
				}

				short amount = buffer.getShort();
				if (printPackets) break;

				LetterWriteScreen letterWrite = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
				if (letterWrite == null) {
					(new TaskQueue()).clear();
					return;
				}

				letterWrite.showTarget(itemId, slot, amount, null);
				break;
			}
			case 24: {
				this.packetId = 2641;
				if (buffer == null) {
					(new VectorPath()).setFillAlpha(1e-44F);
					return;
				}

				int itemId = buffer.getInt();
				if (buffer == null) {
					(new Scheduler()).start();
					return;
				}

				short slot = buffer.getShort();
				if (buffer == null) {
					(new AlphaHelper()).getAlpha();
					return;
				}

				short amount = buffer.getShort();
				// The name follows the amount and is read before the print check, so it is
				// consumed in both modes.
				String name = StringTable.readString(buffer, 24, 3);
				if (printPackets) break;

				// An itemId of 0 posts text 2616. Any other id is shown on the write screen
				// together with the name read above.
				if (itemId == 0) {
					ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
					StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
					if (strings == null) {
						InputFilter[] filters = new InputFilter[1];
						(new TextFilterCompat()).setFilters(filters);
						return;
					}

					String message = strings.getString(2616);
					if (statusView == null) {
						(new VectorGroup()).getRotation();
						return;
					}

					statusView.addMessage(message, 16776960);
				} else {
					LetterWriteScreen letterWrite = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
					if (letterWrite == null) {
						Activity activity = new Activity();
						(new LifecycleTracker()).onActivityStopped(activity);
						return;
					}

					letterWrite.showTarget(itemId, slot, amount, name);
				}
				break;
			}
			case 25: {
				this.packetId = 182;
				if (buffer == null) {
					Bundle bundle = new Bundle();
					(new StateFragment()).onCreate(bundle);
					return;
				}

				buffer.getInt();
				if (printPackets) break;

				// Turns the dialog button into a Close button: the text is set, visibility 0 is
				// View.VISIBLE, and clicks go to onClickHandler.
				NpcDialog npcDialog = GameLauncher.dispatcher.imageLoader.npcDialog;
				TextView closeText = npcDialog.button;
				if (closeText == null) {
					(new EventHub()).cancel();
					return;
				}

				closeText.setText("Close");
				View closeView = npcDialog.button;
				if (closeView == null) {
					byte[] data = new byte[5];
					(new ByteSink()).write(data);
					return;
				}

				closeView.setVisibility(0);
				View clickView = npcDialog.button;
				OnClickHandler closeHandler = npcDialog.onClickHandler;
				if (clickView == null) {
					(new VectorGroup()).setPivotY(Float.intBitsToFloat(0xfffffff9));
					return;
				}

				clickView.setOnClickListener(closeHandler);
				break;
			}
			case 26: {
				this.packetId = 180;
				if (buffer == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					(new LifecycleTracker()).onActivitySaveInstanceState(activity, bundle);
					return;
				}

				// An int dialog id, then `available` bytes of text. DigestHolder.decodeString
				// turns these into a String using the same length.
				int lastValue = buffer.getInt();
				byte[] text = new byte[available];
				if (buffer == null) {
					(new Scheduler()).stop();
					return;
				}

				buffer.get(text);
				if (printPackets) break;

				NpcDialog npcDialog = GameLauncher.dispatcher.imageLoader.npcDialog;
				MessageDigest digest = DigestHolder.digest;
				String decoded = DigestHolder.decodeString(text, available, 3);
				TextView textView = npcDialog.textView;
				if (textView == null) {
					(new VectorPath()).getStrokeColor();
					return;
				}

				// Hide the close button while the dialog text is still empty.
				hasText: {
					if (textView.getText() != null) {
						TextView currentText = npcDialog.textView;
						if (currentText == null) {
							(new Scheduler()).stop();
							return;
						}

						if (currentText.getText().length() >= 1) {
							break hasText;
						}
					}

					View closeView = npcDialog.button;
					if (closeView == null) {
						(new EventHub()).flush();
						return;
					}

					// 4 is View.INVISIBLE, so the button keeps its layout space while hidden.
					closeView.setVisibility(4);
				}

				// Each text packet appends one line, the decoded text plus a newline converted
				// through toSpanned. Successive packets therefore build up the dialog rather than
				// replace it.
				TextView targetView = npcDialog.textView;
				StringBuilder builder = new StringBuilder();
				if (builder == null) {
					(new VectorPath()).setStrokeColor(3);
					return;
				}

				builder.append(decoded);
				if (builder == null) {
					Bundle bundle = new Bundle();
					(new StateFragment()).onSaveInstanceState(bundle);
					return;
				}

				builder.append("\n");
				if (builder == null) {
					(new TextBuffer("")).reset();
					return;
				}

				Spanned spanned = ImageLoader2.toSpanned(builder.toString(), false);
				if (targetView == null) {
					(new AlphaHelper()).getRootAlpha();
					return;
				}

				targetView.append(spanned);
				// dialogId takes the id from this packet before the dialog is shown.
				npcDialog.dialogId = lastValue;
				if (npcDialog == null) {
					(new Scheduler()).start();
					return;
				}

				npcDialog.show(true);
				break;
			}
			case 27: {
				this.packetId = 181;
				if (buffer == null) {
					(new VectorPath()).getTrimPathStart();
					return;
				}

				buffer.getInt();
				if (printPackets) break;

				NpcDialog npcDialog = GameLauncher.dispatcher.imageLoader.npcDialog;
				// Same button setup as opcode 25, but with the label Next and buttonClickHandler
				// as the listener.
				TextView nextText = npcDialog.button;
				if (nextText == null) {
					(new WrappedDrawable()).setVisible(false, true);
					return;
				}

				nextText.setText("Next");
				View nextView = npcDialog.button;
				if (nextView == null) {
					(new CacheStore()).purge();
					return;
				}

				nextView.setVisibility(0);
				View clickView = npcDialog.button;
				ButtonClickHandler nextHandler = npcDialog.buttonClickHandler;
				if (clickView == null) {
					ListOfInts ints = new ListOfInts();
					(new LinearLayoutManager())._̺͊ͩ(ints);
					return;
				}

				clickView.setOnClickListener(nextHandler);
				break;
			}
			case 28: {
				this.packetId = 127;
				if (buffer == null) {
					InputFilter[] filters = new InputFilter[5];
					(new TextFilterCompat()).setFilters(filters);
					return;
				}

				int serverTime = buffer.getInt();
				if (printPackets) break;

				// Server clock offset, corrected by half of the elapsed time.
				CommandQueue dispatcher = GameLauncher.dispatcher;
				// Worked case: if Clock.startMillis was 1000 ms before now, elapsed is 1000 and
				// offset is toMillis(serverTime) minus 500.
				dispatcher.lastTime = Clock.startMillis;
				long currentTimeMillis = System.currentTimeMillis();
				CommandQueue current = GameLauncher.dispatcher;
				dispatcher.elapsed = currentTimeMillis - current.lastTime;
				current.offset = DigestHolder.toMillis(serverTime) - GameLauncher.dispatcher.elapsed / 2L;
				break;
			}
			default: {
				// Fallback for any other opcode. One object record is read field by field into
				// RenderState2 and handed to PacketDecoder5.dispatch.
				this.packetId = 2041;
				RenderState2 state = new RenderState2();
				if (buffer == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					(new ActivityMonitor()).onActivityCreated(activity, bundle);
					return;
				}

				state.objectType = buffer.get();
				if (buffer == null) {
					(new TextBuffer("")).reset();
					return;
				}

				state.id = buffer.getInt();
				if (buffer == null) {
					(new RefreshTask()).run();
					return;
				}

				state.tick = buffer.getShort();
				if (buffer == null) {
					(new VectorPath()).getStrokeColor();
					return;
				}

				state.bodyState = buffer.getShort();
				if (buffer == null) {
					InputFilter[] filters = new InputFilter[3];
					(new TextFilterCompat()).setFilters(filters);
					return;
				}

				state.healthState = buffer.getShort();
				if (buffer == null) {
					(new VectorPath()).setTrimPathOffset(4e-45F);
					return;
				}

				state.effectState = buffer.getInt();
				if (buffer == null) {
					Activity activity = new Activity();
					(new ActivityWatcher()).onActivityDestroyed(activity);
					return;
				}

				state.job = buffer.getShort();
				if (buffer == null) {
					Activity activity = new Activity();
					(new LifecycleTracker()).onActivityPreStopped(activity);
					return;
				}

				state.head = buffer.getShort();
				if (buffer == null) {
					(new StatefulDrawable()).mutate();
					return;
				}

				short weaponRaw = buffer.getShort();
				MessageDigest digest = DigestHolder.digest;
				// Weapon and shield are widened as unsigned, so a raw short of -1 becomes 65535.
				// The other shorts keep their sign.
				state.weapon = weaponRaw & 0xffff;
				if (buffer == null) {
					(new WrappedDrawable()).mutate();
					return;
				}

				state.shield = buffer.getShort() & 0xffff;
				if (buffer == null) {
					(new Sequence()).seek(3);
					return;
				}

				state.headBottom = buffer.getShort();
				if (buffer == null) {
					int[] grantResults = new int[0];
					String[] permissions = new String[7];
					(new ComponentActivity()).onRequestPermissionsResult(-2, permissions, grantResults);
					return;
				}

				state.headTop = buffer.getShort();
				if (buffer == null) {
					(new WrappedDrawable()).jumpToCurrentState();
					return;
				}

				state.headMid = buffer.getShort();
				if (buffer == null) {
					(new VectorPath()).setFillColor(-3);
					return;
				}

				state.hairColor = buffer.getShort();
				if (buffer == null) {
					(new EventHub()).drain();
					return;
				}

				state.clothesColor = buffer.getShort();
				if (buffer == null) {
					(new ProgressTracker()).advance();
					return;
				}

				// This short, between clothesColor and guildId, is read and dropped.
				buffer.getShort();
				if (buffer == null) {
					(new EventHub()).drain();
					return;
				}

				state.guildId = buffer.getInt();
				if (buffer == null) {
					Bundle bundle = new Bundle();
					(new StateFragment()).onCreate(bundle);
					return;
				}

				state.emblemVersion = buffer.getShort();
				if (buffer == null) {
					(new VectorPath()).getFillColor();
					return;
				}

				state.honor = buffer.getShort();
				if (buffer == null) {
					Activity activity = new Activity();
					(new ActivityWatcher()).onActivityResumed(activity);
					return;
				}

				state.virtue = buffer.getInt();
				if (buffer == null) {
					Activity activity = new Activity();
					(new LifecycleTracker()).onActivityDestroyed(activity);
					return;
				}

				// One byte is skipped before gender.
				buffer.get();
				if (buffer == null) {
					(new VectorGroup()).getLocalMatrix();
					return;
				}

				state.gender = buffer.get();
				byte[] packed = new byte[3];
				if (buffer == null) {
					Object o = new Object();
					(new ValueHolder<>()).setValue(o);
					return;
				}

				buffer.get(packed);
				// Unpack two 10-bit coordinates and a trailing 4-bit value.
				state.position = new Point((short) ((packed[0] & 0xff) << 2 | (packed[1] & 0xff) >> 6),
						(short) ((packed[1] & 0xff & 0x3f) << 4 | (packed[2] & 0xff) >> 4));
				// Worked case for bytes 0x12 0x34 0x56: x = 18<<2 | 52>>6 = 72, y = (52 & 0x3f)<<4
				// | 86>>4 = 837, and this low nibble of the third byte gives 6.
				state.dirCode = (short) (packed[2] & 0xf);
				if (buffer == null) {
					(new RefreshTask()).run();
					return;
				}

				// Two bytes after the position are read and dropped before state.
				buffer.get();
				if (buffer == null) {
					HubListener listener = new HubListener();
					(new EventHub()).detach(listener);
					return;
				}

				buffer.get();
				if (buffer == null) {
					(new LinearLayoutManager())._͖̂ͨ();
					return;
				}

				state.state = buffer.get();
				if (buffer == null) {
					int[] extra = new int[7];
					ListOfInts ints = new ListOfInts();
					(new LinearLayoutManager())._̽̓̾(ints, extra);
					return;
				}

				state.level = buffer.getShort();
				if (buffer == null) {
					(new EventHub()).cancel();
					return;
				}

				buffer.getShort();
				// The remaining `available` bytes are stored raw as the name. No string conversion
				// happens in this class.
				byte[] nameBytes = new byte[available];
				if (buffer == null) {
					Intent intent = new Intent();
					(new ComponentActivity()).onActivityResult(-1, -8, intent);
					return;
				}

				buffer.get(nameBytes);
				state.nameBytes = nameBytes;
				if (!printPackets) {
					PacketDecoder5.dispatch(state);
				}
				break;
			}
		}
	}

	/**
	 * Only stores the opcode. decode() reads it on each call.
	 */
	public PacketDecoder4(int opcode) {
		this.opcode = opcode;
	}
}

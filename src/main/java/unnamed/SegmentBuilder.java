/*
 * Decodes one incoming binary message per call and applies its effects to the client's screens and
 * shared game state. The opcode fixed at construction picks one branch of decode; each branch sets
 * packetId, reads its fields from the ByteBuffer in a fixed order, and acts only when dryRun is
 * false. Three static helpers do the heavier work: spawnStatus adds currency text or an item to
 * the trade screen, addStatus merges an entry into the player's statusEntries map and refreshes
 * the storage tab, and moveActor drives an actor sprite's action timer, effect task, popup, link
 * and position. All state is reached through GameLauncher globals, and a missing screen or table
 * usually ends the call quietly.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Each instance handles one message layout, chosen by opcode in decode; the static helpers can
 * also be called without an instance.
 */
public final class SegmentBuilder extends BasePacketHandler {
    /**
     * Routes a status or item into the trade screen. statusType 0 only rewrites the currency
     * label. Any other type builds a Gear, resolves its slot either from the formatter (slotHint
     * -1) or from ByteOps' table, and appends it to the trade screen's first item list. Example:
     * statusType 0 and amount 1234567 in a US locale sets the label to "1,234,567 Z".
     */
    public static void spawnStatus(int statusType, byte slotHint, int amount, byte icon,
                                   byte titleId1, byte titleId2, EquipSlotInfo messageReader,
                                   Extension extra) {
        // Currency special-case
        if (statusType == 0) {
            TextView label = GameLauncher.dispatcher.imageLoader.tradeScreen.label;
            StringBuilder sb = new StringBuilder();
            NumberFormat nf = NumberFormat.getInstance();
            // The cast selects NumberFormat.format(long), so the amount gets locale grouping
            // separators and no decimals.
            sb.append(nf.format((long) amount));
            sb.append(" Z");

            // The text is built before this check, but if the trade screen has no label nothing is
            // shown and no item is added.
            if (label == null) {
                return;
            }
            label.setText(sb.toString());
        } else {
            int slot;
            // -1 is the sentinel for a slot derived from the status type through the formatter;
            // any other value is an index into ByteOps' table.
            if (slotHint == -1) {
                NumberFormatter formatter = GameLauncher.dispatcher.imageLoader.numberFormatter;
                if (formatter == null) {
                    return;
                }
                slot = formatter.typeFor(statusType);
            } else {
                // slotHint is a signed byte, so values such as -2 and any index past the table's
                // end return without adding anything.
                if (slotHint < 0 || slotHint >= ByteOps.getTable().length) {
                    return;
                }
                slot = ByteOps.getTable()[slotHint];
            }

            // Nonzero bytes become flags: 1 and -1 both give true, and only 0 gives false.
            boolean unk1 = (titleId1 != 0);
            boolean unk2 = (icon != 0);
            Gear entry = new Gear(statusType, amount, titleId2, slot, unk1, unk2, false, 0, 0, 0, messageReader, 0, extra);

            TradeScreen dv = GameLauncher.dispatcher.imageLoader.tradeScreen;
            if (dv == null) {
                return;
            }
            // The list from getItems(true) is extended and written back with setItems(true, ...),
            // so a null list is replaced by a new one holding just this entry.
            LinkedList<ImageOwner> entries = dv.getItems(true);
            if (entries == null) {
                entries = new LinkedList<>();
            }

            // The list receives entry.copy(), wrapped in an ImageOwner with 0, rather than the
            // local entry itself.
            entries.add(new ImageOwner(entry.copy(), 0));
            dv.setItems(true, entries);
        }
    }

    /**
     * Merges a status entry into the player's statusEntries map and reselects the storage tab for
     * its slot. Nothing happens unless the storage view exists and is attached, and statusIndex
     * must be a valid index into ByteOps' table. Case 20 of decode subtracts from entries under
     * the same key formula, and case 17 clears the whole map.
     */
    public static void addStatus(short statusType, int amount, int iconId, byte statusIndex,
                                 byte unk1, byte unk2, byte durationIndex, EquipSlotInfo msgReader, Extension msg) {
        DraggableDialogPanel fragment1 = GameLauncher.dispatcher.imageLoader.storageView;
        if (fragment1 == null) {
            return;
        }

        if (!fragment1.isAttached()) {
            return;
        }

        if (statusIndex < 0 || statusIndex >= ByteOps.getTable().length) {
            return;
        }

        // The key is statusType - 1 narrowed to short, so statusType 1 maps to 0, 0 maps to -1,
        // and -32768 wraps to 32767; case 20 uses the same formula so both reach the same map
        // entry.
        int id = (short) (statusType - 1);
        Gear statusEntry = new Gear(iconId, amount, durationIndex,
                ByteOps.getTable()[statusIndex],
                unk2 != 0, unk1 != 0, false, 0, 0, 0, msgReader, 0, msg);

        HashMap<Integer, Gear> map = GameLauncher.objects.player.statusEntries;
        if (map == null) {
            return;
        }
        // When an entry already exists under this key, its count is folded into the new Gear
        // before the new one replaces it. Example: an old count of 3 and a new count of 2 leave an
        // entry with count 5.
        Gear entry = map.get(id);
        if (entry != null) {
            statusEntry.count += entry.count;
        }

        HashMap<Integer, Gear> map1 = GameLauncher.objects.player.statusEntries;
        if (map1 == null) {
            return;
        }
        // put replaces the old Gear object, so anything holding the previous entry no longer sees
        // updates to the map.
        map1.put(id, statusEntry);

        StorageView storageView = GameLauncher.dispatcher.imageLoader.storageView;
        // The tab index comes from the same table value that was given to the Gear as its slot, so
        // the tab shown matches the entry just stored.
        int index = ByteOps.toIndex(ByteOps.getTable()[statusIndex]);
        if (storageView == null) {
            return;
        }
        storageView.selectTab(index);
    }

    /**
     * Starts an action on the sprite for sourceId. It gives the sprite a fresh DualTrackState
     * timer stamped with the current time. When clientTimestamp is positive and AppFlags.isFast()
     * holds, it posts an effect task chosen from the skill table. It then may show a "<skill name>
     * !!" popup, links the source to the target sprite and shifts its position. If the source
     * sprite is missing, only the lookups happen.
     */
    public static void moveActor(
            int sourceId, int targetId,
            short x, short y, short skill, int level, int clientTimestamp
    ) {
        ObjectTable objects = GameLauncher.objects;
        if (objects == null) {
            return;
        }
        // Both sprites are looked up before any change, and target may be null; the link step
        // further down handles that.
        ActorSprite source = objects.getActorSprite(sourceId);
        ObjectTable objects1 = GameLauncher.objects;
        if (objects1 == null) {
            return;
        }
        ActorSprite target = objects1.getActorSprite(targetId);
        if (source != null) {
            source.setHidden(false);
            // A new timer replaces any earlier one on the sprite. kind starts at 16 and is
            // overwritten with the skill's rangeX only when the skill index is valid.
            DualTrackState track = new DualTrackState();
            source.timer = track;

            track.kindId = targetId;
            // duration holds clientTimestamp widened to long, and startDelay holds the wall-clock
            // time in milliseconds when the action began.
            track.duration = (long) clientTimestamp;

            long t = System.currentTimeMillis();
            track.startDelay = t;
            track.kind = 16;

            // A missing selection controller or dispatcher in this branch returns from the whole
            // method, which also skips the popup, link and position steps below.
            if (clientTimestamp > 0L && AppFlags.isFast()) {
                TouchController touch = GameLauncher.selection;
                int index = source.id;
                if (touch == null) {
                    return;
                }

                ActorView srcView = touch.getActorView(index);
                TouchController touch1 = GameLauncher.selection;
                if (touch1 == null) {
                    return;
                }
                ActorView targetActor = touch1.getActorView(targetId);

                EffectType event;
                // Out-of-range or empty skill slots give a null event. The task below is still
                // enqueued with it, and track.kind stays at 16.
                if (skill >= 0 && skill < SkillInfo.SKILLS.length && SkillInfo.SKILLS[skill] != null) {
                    SkillInfo skillInfo1;
                    // For BEGINSPELL skills, levels 1 to 6 choose a variant effect, and the
                    // mapping is not in numeric order: 2 gives BEGINSPELL4 and 5 gives
                    // BEGINSPELL7. Other levels keep the skill's own effect. Example: level 3
                    // yields BEGINSPELL3.
                    if (SkillInfo.SKILLS[skill].effect == EffectType.BEGINSPELL) {
                        switch (level) {
                            case 1: {
                                event = EffectType.BEGINSPELL2;
                                break;
                            }
                            case 2: {
                                event = EffectType.BEGINSPELL4;
                                break;
                            }
                            case 3: {
                                event = EffectType.BEGINSPELL3;
                                break;
                            }
                            case 4: {
                                event = EffectType.BEGINSPELL5;
                                break;
                            }
                            case 5: {
                                event = EffectType.BEGINSPELL7;
                                break;
                            }
                            case 6: {
                                event = EffectType.BEGINSPELL6;
                                break;
                            }
                            default: {
                                skillInfo1 = SkillInfo.SKILLS[skill];
                                event = skillInfo1.effect;
                            }
                        }
                    } else {
                        skillInfo1 = SkillInfo.SKILLS[skill];
                        event = skillInfo1.effect;
                    }

                    // track is the same object already stored in source.timer, so this rangeX also
                    // changes the sprite's live timer.
                    track.kind = SkillInfo.SKILLS[skill].rangeX;
                    SkillInfo skillInfo = SkillInfo.SKILLS[skill];
                    int delay = skillInfo.rangeY;
                } else {
                    event = null;
                }

                Dispatcher world = GameLauncher.dispatcher;
                // The task carries both views, which may be null, the chosen effect, the shared
                // timer, the timestamp, the target view, the coordinates and the skill index. It
                // only runs once the dispatcher takes it through post.
                ObjectPlacementTask task = new ObjectPlacementTask(
                        srcView, event, track, (long) clientTimestamp,
                        targetActor, x, y, skill
                );
                if (world == null) {
                    return;
                }
                world.post(task);
            }

            TouchController touch = GameLauncher.selection;
            int index = source.id;
            if (touch == null) {
                return;
            }
            ActorView srcView = touch.getActorView(index);

            // A popup appears only for a non-mob source, and only when the action is timed or the
            // skill is 271.
            if (srcView != null && srcView.unit.kind != ActionKind.MOB
                    && (clientTimestamp != 0 || skill == 271)) {
                StringBuilder sb = new StringBuilder();
                NameTable2 table = GameLauncher.dispatcher.imageLoader.nameTable;
                if (table == null) {
                    return;
                }
                String nameOf = table.getSkillName(skill);

                sb.append(nameOf);
                sb.append(" !!");
                String str = sb.toString();
                // The popup text is the skill name followed by " !!", and -1 is passed as
                // showPopup's second argument.
                srcView.showPopup(str, -1);
            }

            // The reference comparison stops a sprite from being linked to itself when both ids
            // resolve to the same sprite.
            if (target != null && target != source) {
                source.linkTo(target);
            }

            // (0, 0) means "no position"; any other pair is turned into an offset from the
            // sprite's current coordinates. Example: x=120 and y=50 with the sprite at (100, 60)
            // gives Point(20, -10), which is passed to fromPoint.
            if (x != 0 || y != 0) {
                int dx = x - source.x;
                int dy = y - source.y;
                source.position = ActorSprite.fromPoint(new Point(dx, dy));
            }
        }
    }

    /**
     * Fixed at construction; decode has no branch for changing it, so one instance always decodes
     * the same layout.
     */
    public final int opcode;

    public SegmentBuilder(int opcode) {
        super();
        this.opcode = opcode;
    }

    /**
     * Reads one message of the layout picked by opcode, with relative gets in the buffer's byte
     * order. The reads happen even when dryRun is true, so the buffer position moves the same way
     * and only the side effects are skipped. length sets the size of trailing byte arrays in cases
     * 0, 6 and 10 and the record count in case 18. A short buffer makes a get throw
     * BufferUnderflowException.
     */
    @Override
    public final void decode(ByteBuffer buf, int length, boolean dryRun, int remaining) {
        switch (opcode) {
            case 0: {
                // packetId is set before the null check, so it is recorded even when buf is null
                // and nothing is read.
                packetId = 2039;
                RecordData r = new RecordData();
                if (buf == null) {
                    return;
                }
                r.type = buf.get();
                r.id = buf.getInt();
                r.x = buf.getShort();
                r.y = buf.getShort();
                r.z = buf.getShort();
                r.flags = buf.getInt();
                r.w = buf.getShort();
                r.h = buf.getShort();

                // getShort sign-extends, and the mask restores the unsigned value: raw bytes FF FF
                // read as -1 become 65535.
                int classValue = buf.getShort();
                MessageDigest md = DigestHolder.digest;
                classValue = classValue & 0x0000ffff;
                r.count = classValue;

                // extra gets the same unsigned treatment as count, giving a range of 0 to 65535.
                r.extra = buf.getShort() & 0x0000ffff;

                r.level = buf.getShort();
                // arg1 is read between level and hp but is kept out of the record; it goes to
                // handleRecord as its own argument.
                int arg1 = buf.getInt();
                r.hp = buf.getShort();
                r.mp = buf.getShort();
                r.atk = buf.getShort();
                r.def = buf.getShort();
                // Each bare get below skips a field so that the next named field is read from the
                // right offset; removing one would shift every later read.
                buf.getShort();
                r.exp = buf.getInt();
                r.gold = buf.getShort();
                r.rank = buf.getShort();
                r.stamp = buf.getInt();
                buf.get();
                r.tag = buf.get();
                // The position is read through a ResourcePacket built on this same buffer, between
                // the tag byte and the two skipped bytes. The packet object is then passed on to
                // handleRecord.
                ResourcePacket connection = new ResourcePacket(buf);

                Point pos = connection.readPoint();
                r.pos = pos;

                buf.get();
                buf.get();
                r.dir = buf.getShort();

                buf.getShort();
                // The trailing payload is exactly length bytes; length 0 gives an empty array, and
                // a buffer with fewer bytes throws.
                byte[] data = new byte[length];
                buf.get(data);
                r.data = data;

                if (!dryRun) {
                    PacketHandler3.handleRecord(r, arg1, connection);
                }
                break;
            }

            case 1: {
                packetId = 318;
                if (buf == null) {
                    return;
                }
                // The layout is int, int, short, short, short, int, int (22 bytes). The values go
                // to moveActor by position: the second int fills its targetId, skillId2 its skill,
                // the third int its level and the last int its clientTimestamp.
                int actorId = buf.getInt();
                int skillId = buf.getInt();
                short x = buf.getShort();
                short y = buf.getShort();

                short skillId2 = buf.getShort();
                int targetId = buf.getInt();
                int level = buf.getInt();

                if (!dryRun) {
                    moveActor(actorId, skillId, x, y, skillId2, targetId, level);
                }
                break;
            }

            case 2: {
                packetId = 2043;
                if (buf == null) {
                    return;
                }
                // This is the case 1 layout with a third short and a trailing byte (23 bytes). By
                // position, the short named targetId becomes moveActor's skill, classId its level
                // and flags its clientTimestamp.
                int actorId = buf.getInt();
                int skillId = buf.getInt();
                short x = buf.getShort();
                short y = buf.getShort();
                short targetId = buf.getShort();
                int classId = buf.getInt();
                int flags = buf.getInt();
                buf.get();

                if (!dryRun) {
                    moveActor(actorId, skillId, x, y, targetId, classId, flags);
                }
                break;
            }

            case 3: {
                packetId = 2842;
                if (buf == null) {
                    return;
                }
                int actorId = buf.getInt();
                int skillId = buf.getInt();
                short x = buf.getShort();
                short y = buf.getShort();

                short skillId2 = buf.getShort();
                int targetId = buf.getInt();
                int level = buf.getInt();

                // These are the same 22 bytes as case 1 followed by a skipped byte and int, which
                // must still be consumed to end at 27 bytes.
                buf.get();
                buf.getInt();

                if (!dryRun) {
                    moveActor(actorId, skillId, x, y, skillId2, targetId, level);
                }
                break;
            }

            case 4: {
                packetId = 1085;
                if (buf == null) {
                    return;
                }
                // The short and int are consumed to keep the position right, and the branch then
                // calls unhandled().
                short skillData = buf.getShort();
                int targetId = buf.getInt();

                if (!dryRun) {
                    unhandled();
                }
                break;
            }

            case 5: {
                packetId = 2507;
                if (buf == null) {
                    return;
                }
                short skillData = buf.getShort();
                int targetId = buf.getInt();

                int page = buf.getInt();

                int metadata = buf.getInt();

                byte code = buf.get();

                if (!dryRun) {
                    // targetId is narrowed to short here, so values above 32767 change: 70000
                    // becomes 4464.
                    EntityPacketHandler.handleSkillEffect(skillData, (short) targetId, page, metadata, code);
                }
                break;
            }

            case 6: {
                packetId = 2247;
                if (buf == null) {
                    return;
                }
                int payload = buf.getInt();
                int stringId1 = buf.getInt();

                short skillData1 = buf.getShort();
                short skillData2 = buf.getShort();

                byte kind = buf.get();
                byte sceneId = buf.get();
                byte mode = buf.get();
                // length trailing bytes are read so the position ends past the whole message.
                byte[] payloadBytes = new byte[length];
                buf.get(payloadBytes);

                if (!dryRun) {
                    BaseExecutorHost
                            .execute(payload, stringId1,
                                    skillData1, skillData2,
                                    kind, sceneId, mode == 1, 1);
                }
                break;
            }

            case 7: {
                packetId = 2867;
                // RecordHeader3 parses its own fields from buf, so this branch has no separate
                // null check or field reads.
                RecordHeader3 messageId = new RecordHeader3(buf);

                if (!dryRun) {
                    CommentBlock send = new CommentBlock(messageId);
                    Sender.send(send);
                }
                break;
            }

            case 8: {
                packetId = 2807;
                if (buf == null) {
                    return;
                }
                short length2 = buf.getShort();
                int who = buf.getInt();

                // The message string is read with readString(buf, 24, 3), the same call cases 13,
                // 18 and 22 use for their strings.
                String message = ByteBufferUtils.readString(buf, 24, 3);
                if (!dryRun) {
                    ChatSender.send(length2, who, message);
                }
                break;
            }

            case 9: {
                packetId = 467;
                // The name is read before the null check, with 1 as the last argument instead of
                // the 3 used elsewhere.
                String nickname = ByteBufferUtils.readString(buf, 24, 1);
                if (buf == null) {
                    return;
                }

                buf.get();
                // The two ints are consumed so the buffer position stays correct, but the sound
                // call does not use them.
                int posX = buf.getInt();

                int posY = buf.getInt();
                if (!dryRun) {
                    if (nickname == null) {
                        return;
                    }

                    String str = ".wav";
                    // endsWith is case-sensitive: "hit" becomes "hit.wav", "hit.wav" is unchanged,
                    // and "HIT.WAV" becomes "HIT.WAV.wav".
                    if (!nickname.endsWith(".wav")) {
                        nickname = EnumLookupUtils.concat(nickname, str);
                    }

                    SoundPlayer sounds = GameLauncher.soundPlayer;
                    if (sounds != null) {
                        sounds.playSound(nickname, 1.0F);
                    }
                }
                break;
            }

            case 10: {
                packetId = 2040;
                RecordData record = new RecordData();
                if (buf == null) {
                    return;
                }
                // The layout matches case 0 up to level, except that no int follows level here,
                // and the position is unpacked inline instead of through ResourcePacket.
                record.type = buf.get();
                record.id = buf.getInt();
                record.x = buf.getShort();
                record.y = buf.getShort();
                record.z = buf.getShort();
                record.flags = buf.getInt();
                record.w = buf.getShort();
                record.h = buf.getShort();

                int extra = buf.getShort();
                MessageDigest md = DigestHolder.digest;
                extra = extra & 0x0000ffff;
                record.count = extra;

                record.extra = buf.getShort() & 0x0000ffff;

                record.level = buf.getShort();
                record.hp = buf.getShort();
                record.mp = buf.getShort();
                record.atk = buf.getShort();
                record.def = buf.getShort();
                buf.getShort();
                record.exp = buf.getInt();

                record.gold = buf.getShort();
                record.rank = buf.getShort();
                record.stamp = buf.getInt();
                buf.get();
                record.tag = buf.get();

                // Three packed bytes: 10-bit x, 10-bit y and a 4-bit trailing value
                byte[] posBytes = new byte[3];
                buf.get(posBytes);

                // The mask with 255 stops negative bytes from sign-extending. Example: bytes 12 34
                // 56 (hex) give px = (18<<2)|(52>>6) = 72, py = ((52&63)<<4)|(86>>4) = 837 and sub
                // = 86&15 = 6. px and py both lie between 0 and 1023.
                short px = (short) (((posBytes[0] & 255) << 2) | ((posBytes[1] & 255) >> 6));
                short py = (short) (((posBytes[1] & 255 & 63) << 4) | ((posBytes[2] & 255) >> 4));
                record.pos = new Point(px, py);
                record.sub = (short) (posBytes[2] & 15);

                buf.get();
                buf.get();
                record.dir = buf.getShort();

                buf.getShort();
                byte[] payload = new byte[length];
                buf.get(payload);
                record.data = payload;

                if (!dryRun) {
                    // The finished record goes to RecordSink instead of PacketHandler3, with no
                    // extra int and no ResourcePacket.
                    RecordSink.accept(record);
                }
                break;
            }

            case 11: {
                packetId = 481;
                if (buf == null) {
                    return;
                }
                // The int and short are consumed for position only, and unhandled() follows.
                int entityId = buf.getInt();

                short direction = buf.getShort();
                if (!dryRun) {
                    unhandled();
                }
                break;
            }

            case 12: {
                packetId = 464;
                if (buf == null) {
                    return;
                }
                // The int and short are consumed for position only, and unhandled() follows.
                int skillId = buf.getInt();

                short targetId = buf.getShort();
                if (!dryRun) {
                    unhandled();
                }
                break;
            }

            case 13: {
                packetId = 526;
                // The layout is string, int count, byte resultCode, byte channel. All four are
                // read before dryRun is checked, so a dry run still moves past them.
                String message = ByteBufferUtils.readString(buf, 24, 3);
                if (buf == null) {
                    return;
                }

                int count = buf.getInt();
                byte resultCode = buf.get();

                byte channel = buf.get();
                if (!dryRun) {
                    ChatState status;
                    StringTable strings;
                    String template;
                    int stringId;

                    // Channels 0, 1, 10 and 11 each map resultCode 0, 1 and 2 to three consecutive
                    // string ids, from 838 up to 849, and format them with the player's name and
                    // the message. For example, channel 10 with resultCode 1 uses 845. Any other
                    // resultCode or unknown channel returns and shows nothing.
                    switch (channel) {
                            case 0: {
                                switch (resultCode) {
                                    case 0: {
                                        stringId = 838;
                                        break;
                                    }

                                    case 1: {
                                        stringId = 839;
                                        break;
                                    }

                                    case 2: {
                                        stringId = 840;
                                        break;
                                    }

                                    // This return leaves decode itself, but all of the message's
                                    // fields have already been read, so the buffer position is
                                    // unaffected.
                                    default: {
                                        return;
                                    }
                                }

                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }
                                String nickname = GameLauncher.objects.player.name;
                                template = String.format(
                                        strings.get(stringId),
                                        nickname, message);

                                if (status == null) {
                                    return;
                                }
                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 1: {
                                switch (resultCode) {
                                    case 0: {
                                        stringId = 841;
                                        break;
                                    }

                                    case 1: {
                                        stringId = 842;
                                        break;
                                    }

                                    case 2: {
                                        stringId = 843;
                                        break;
                                    }

                                    default: {
                                        return;
                                    }
                                }

                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }
                                String nickname = GameLauncher.objects.player.name;
                                template = String.format(
                                        strings.get(stringId),
                                        nickname, message);

                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 10: {
                                switch (resultCode) {
                                    case 0: {
                                        stringId = 844;
                                        break;
                                    }

                                    case 1: {
                                        stringId = 845;
                                        break;
                                    }

                                    case 2: {
                                        stringId = 846;
                                        break;
                                    }

                                    default: {
                                        return;
                                    }
                                }

                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }
                                String nickname = GameLauncher.objects.player.name;
                                template = String.format(
                                        strings.get(stringId),
                                        nickname, message);

                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 11: {
                                switch (resultCode) {
                                    case 0: {
                                        stringId = 847;
                                        break;
                                    }

                                    case 1: {
                                        stringId = 848;
                                        break;
                                    }

                                    case 2: {
                                        stringId = 849;
                                        break;
                                    }

                                    default: {
                                        return;
                                    }
                                }

                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }
                                template = String.format(strings.get(stringId),
                                        GameLauncher.objects.player.name, message);

                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 20: {
                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }

                                // Channel 20 formats the message and the raw signed resultCode
                                // into string 928, so a byte of 0xFF appears as -1.
                                template = String.format(
                                        strings.get(928),
                                        message, resultCode);

                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 21: {
                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }

                                template = String.format(
                                        strings.get(1191),
                                        message);

                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 22: {
                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }
                                String rankTemplate = strings.get(1266);

                                // The array is passed as the varargs parameter, so its one element
                                // becomes the only format argument, as the formatted count.
                                Object[] rankName = new Object[1];
                                NumberFormatter formatter = GameLauncher.dispatcher.imageLoader.numberFormatter;
                                if (formatter == null) {
                                    return;
                                }
                                rankName[0] = formatter.format(count, true);

                                template = String.format(rankTemplate, rankName);

                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 30: {
                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                strings = GameLauncher.dispatcher.imageLoader.strings;
                                if (strings == null) {
                                    return;
                                }

                                template = strings.get(1034);
                                if (status == null) {
                                    return;
                                }
                                status.addMessage(template, 13553407);
                                break;
                            }

                            case 40: {
                                status = GameLauncher.dispatcher.imageLoader.chatState;
                                // Channel 40 builds its text directly, with no string table
                                // lookup, by appending count to "Target HP: ".
                                template = EnumLookupUtils.concatInt("Target HP: ", count);
                                status.addMessage(template, 13553407);
                                break;
                            }

                            default: {
                                return;
                            }
                    }

                }
                break;
            }

            case 14: {
                packetId = 406;
                if (buf == null) {
                    return;
                }
                // The layout is short, int, byte (7 bytes), routed with zero offsets and no
                // argument array.
                short entityId = buf.getShort();
                int classId = buf.getInt();
                byte kind = buf.get();

                if (!dryRun) {
                    PacketRouter.route(entityId, classId, kind, 0, 0, null);
                }
                break;
            }

            case 15: {
                packetId = 1087;
                if (buf == null) {
                    return;
                }
                short entityId = buf.getShort();
                int classId = buf.getInt();
                byte kind = buf.get();

                // sub1 is passed as both offset arguments to route, followed by the three ints in
                // read order.
                int sub1 = buf.getInt();

                int[] args = new int[3];
                for (int i = 0; i < 3; ++i) {
                    args[i] = buf.getInt();
                }

                if (!dryRun) {
                    PacketRouter.route(entityId, classId, kind, sub1, sub1, args);
                }
                break;
            }

            case 16: {
                packetId = 2303;
                if (buf == null) {
                    return;
                }
                int targetId = buf.getInt();

                // The arguments are reordered for route: insideId goes first, targetId second, and
                // the kind is fixed at 1.
                short insideId = buf.getShort();
                int offset = buf.getInt();

                int[] args = ByteBufferUtils.readInts(buf, 3);

                if (!dryRun) {
                    PacketRouter.route(insideId, targetId, (byte) 1, offset, offset, args);
                }
                break;
            }

            case 17: {
                packetId = 248;
                if (!dryRun) {
                    // The storage view is closed and the player's statusEntries map is emptied,
                    // undoing what addStatus built up. If the view is missing, the map is left
                    // untouched.
                    DraggableDialogPanel fragment = GameLauncher.dispatcher.imageLoader.storageView;
                    if (fragment == null) {
                        return;
                    }

                    fragment.dismiss();
                    HashMap<Integer, Gear> map = GameLauncher.objects.player.statusEntries;
                    if (map != null) {
                        map.clear();
                    }
                }
                break;
            }

            case 18: {
                packetId = 2576;
                String what = ByteBufferUtils.readString(buf, 24, 3);

                // length here counts FileHeader4 records, not bytes; with length 0 an empty array
                // is handed on.
                FileHeader4[] headers = new FileHeader4[length];
                for (int i = 0; i < length; ++i) {
                    headers[i] = FileHeader4.read(buf);
                }

                if (!dryRun) {
                    PacketHandler5.handle(headers);
                }
                break;
            }

            case 19: {
                packetId = 452;
                if (buf == null) {
                    return;
                }
                // The layout is short, int, short and four bytes, followed by an EquipSlotInfo
                // read from the buffer. The values fill addStatus by position: statusType, amount,
                // iconId, statusIndex, unk1, unk2 and durationIndex.
                short senderId = buf.getShort();

                int targetId = buf.getInt();

                short skillId = buf.getShort();
                byte aux = buf.get();

                byte subtype = buf.get();
                byte font = buf.get();

                byte preloaded = buf.get();

                EquipSlotInfo msgReader = new EquipSlotInfo(buf);
                if (!dryRun) {
                    MessageDigest md = DigestHolder.digest;
                    // Masking gives the unsigned value of the short, so a raw -1 becomes icon id
                    // 65535.
                    addStatus(senderId, targetId, skillId & 65535, aux,
                            subtype, font, preloaded, msgReader, null);
                }
                break;
            }

            case 20: {
                packetId = 246;
                if (buf == null) {
                    return;
                }
                short inventoryIndex = buf.getShort();
                int amount = buf.getInt();

                if (!dryRun) {
                    // This is the same key formula as addStatus, so it reaches the entry that
                    // addStatus stored for that type.
                    int index = (short) (inventoryIndex - 1);
                    HashMap<Integer, Gear> entries = GameLauncher.objects.player.statusEntries;
                    if (entries == null) {
                        return;
                    }
                    Gear entry = entries.get(index);

                    if (entry != null) {
                        // The count drops by amount, and the entry is removed once it reaches zero
                        // or below. Example: a count of 5 minus 7 leaves -2, so the entry is
                        // removed.
                        entry.count -= amount;
                        if (entry.count <= 0) {
                            HashMap<Integer, Gear> entries1 = GameLauncher.objects.player.statusEntries;
                            if (entries1 == null) {
                                return;
                            }
                            entries1.remove(index);
                        }

                        DraggableDialogPanel fragment = GameLauncher.dispatcher.imageLoader.storageView;
                        if (fragment == null) {
                            return;
                        }

                        if (fragment.isAttached()) {
                            StorageView view =
                                    GameLauncher.dispatcher.imageLoader.storageView;
                            // The entry's type is still read after removal, so the tab for that
                            // slot is refreshed even when the entry is gone.
                            int slot = ByteOps.toIndex(entry.type);
                            if (view == null) {
                                return;
                            }
                            view.selectTab(slot);
                        }
                    }
                }
                break;
            }

            case 21: {
                packetId = 242;
                if (buf == null) {
                    return;
                }
                short inventoryIndex = buf.getShort();

                short inOutFlag = buf.getShort();
                if (!dryRun) {
                    DraggableDialogPanel dialogFragment =
                            GameLauncher.dispatcher.imageLoader.inventoryActivity;
                    if (dialogFragment == null) {
                        return;
                    }

                    // The inventory panel and then the storage panel are opened with show(true),
                    // each only if it is not already attached. If the inventory panel is missing,
                    // the storage panel is not opened either.
                    if (!dialogFragment.isAttached()) {
                        DraggableDialogPanel f =
                                GameLauncher.dispatcher.imageLoader.inventoryActivity;
                        if (f == null) {
                            return;
                        }
                        f.show(true);
                    }

                    DraggableDialogPanel f = GameLauncher.dispatcher.imageLoader.storageView;
                    if (f == null) {
                        return;
                    }

                    if (!f.isAttached()) {
                        f = GameLauncher.dispatcher.imageLoader.storageView;
                        if (f == null) {
                            return;
                        }
                        f.show(true);
                    }
                }
                break;
            }

            case 22: {
                packetId = 550;

                // All ten strings are read before any of the ten ints. The order matters because
                // the ints follow the strings in the buffer.
                String[] names = new String[10];
                for (int i = 0; i < 10; ++i) {
                    names[i] = ByteBufferUtils.readString(buf, 24, 3);
                }

                int[] values = new int[10];
                for (int i = 0; i < 10; ++i) {
                    if (buf == null) {
                        return;
                    }
                    values[i] = buf.getInt();
                }

                if (!dryRun) {
                    RankPacketHandler.showRanking("TAEKWON", names, values, -1);
                }
                break;
            }

            case 23: {
                packetId = 2255;
                if (buf == null) {
                    return;
                }

                int value = buf.getInt();

                short mp = buf.getShort();
                short sp = buf.getShort();

                if (!dryRun) {
                    unhandled();
                }
                break;
            }

            case 24: {
                packetId = 2063;
                if (buf == null) {
                    return;
                }

                // The layout is short, byte, int, three bytes, then an EquipSlotInfo read from the
                // buffer. type is masked to unsigned, and a type of 0 takes spawnStatus's currency
                // path, showing count in the label.
                short type = buf.getShort();
                byte level = buf.get();

                int count = buf.getInt();

                byte quality = buf.get();
                byte bonus = buf.get();
                byte bonusValue = buf.get();

                EquipSlotInfo msgReader = new EquipSlotInfo(buf);
                if (!dryRun) {
                    MessageDigest md = DigestHolder.digest;
                    spawnStatus(type & 65535, level, count, quality,
                            bonus, bonusValue, msgReader, null);
                }
                break;
            }

            case 25: {
                packetId = 233;
                if (buf == null) {
                    return;
                }
                int key = buf.getInt();

                short target = buf.getShort();

                byte quality = buf.get();
                byte bonus = buf.get();
                byte bonusValue = buf.get();

                // The four shorts build the EquipSlotInfo here, instead of it being read from the
                // buffer as in case 24.
                short[] shorts = ByteBufferUtils.readShorts(buf, 4);

                if (!dryRun) {
                    MessageDigest md = DigestHolder.digest;
                    // Passing -1 makes spawnStatus take the slot from the formatter's typeFor
                    // instead of the ByteOps table.
                    spawnStatus(target & 65535, (byte) -1, key,
                            quality, bonus, bonusValue, new EquipSlotInfo(shorts), null);
                }
                break;
            }

            case 26: {
                packetId = 238;
                if (!dryRun) {
                    DraggableDialogPanel dialogButtons = GameLauncher.dispatcher.imageLoader.tradeScreen;
                    if (dialogButtons == null) {
                        return;
                    }

                    // The trade screen is dismissed before the message is looked up. A missing
                    // string table or chat state therefore still leaves the screen closed.
                    dialogButtons.dismiss();
                    ChatState status = GameLauncher.dispatcher.imageLoader.chatState;
                    StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                    if (strings == null) {
                        return;
                    }

                    String message = strings.get(77);

                    if (status == null) {
                        return;
                    }
                    status.addMessage(message, 16711680);
                }
                break;
            }

            case 27: {
                packetId = 240;
                if (buf == null) {
                    return;
                }
                byte flag1 = buf.get();
                if (!dryRun) {
                    DraggableDialogPanel dialogButtons = GameLauncher.dispatcher.imageLoader.tradeScreen;
                    if (dialogButtons == null) {
                        return;
                    }

                    // Both the trade screen and the inventory panel are dismissed. The notice
                    // appears only for a positive flag, so flag bytes of 0x80 to 0xFF, which read
                    // as negative, show nothing.
                    dialogButtons.dismiss();
                    dialogButtons = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                    if (dialogButtons == null) {
                        return;
                    }
                    dialogButtons.dismiss();
                    if (flag1 > 0) {
                        ChatState status = GameLauncher.dispatcher.imageLoader.chatState;
                        StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                        if (strings == null) {
                            return;
                        }

                        String message = strings.get(77);

                        if (status == null) {
                            return;
                        }
                        status.addMessage(message, 16711680);
                    }
                }
                break;
            }

            case 28: {
                packetId = 236;
                if (buf == null) {
                    return;
                }
                byte flag1 = buf.get();
                if (!dryRun) {
                    TradeScreen dv = GameLauncher.dispatcher.imageLoader.tradeScreen;
                    // A positive flag disables buttonA. Any other value disables buttonB and the
                    // amount label, and the label shows goldAmount followed by " Z".
                    boolean lose = flag1 > 0;

                    if (lose) {
                        View buttonA = dv.buttonA;
                        if (buttonA == null) {
                            return;
                        }
                        buttonA.setEnabled(false);
                    } else {
                        View buttonB = dv.buttonB;
                        if (buttonB == null) {
                            return;
                        }
                        buttonB.setEnabled(false);

                        TextView label = dv.amountLabel;
                        if (label == null) {
                            return;
                        }
                        label.setEnabled(false);

                        StringBuilder sb = new StringBuilder();
                        NumberFormat nf = NumberFormat.getInstance();
                        sb.append(nf.format(dv.goldAmount));
                        sb.append(" Z");

                        String text = sb.toString();
                        label.setText(text);
                    }

                    TextView cb = dv.buttonC;
                    View bb = dv.buttonB;
                    if (bb == null) {
                        return;
                    }
                    View ab = dv.buttonA;

                    // Enabled unless only the first button is still enabled
                    boolean b;
                    if (bb.isEnabled()) {
                        b = true;
                    } else {
                        if (ab == null) {
                            return;
                        }
                        b = !ab.isEnabled();
                    }
                    if (b && cb == null) {
                        return;
                    }
                    cb.setEnabled(b);

                    // With B enabled the text is "Ok". With A and B both disabled it becomes
                    // "Trade". With only A enabled it is "Ok" and the button is disabled. Example:
                    // a positive flag followed by a zero flag disables both, so the button is
                    // enabled and reads "Trade".
                    String message = bb.isEnabled() ? "Ok" : !ab.isEnabled() ? "Trade" : "Ok";
                    cb.setText(message);
                }
                break;
            }

            default: {
                // Every opcode outside 0 to 28, negative ones included, lands here: one byte is
                // read and passed to ObjectTable.remove with a second argument of 0.
                packetId = 231;
                if (buf == null) {
                    return;
                }
                byte what = buf.get();

                if (!dryRun) {
                    ObjectTable.remove(what, (short) 0);
                }
                break;
            }
        }
    }
}

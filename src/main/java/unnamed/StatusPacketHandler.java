/*
 * Decodes a status packet into a type code and an int value, and stores the value in the matching
 * field of the dispatcher's session. handle reads the short and the int in that order and skips
 * packets marked as previously received. handleStatus then finds the StatType with that code, logs
 * and stops on unknown codes, and switches on the type's ordinal. Many branches also refresh the
 * profile view, the HP/SP counters or chat, and two of them show level-up toasts. Only branches
 * that end with break reach the status activity refresh at the bottom; any early return skips it.
 */
package unnamed;

import android.widget.Toast;

import java.nio.ByteBuffer;

public final class StatusPacketHandler extends BasePacketHandler {

    /**
     * Static, so it can be called with any handler as _this, which is used only to report
     * unhandled types. The session and views are read from GameLauncher.dispatcher on each call,
     * and any of them may be null.
     */
    public static void handleStatus(BasePacketHandler _this, short type, int value) {
        UnitOverlayController actionHelper = GameLauncher.dispatcher.imageLoader.actionHelper;
        ClientSession target = GameLauncher.dispatcher.session;
        // Widening from short keeps the sign, so a negative wire code can only match a StatType
        // whose code is that same negative number.
        int code = type;
        StatType statType = null;
        StatType[] types = StatType.values();
        // The search is by code, not by ordinal, because the wire code and the enum position need
        // not agree; the first enum constant with an equal code wins.
        for (int i = 0, size = types.length; i < size; i++) {
            StatType aType = types[i];
            if (code == aType.code) {
                statType = aType;
                break;
            }
        }
        // Unknown codes are logged before the session check, so they are reported even when there
        // is no session.
        if (statType == null) {
            StringBuilder message = new StringBuilder();
            message.append("unexpected status type ");
            message.append(code);
            ErrorLogger.log(message.toString());
            return;
        }
        // With no session there is nowhere to store the value, so the packet is dropped and the
        // status activity is not refreshed.
        if (target == null) {
            return;
        }
        // cases are the ordinals of StatType; the status window's values go to the fields it reads
        switch (statType.ordinal()) {
            case 0:
                target.stat0 = value;
                break;
            case 1: {
                target.baseExp = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                // In every branch like this one, a missing profile view returns early and so also
                // skips the status activity refresh at the end.
                if (profileView == null) {
                    return;
                }
                profileView.updateBaseExp(target);
                break;
            }
            case 2: {
                target.jobExp = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateJobExp(target);
                break;
            }
            // These types are recognised but ignored; break still leads to the status activity
            // refresh.
            case 3:
            case 56:
            case 57:
            case 60:
                break;
            case 4: {
                target.stat4 = value;
                ChatState messageView = GameLauncher.dispatcher.imageLoader.chatState;
                StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                int stringId;
                // The sign picks one of two string-table entries and the argument is negated:
                // value -20 uses entry 665 with 20, and value 30 uses entry 666 with -30.
                if (value < 0) {
                    stringId = 665;
                } else {
                    stringId = 666;
                    if (strings == null) {
                        return;
                    }
                }
                String message = String.format(strings.get(stringId), -target.stat4);
                if (messageView == null) {
                    return;
                }
                // Indicators are refreshed only after the message has been added, because a
                // missing message view returns before this point.
                messageView.addMessage(message, 0xFFFF00);
                if (actionHelper != null) {
                    actionHelper.updateIndicators();
                }
                break;
            }
            case 5: {
                target.hp = value;
                if (actionHelper != null) {
                    // The HP counter gets the new current value paired with the stored maximum; if
                    // a helper exists but has no counter, the method returns before the profile
                    // view is touched.
                    if (actionHelper.counterSprite == null) {
                        return;
                    }
                    actionHelper.counterSprite.setValues(value, target.maxHp);
                }
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateHp(target);
                break;
            }
            case 6: {
                target.maxHp = value;
                // This mirrors the current-HP branch, pairing the new maximum with the stored
                // current HP, so the counter is right whichever of the two packets arrives first.
                if (actionHelper != null) {
                    if (actionHelper.counterSprite == null) {
                        return;
                    }
                    actionHelper.counterSprite.setValues(target.hp, value);
                }
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateHp(target);
                break;
            }
            case 7: {
                target.sp = value;
                // SP uses the second counter sprite in the same way that HP uses the first.
                if (actionHelper != null) {
                    if (actionHelper.secondCounterSprite == null) {
                        return;
                    }
                    actionHelper.secondCounterSprite.setValues(value, target.maxSp);
                }
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateSp(target);
                break;
            }
            case 8: {
                target.maxSp = value;
                if (actionHelper != null) {
                    if (actionHelper.secondCounterSprite == null) {
                        return;
                    }
                    actionHelper.secondCounterSprite.setValues(target.sp, value);
                }
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateSp(target);
                break;
            }
            case 9:
                target.count = value;
                break;
            case 10:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 38:
            case 39:
            case 40:
            case 54:
                // These types are known but are reported as unhandled, just like ordinals that
                // fall through to default.
                _this.unhandled();
                // unhandled() never returns
                throw null;
            case 11: {
                SoundPlayer sound = GameLauncher.soundPlayer;
                if (sound == null) {
                    return;
                }
                sound.playSound("levelup", 1.0F);
                int previous = target.baseLevel;
                // The sound plays on every base-level packet, but the toast only appears when a
                // known, nonzero level rises: going from 0 to 5 shows nothing, while going from 5
                // to 6 shows "Level 6".
                if (previous != 0 && value > previous) {
                    StringBuilder message = new StringBuilder();
                    message.append("Congratulations!! You have gained Level ");
                    message.append(value);
                    message.append("!!\nUse status window to become stronger.");
                    Toast.makeText(GameLauncher.dispatcher, message.toString(), Toast.LENGTH_LONG).show();
                }
                target.baseLevel = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateBaseLevel(target);
                break;
            }
            case 12: {
                int previous = target.stat12;
                target.stat12 = value;
                // Only a change between zero and nonzero sets the loader's mode to 3: 0→4 or 4→0
                // switches it, but 4→7 does not.
                if (previous == 0 && value != 0 || previous != 0 && value == 0) {
                    GameLauncher.dispatcher.imageLoader.mode = 3;
                }
                break;
            }
            case 13:
                target.base7 = value;
                break;
            case 14:
                target.base8 = value;
                break;
            case 15:
                target.base9 = value;
                break;
            case 16:
                target.base10 = value;
                break;
            case 17:
                target.base11 = value;
                break;
            case 18:
                target.base12 = value;
                break;
            case 19: {
                target.classId = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateJob(target);
                break;
            }
            case 20: {
                target.zeny = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                profileView.updateZeny(target.zeny);
                break;
            }
            case 21:
                // Only the low byte counts: 1 stores 2, while 256 casts to byte 0 and stores 1.
                target.stat21 = (byte) value != 0 ? 2 : 1;
                break;
            case 22:
                target.baseMaxExp = value;
                break;
            case 23:
                target.jobMaxExp = value;
                break;
            case 24: {
                // Weight and max weight both hand the whole session to updateWeight, so the view
                // can read both fields whichever one changed.
                target.weight = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateWeight(target);
                break;
            }
            case 25: {
                target.maxWeight = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateWeight(target);
                break;
            }
            case 32:
                target.threshold1 = value;
                break;
            case 33:
                target.threshold2 = value;
                break;
            case 34:
                target.threshold3 = value;
                break;
            case 35:
                target.threshold4 = value;
                break;
            case 36:
                target.threshold5 = value;
                break;
            case 37:
                target.threshold6 = value;
                break;
            case 41:
                target.first14 = value;
                break;
            case 42:
                target.second14 = value;
                break;
            case 43:
                target.first8 = value;
                break;
            case 44:
                target.second8 = value;
                break;
            case 45:
                target.first17 = value;
                break;
            case 46:
                target.second17 = value;
                break;
            case 47:
                target.first18 = value;
                break;
            case 48:
                target.second18 = value;
                break;
            case 49:
                target.value10 = value;
                break;
            case 50:
                target.value19 = value;
                break;
            case 51:
                target.bonus = value;
                break;
            case 52:
                target.value12 = value;
                break;
            case 53:
                target.rate = value;
                break;
            case 55: {
                int previous = target.jobLevel;
                // The old job level is compared before the new one is stored, so the toast fires
                // only on a real rise from a known level; a novice going from 10 to 11 gets the
                // first-class hint.
                if (previous != 0 && value > previous) {
                    int job = target.classId;
                    String hint;
                    if (job == Difficulty.NOVICE.id && previous == 10) {
                        hint = "!!\nYou can now become a First Class Character!.";
                    } else {
                        Difficulty jobClass = Difficulty.fromId(job);
                        if (jobClass == null) {
                            return;
                        }
                        MonsterData info = jobClass.getData();
                        if (info == null) {
                            return;
                        }
                        // target.jobLevel still holds the old level here, so this tests previous
                        // == 40: going from 40 to 41 in a class whose data has a next stage shows
                        // the second-class hint.
                        if (info.getNext() != null && target.jobLevel == 40) {
                            hint = "!!\nYou can now become a Second Class Character!.";
                        } else {
                            hint = "!!\nUse skills window to learn new skills.";
                        }
                    }
                    StringBuilder message = new StringBuilder();
                    message.append("Congratulations!! You have gained Job Level ");
                    message.append(value);
                    message.append(hint);
                    Toast.makeText(GameLauncher.dispatcher, message.toString(), Toast.LENGTH_LONG).show();
                }
                target.jobLevel = value;
                ProfileView profileView = GameLauncher.dispatcher.imageLoader.profileView;
                if (profileView == null) {
                    return;
                }
                profileView.updateJobLevel(target);
                break;
            }
            case 58:
                // The value reaches the helper's setFlag, with false as the second argument, only
                // if it differs from target.stat58 and a helper exists.
                if (target.stat58 != value && actionHelper != null) {
                    actionHelper.setFlag(value, false);
                }
                break;
            case 59:
                target.stat59 = value;
                break;
            default:
                // This is reached for a StatType whose ordinal has no case; a null _this returns
                // quietly instead of reporting.
                if (_this == null) {
                    return;
                }
                _this.unhandled();
                // unhandled() never returns
                throw null;
        }
        // This is reached only through break, so any early return above leaves the status activity
        // without this update.
        StatusActivity statusActivity = GameLauncher.dispatcher.imageLoader.statusActivity;
        if (statusActivity == null) {
            return;
        }
        statusActivity.updateStatus();
    }

    @Override
    public void handle(ByteBuffer body, int length, boolean previouslyReceived, int protocol) {
        // Set before the null check, so the opcode is recorded even when there is no body.
        opcode = 176;
        if (body == null) {
            return;
        }
        // Reads a 2-byte type and then a 4-byte value in the buffer's current byte order, which
        // moves the position 6 bytes forward.
        short type = body.getShort();
        int value = body.getInt();
        // Previously received packets are dropped only after the decode, so their 6 bytes are
        // still consumed from the buffer.
        if (previouslyReceived) {
            return;
        }
        handleStatus(this, type, value);
    }

}

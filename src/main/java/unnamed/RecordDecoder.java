/*
 * Parses one fixed-layout stats record from a ByteBuffer and, unless vetoed, copies it into the
 * session's page header and character stats, then refreshes the homunculus status screen and
 * hotkey state. decode reads every field in wire order into locals and hands them all to
 * applyRecord, so read order and sizes must match the sender exactly. applyRecord works on global
 * state reached through GameLauncher: the dispatcher's session header, the object table and the
 * image loader. It creates the header and stats on first use and stops early when the record's id
 * has no actor sprite.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public final class RecordDecoder extends OpcodePacket {

    /**
     * Writes a decoded record into the session header and stats, then refreshes the status screen
     * and hotkey state. Does nothing if the object table has no entry for the record's id (the
     * homunculus unit).
     */
    public static void applyRecord(byte[] portrait, byte sex,
                                   short intimacy, short fullness, short relationship,
                                   short cappedRawHp, short cappedRawMaxHp,
                                   short cappedRawSp, short cappedRawMaxSp,
                                   short atk, short def, short matk, short rawAspd,
                                   int id, int creationTimestamp,
                                   short level, short evolutionLevel,
                                   int exp, int nextExp,
                                   short atk2, short matk2) {
        // The header is created on the first record; the next lines reread it through the same
        // path, so header below is this session's header.
        ClientSession session = GameLauncher.dispatcher.session;
        if (session.header == null) {
            session.header = new PageHeader(session);
        }

        ObjectTable objects = GameLauncher.objects;
        PageHeader header = GameLauncher.dispatcher.session.header;
        if (header.stats == null) {
            header.stats = new CharacterStats();
        }
        CharacterStats stats = header.stats;
        // The id is stored before the sprite lookup, so stats.id changes even when the record is
        // then ignored for having no sprite.
        int oid = stats.id = id;

        if (objects != null) {
            if (objects.getActorSprite(oid) == null) return;
        } else {
            new PaintHelper().getStrokeColor();
            return;
        }

        stats.hp = cappedRawHp;
        stats.maxHp = cappedRawMaxHp;
        stats.sp = cappedRawSp;
        stats.maxSp = cappedRawMaxSp;
        stats.atk = atk;
        stats.def = def;
        header.matk = matk;
        // Attack speed is kept as 200 minus a tenth of the raw value, with integer division: raw
        // 505 gives 505 / 10 = 50, so aspd is 150.
        header.aspd = (short) (200 - (rawAspd / 10));
        header.exp = exp;
        header.jobExp = nextExp;
        header.speed = atk2;
        header.scale = matk2;
        header.direction = sex;

        MessageDigest md = DigestHolder.digest;
        // The 24 bytes read first are decoded over their full length into characterName.
        stats.characterName = DigestHolder.decode(portrait, portrait.length, 3);
        stats.kind = ActionKind.HOM;
        stats.slot = relationship;
        // count holds the same id as stats.id; the check near the end of this method reads it
        // back.
        stats.count = id;
        stats.delay = creationTimestamp;
        stats.level = level;
        stats.power = evolutionLevel;
        stats.exp = fullness;
        header.intimacy = intimacy;

        ObjectTable objects2;
        int oid2;
        ActorSprite actor;
        objects2 = GameLauncher.objects;
        oid2 = stats.id;
        if (objects2 != null) {
            ActorSprite sprite = objects2.getActorSprite(oid2);
            actor = sprite;
            // The sprite takes the scale value just stored in the header from the record's last
            // field.
            sprite.scale = header.scale;
        } else {
            new PaintHelper().getStrokeWidth();
            return;
        }

        StatusHomunActivity ui = GameLauncher.dispatcher.imageLoader.statusHomunActivity;
        if (ui == null) {
            new ViewAnimator().setTranslateX(0.0F);
            return;
        }
        // Without the status screen the method returns here, so neither the hotkey lookup nor the
        // loader calls below run.
        ui.updateStats();

        // look for a hotkey entry of type 5
        boolean hasButton = false;
        int buttonIdx = 0;
        // Linear scan for the first hotkey of type 5; the list is read again from the image loader
        // on each pass, and an empty list ends the loop with hasButton still false.
        while (true) {
            ArrayList hotkeys = GameLauncher.dispatcher.imageLoader.hotkeys;
            if (hotkeys != null) {
                if (buttonIdx >= hotkeys.size()) break;
            } else {
                new ErrorReporter2().report();
                return;
            }

            hotkeys = GameLauncher.dispatcher.imageLoader.hotkeys;
            if (hotkeys != null) {
                if (((HotkeyItem) hotkeys.get(buttonIdx)).type == 5) {
                    hasButton = true;
                    break;
                }
            } else {
                new LinearLayoutManager()._̵̳̹(true);
                return;
            }
            buttonIdx++;
        }

        // When no type 5 hotkey exists and the stats are not marked ready, the loader is asked to
        // load entry 5 for the actor's class id.
        if (!hasButton && !GameLauncher.dispatcher.session.header.stats.ready) {
            ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
            int componentValue;
            if (actor != null) {
                componentValue = actor.classId;
            } else {
                new PaintHelper().setTrimPathOffset(4.0E-45F);
                return;
            }

            if (loader != null) {
                loader.load(5, componentValue, -1, 0, 0);
            } else {
                new StateHelper().resetState();
                return;
            }
        }

        // Because count was set to id, any id of 1 or more ends here; only an id of 0 or below,
        // such as 0, reaches setState(5, -1).
        if (GameLauncher.dispatcher.session.header.stats.count >= 1) return;

        ImageLoader2 loader2 = GameLauncher.dispatcher.imageLoader;
        if (loader2 != null) {
            loader2.setState(5, -1);
        } else {
            Object o = new Object();
            new ObjectWrapper<>().wrap(o);
        }
    }

    @Override
    public final void decode(ByteBuffer buf, int i, boolean veto, int version) {
        // Tags the packet with this record's opcode before any bytes are read.
        this.opcode = 2551;

        // Wire order: 24 bytes, 1 byte, three shorts, a skipped id, eight shorts, two ints, two
        // shorts, two ints and two shorts, 75 bytes with wide ids or 73 without.
        byte[] portrait = new byte[24];
        byte sex;
        short intimacy, fullness, relationship;
        short cappedRawHp, cappedRawMaxHp, cappedRawSp, cappedRawMaxSp;
        short atk, def, matk, rawAspd;
        int id, creationTimestamp, exp, jobExp;
        short level, evolutionLevel;
        short atk2, matk2;

        if (buf != null) {
            buf.get(portrait);
        } else {
            new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffffc));
            return;
        }

        if (buf != null) {
            sex = buf.get();
        } else {
            new AlphaHelper().getAlpha();
            return;
        }

        if (buf != null) {
            intimacy = buf.getShort();
        } else {
            new SceneRenderer().render();
            return;
        }

        if (buf != null) {
            fullness = buf.getShort();
        } else {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityResumed(activity);
            return;
        }

        if (buf != null) {
            relationship = buf.getShort();
        } else {
            ErrorInfo info = new ErrorInfo();
            new ErrorReporter2().reportError(info);
            return;
        }

        // The settings flag picks the width of a field that is read and dropped, 4 bytes when
        // wideIds is set and 2 otherwise; skipping it keeps every later read aligned.
        if (GameLauncher.settings.wideIds) {
            if (buf != null) {
                buf.getInt();
            } else {
                new ShortPairRecord().check();
                return;
            }
        } else {
            buf.getShort();
            MessageDigest md = DigestHolder.digest;
            if (buf == null) {
                new CPtr().getPeer();
                return;
            }
        }

        // Each get advances the buffer's position and reads in the buffer's byte order; too few
        // remaining bytes make get throw BufferUnderflowException.
        cappedRawHp = buf.getShort();

        if (buf != null) {
        } else {
            new AuxiliaryHelper().close();
            return;
        }
        cappedRawMaxHp = buf.getShort();

        if (buf != null) {
        } else {
            new CPtr().getPeer();
            return;
        }
        cappedRawSp = buf.getShort();

        if (buf != null) {
        } else {
            new StateDrawable().reset();
            return;
        }
        cappedRawMaxSp = buf.getShort();

        if (buf != null) {
        } else {
            new TextFilterCompat().setEnabled(true);
            return;
        }
        atk = buf.getShort();

        if (buf != null) {
        } else {
            new ViewAnimator().setPivotY(Float.intBitsToFloat(0xfffffffc));
            return;
        }
        def = buf.getShort();

        if (buf != null) {
        } else {
            new PaintHelper().getTrimPathEnd();
            return;
        }
        matk = buf.getShort();

        if (buf != null) {
        } else {
            new PaintHelper().getFillColor();
            return;
        }
        rawAspd = buf.getShort();

        if (buf != null) {
        } else {
            new ViewAnimator().getScaleX();
            return;
        }
        id = buf.getInt();

        if (buf != null) {
        } else {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityCreated(activity, bundle);
            return;
        }
        creationTimestamp = buf.getInt();

        if (buf != null) {
        } else {
            new ViewAnimator().setTranslateX(3e-45F);
            return;
        }
        level = buf.getShort();

        if (buf != null) {
        } else {
            new UnitOverlayController().flush();
            return;
        }
        evolutionLevel = buf.getShort();

        if (buf != null) {
        } else {
            new ViewAnimator().getTranslateY();
            return;
        }
        exp = buf.getInt();

        if (buf != null) {
        } else {
            new SceneRenderer().clear();
            return;
        }
        jobExp = buf.getInt();

        if (buf != null) {
        } else {
            new ViewAnimator().getPivotX();
            return;
        }
        atk2 = buf.getShort();

        if (buf != null) {
        } else {
            new PaintHelper().getTrimPathOffset();
            return;
        }
        matk2 = buf.getShort();

        // A veto still consumes the whole record, leaving the position past it, but nothing is
        // written to the session.
        if (veto) return;

        applyRecord(portrait, sex, intimacy, fullness, relationship,
                cappedRawHp, cappedRawMaxHp, cappedRawSp, cappedRawMaxSp,
                atk, def, matk, rawAspd,
                id, creationTimestamp, level, evolutionLevel,
                exp, jobExp, atk2, matk2);
    }
}

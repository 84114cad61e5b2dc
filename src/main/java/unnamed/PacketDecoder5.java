/*
 * Decodes one fixed-layout record from a ByteBuffer into a RenderState2 and, unless silent,
 * applies it to the game world. decode reads every field with relative gets in a fixed order, so
 * each read's offset depends on all earlier ones. Two GameLauncher settings flags change the
 * layout, and several values are read only to step past them. dispatch then uses the record's id
 * either to create and add a new unit or to update the existing one and refresh its overlay.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public final class PacketDecoder5 extends BasePacketHandler {
    /**
     * Without either flag the fixed part is 74 bytes: seven 4-byte ints, eighteen shorts, seven
     * single bytes and one 3-byte packed group; wideIds adds 4 bytes and extendedColor adds 2. A
     * shorter buffer makes a relative get throw BufferUnderflowException, so nothing is
     * dispatched.
     */
    @Override
    public final void decode(ByteBuffer byteBuffer, int length, boolean silent, int extra) {
        int extraB;
        this.opcode = 2559;
        RenderState2 renderState2 = new RenderState2();
        // A null buffer ends decode with no record built or dispatched.
        if (byteBuffer == null) {
            int[] extraSpace = new int[0];
            LayoutState2 scrollState = new LayoutState2();
            new LinearLayoutManager()._̽̓̾(scrollState, extraSpace);
            return;
        }
        byte kind = byteBuffer.get();
        renderState2.kind = kind;
        if (byteBuffer == null) {
            new IdleTask().run();
            return;
        }
        int id = byteBuffer.getInt();
        renderState2.id = id;
        if (byteBuffer == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityStateCallbacks().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        // This int is consumed only to move past it; its value is not kept.
        byteBuffer.getInt();
        if (byteBuffer == null) {
            new WorkQueue().poll();
            return;
        }
        short flags2 = byteBuffer.getShort();
        renderState2.flags2 = flags2;
        if (byteBuffer == null) {
            new ResourceHandle().dispose();
            return;
        }
        short posY = byteBuffer.getShort();
        renderState2.posY = posY;
        if (byteBuffer == null) {
            new VectorPath().getStrokeWidth();
            return;
        }
        short sizeX = byteBuffer.getShort();
        renderState2.sizeX = sizeX;
        if (byteBuffer == null) {
            new VectorPath().setTrimPathEnd(Float.intBitsToFloat(0xfffffff9));
            return;
        }
        int flags = byteBuffer.getInt();
        renderState2.flags = flags;
        if (byteBuffer == null) {
            Object value = new Object();
            new ValueHolder<>().setValue(value);
            return;
        }
        short sizeY = byteBuffer.getShort();
        renderState2.sizeY = sizeY;
        if (byteBuffer == null) {
            new VectorPath().getTrimPathOffset();
            return;
        }
        short offsetX = byteBuffer.getShort();
        renderState2.offsetX = offsetX;
        int animationFrame;
        // With wideIds the frame is a full 4-byte int; otherwise it is a short, so each later
        // field sits two bytes earlier.
        if (GameLauncher.settings.wideIds) {
            if (byteBuffer == null) {
                new BufferHandle().release();
                return;
            }
            animationFrame = byteBuffer.getInt();
        } else {
            short rawFrame = byteBuffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            // Masking with 0xffff treats the short as unsigned: raw 0xFFFF is -1 as a short but
            // becomes 65535, so values above 32767 stay positive.
            animationFrame = rawFrame & 0xffff;
        }
        renderState2.extraA = animationFrame;
        // extraB follows the same wideIds rule, taking 4 bytes with the flag and 2 without.
        if (GameLauncher.settings.wideIds) {
            if (byteBuffer == null) {
                new UnitOverlayController().hide();
                return;
            }
            extraB = byteBuffer.getInt();
        } else {
            short rawExtraB = byteBuffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            extraB = rawExtraB & 0xffff;
        }
        renderState2.extraB = extraB;
        if (byteBuffer == null) {
            new VectorPath().setStrokeWidth(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        short offsetY = byteBuffer.getShort();
        renderState2.offsetY = offsetY;
        if (byteBuffer == null) {
            new VectorGroup().getTranslateX();
            return;
        }
        short shiftX = byteBuffer.getShort();
        renderState2.shiftX = shiftX;
        if (byteBuffer == null) {
            new FadingDrawable().getAlpha();
            return;
        }
        short shiftY = byteBuffer.getShort();
        renderState2.shiftY = shiftY;
        if (byteBuffer == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityStateCallbacks().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        short tint = byteBuffer.getShort();
        renderState2.tint = tint;
        if (byteBuffer == null) {
            new VectorPath().setFillColor(-2);
            return;
        }
        short tintAlpha = byteBuffer.getShort();
        renderState2.tintAlpha = tintAlpha;
        if (byteBuffer == null) {
            new VectorGroup().setPivotY(0.0F);
            return;
        }
        // Skipped short, read only to keep later fields at their offsets.
        byteBuffer.getShort();
        short colorFlag = 0;
        // Without extendedColor no bytes are read here and colorFlag stays 0, so colorId starts
        // right after the skipped short.
        if (GameLauncher.settings.extendedColor) {
            if (byteBuffer == null) {
                new AnimationTrack().stop();
                return;
            }
            colorFlag = byteBuffer.getShort();
        }
        renderState2.colorFlag = colorFlag;
        if (byteBuffer == null) {
            new DelayTimer().schedule(-17392L);
            return;
        }
        int colorId = byteBuffer.getInt();
        renderState2.colorId = colorId;
        if (byteBuffer == null) {
            new VectorGroup().getLocalMatrix();
            return;
        }
        short matrixX = byteBuffer.getShort();
        renderState2.matrixX = matrixX;
        if (byteBuffer == null) {
            new EntryList().removeAt(6);
            return;
        }
        short matrixY = byteBuffer.getShort();
        renderState2.matrixY = matrixY;
        if (byteBuffer == null) {
            new CPtr().getPeer();
            return;
        }
        int matrixId = byteBuffer.getInt();
        renderState2.matrixId = matrixId;
        if (byteBuffer == null) {
            new AnimationClip().stop();
            return;
        }
        byteBuffer.get();
        if (byteBuffer == null) {
            new BufferHandle().release();
            return;
        }
        byte layer = byteBuffer.get();
        renderState2.layer = layer;
        byte[] packed = new byte[3];
        if (byteBuffer == null) {
            new WorkQueue().poll();
            return;
        }
        // Example: bytes 0x12, 0x34, 0x56 give x = (18 << 2) | (52 >> 6) = 72, y = ((52 & 63) <<
        // 4) | (86 >> 4) = 837 and code = 86 & 15 = 6; each & 255 keeps bytes above 0x7F from
        // sign-extending.
        byteBuffer.get(packed);
        // three bytes pack a 10-bit x, a 10-bit y and a 4-bit code
        renderState2.point = new Point((short) (((packed[0] & 255) << 2) | ((packed[1] & 255) >> 6)),
                (short) (((packed[1] & 255 & 63) << 4) | ((packed[2] & 255) >> 4)));
        renderState2.code = (short) (packed[2] & 15);
        if (byteBuffer == null) {
            new VectorGroup().setPivotY(Float.intBitsToFloat(0xffffffff));
            return;
        }
        byteBuffer.get();
        if (byteBuffer == null) {
            InputFilter[] filters = new InputFilter[1];
            new TextInputField().applyFilters(filters);
            return;
        }
        byteBuffer.get();
        if (byteBuffer == null) {
            new FadingDrawable().getAlpha();
            return;
        }
        byte mode = byteBuffer.get();
        renderState2.mode = mode;
        if (byteBuffer == null) {
            new TintedDrawable().clearTint();
            return;
        }
        short weight = byteBuffer.getShort();
        renderState2.weight = weight;
        if (byteBuffer == null) {
            new VectorGroup().setScaleY(Float.intBitsToFloat(0xfffffffc));
            return;
        }
        byteBuffer.getShort();
        if (byteBuffer == null) {
            Object value = new Object();
            new CPtr().equals(value);
            return;
        }
        int hash = byteBuffer.getInt();
        renderState2.hash = hash;
        if (byteBuffer == null) {
            int[] extraSpace = new int[5];
            LayoutState2 scrollState = new LayoutState2();
            new LinearLayoutManager()._̽̓̾(scrollState, extraSpace);
            return;
        }
        int hash2 = byteBuffer.getInt();
        renderState2.hash2 = hash2;
        if (byteBuffer == null) {
            new VectorPath().setStrokeAlpha(Float.MIN_VALUE);
            return;
        }
        byteBuffer.get();
        if (byteBuffer == null) {
            new UnitOverlayController().moveBy(-4);
            return;
        }
        // count is stored as read and does not size the payload, which depends only on length and
        // the bytes left.
        short count = byteBuffer.getShort();
        renderState2.count = count;
        // The payload takes min(length, remaining) bytes, floored at 0: length 10 with 6 bytes
        // left copies 6, a negative length gives an empty array, and this read never underflows;
        // bytes past length stay in the buffer.
        byte[] data = new byte[Math.max(0, Math.min(length, byteBuffer.remaining()))];
        if (byteBuffer == null) {
            Object value = new Object();
            new ValueHolder<>().setValue(value);
            return;
        }
        byteBuffer.get(data);
        renderState2.data = data;
        // With silent set the record is still fully read and the buffer advanced, but no unit is
        // created or updated.
        if (!silent) {
            PacketDecoder5.dispatch(renderState2);
        }
    }

    /**
     * Applies a decoded record by its id: looks up the sprite in GameLauncher.objects, creates and
     * adds a unit when none exists, and otherwise updates it in place and refreshes any overlay
     * kept for that id.
     */
    public static void dispatch(RenderState2 renderState2) {
        ObjectTable objectTable = GameLauncher.objects;
        int id = renderState2.id;
        if (objectTable == null) {
            new TintedDrawable().mutate();
            return;
        }
        UnitValue unitValue = objectTable.getActorSprite(id);
        // A new unit is built from the record and added with false as addUnit's second argument;
        // the method returns without any overlay refresh.
        if (unitValue == null) {
            GameLauncher gameLauncher = GameLauncher.instance;
            UnitValue created = UnitValue.create(renderState2);
            if (gameLauncher == null) {
                new VectorGroup().setPivotY(Float.intBitsToFloat(0xfffffffc));
                return;
            } else {
                gameLauncher.addUnit(created, false);
                return;
            }
        }
        // The unit is updated before the overlay lookup, so the refresh runs after it already
        // holds the new values.
        unitValue.update(renderState2);
        HashMap<Integer, UnitOverlayController> overlays = GameLauncher.selection.renderer.overlays;
        Integer key = renderState2.id;
        if (overlays == null) {
            ListEntry listEntry = new ListEntry();
            new EntryList().removeEntry(listEntry);
            return;
        }
        // Overlays are keyed by the same id as the sprite; an id with no overlay is skipped.
        UnitOverlayController unitOverlayController = overlays.get(key);
        if (unitOverlayController != null) {
            if (unitOverlayController == null) {
                new VectorGroup().getLocalMatrix();
            } else {
                unitOverlayController.refresh();
            }
        }
    }
}

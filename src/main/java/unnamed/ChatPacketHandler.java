/*
 * Turns a chat packet into a sender name and message text, then shows the line in the chat view
 * and, when a flag byte is positive, as a popup over the sender's actor. process reads a fixed
 * 24-byte name field, then a 4-byte int only when the hasSequence setting is on, then the text. It
 * gives up on a text length out of range, or once the text is read when encrypted is true.
 * handleMessage builds "( From name ) : text", logs it in yellow, then searches the unit
 * placements by name to find the actor view for the popup.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChatPacketHandler extends OpcodePacket
{
    /**
     * The third argument acts as a flag, not a size: only a value above zero starts the search for
     * the sender's actor.
     */
    public static void handleMessage(byte[] nameBuffer, byte[] textBuffer, byte length)
    {
        MessageDigest digest = DigestHolder.digest;
        String player = DigestHolder.decode(nameBuffer, nameBuffer.length, 3);
        String text = GameLauncher.decodeName(textBuffer);
        StringBuilder sb = new StringBuilder();
        if (sb == null)
        {
            new EmptyAction().perform();
            return;
        }
        sb.append("( From ");
        if (sb == null)
        {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new SaveStateCallbacks().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        sb.append(player);
        if (sb == null)
        {
            Object o = new Object();
            new ValueSink<>().accept(o);
            return;
        }
        sb.append(" ) : ");
        if (sb == null)
        {
            int[] state = new int[6];
            new StateDrawable().onStateChange(state);
            return;
        }
        sb.append(text);
        if (sb == null)
        {
            new StateDrawable().jumpToCurrentState();
            return;
        }
        // Sender "abc" and text "hi" give "( From abc ) : hi".
        String message = sb.toString();
        ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
        if (statusView == null)
        {
            new StatusFallback().show();
            return;
        }
        // Both lookups read the same dispatcher field, so the name is set on the same chat state
        // that then receives the message.
        statusView.setName(player);
        ChatState messageView = GameLauncher.dispatcher.imageLoader.chatState;
        if (messageView == null)
        {
            new ComponentActivity().setContentView(-7);
            return;
        }
        // 0xFFFF00 is full red plus full green with no blue, so the line is drawn in yellow.
        messageView.addMessage(message, 0xFFFF00);
        if (length > 0)
        {
            HashMap<Integer, UnitValue> units = GameLauncher.objects.placements;
            if (units == null)
            {
                Bundle bundle = new Bundle();
                new HostScreen().onCreate(bundle);
                return;
            }
            // look for the unit whose segment carries the sender's name
            Iterator<Map.Entry<Integer, UnitValue>> iterator = units.entrySet().iterator();
            // After the loop this holds a segment only on a name match; when the iterator runs out
            // it is set back to null, so no popup is shown.
            CopiedSegment segment;
            while (true)
            {
                if (!iterator.hasNext())
                {
                    segment = null;
                    break;
                }
                UnitValue unit = iterator.next().getValue();
                if (unit == null)
                {
                    Activity activity = new Activity();
                    new ResumeCallbacks().onActivityPostResumed(activity);
                    return;
                }
                segment = unit.getSegment();
                if (segment == null)
                {
                    continue;
                }
                String name = segment.name;
                if (player == null)
                {
                    new IndexedAction().select(0);
                    return;
                }
                // The first matching unit wins, and HashMap gives no order, so with duplicate
                // sender names which unit is picked is not fixed.
                if (player.equals(name))
                {
                    break;
                }
            }
            if (segment != null)
            {
                TouchController selection = GameLauncher.selection;
                int index = segment.index;
                if (selection == null)
                {
                    new PivotDrawable().getPivotX();
                    return;
                }
                ActorView other = selection.getActorView(index);
                // A segment index with no actor view ends handling with the message logged but no
                // popup.
                if (other != null)
                {
                    if (other == null)
                    {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
                        return;
                    }
                    other.showPopup(message, -1);
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final void process(ByteBuffer buffer, int length, boolean encrypted, int wardenLength)
    {
        // The opcode is written again on every call, before any early return.
        this.opcode = 151;
        // The name field is always 24 bytes; buffer.get throws BufferUnderflowException if fewer
        // remain.
        byte[] nameBuffer = new byte[24];
        if (buffer == null)
        {
            Bundle bundle = new Bundle();
            new HostScreen().onCreate(bundle);
            return;
        }
        buffer.get(nameBuffer);
        byte length8 = 0;
        if (GameLauncher.settings.hasSequence)
        {
            if (buffer == null)
            {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityCreated(activity, bundle);
                return;
            }
            // getInt takes 4 bytes and the cast keeps the low 8 bits, so 300 becomes 44 (popup)
            // while 128 becomes -128 (no popup).
            length8 = (byte) buffer.getInt();
        }
        // This drops the packet quietly rather than underflowing: with 10 bytes left, a length of
        // 12 returns here.
        if (length < 0 || length > buffer.remaining())
        {
            return;
        }
        byte[] textBuffer = new byte[length];
        if (buffer == null)
        {
            new BufferFallback().report(2);
            return;
        }
        buffer.get(textBuffer);
        // Encrypted text is still read, so the buffer position moves past it, but it is never
        // shown.
        if (encrypted)
        {
            return;
        }
        handleMessage(nameBuffer, textBuffer, length8);
    }
}

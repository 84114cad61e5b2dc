/*
 * Keeps a two-way mapping between integer request codes and string keys and routes each incoming
 * result by its code. The result goes to the slot's callback, converted by that slot's contract.
 * If there is no callback, the raw result is stored in a Bundle under the key. A code is
 * recognised only after bind has recorded it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public abstract class ActivityResultRegistry {
    public Random random;
    /**
     * This forward map is filled by bind and read by dispatchResult to turn an incoming code into
     * its key.
     */
    public final HashMap requestCodeToKey;
    public final HashMap keyToRequestCode;
    public final HashMap launchers;
    public ArrayList<String> pendingKeys;
    public final transient HashMap keyToSlot;
    public final HashMap restoredKeys;
    public final Bundle pendingResults;

    public ActivityResultRegistry() {
        this.random = new Random();
        this.requestCodeToKey = new HashMap();
        this.keyToRequestCode = new HashMap();
        this.launchers = new HashMap();
        this.pendingKeys = new ArrayList();
        this.keyToSlot = new HashMap();
        this.restoredKeys = new HashMap();
        this.pendingResults = new Bundle();
    }

    /**
     * Writes the pair into both maps. A repeated key or code overwrites only its own map. For
     * example, binding 7 to "a" and then 7 to "b" leaves "a"→7 and "b"→7 in keyToRequestCode.
     */
    public final void bind(int n, String string) {
        if (this.requestCodeToKey == null) {
            new PaintHelper().setStrokeWidth(Float.intBitsToFloat(-8));
        } else {
            this.requestCodeToKey.put(n, string);
            if (this.keyToRequestCode == null) {
                new ViewAnimator().setScaleX(Float.intBitsToFloat(-3));
            } else {
                this.keyToRequestCode.put(string, n);
            }
        }
    }

    /**
     * Returns false for a code that was never bound, so the caller knows the result was not
     * handled here. It returns true once the result is delivered or stored.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        if (this.requestCodeToKey == null) {
            new ViewAnimator().getScaleX();
            return true;
        }
        String key = (String)this.requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        if (this.pendingKeys == null) {
            new NameTable().clear();
            return false;
        }
        // The key stops awaiting a result whether or not a callback exists for it.
        this.pendingKeys.remove(key);
        if (this.keyToSlot == null) {
            new ActorView().setDelay(-685L);
            return true;
        }
        Slot2 slot = (Slot2)this.keyToSlot.get(key);
        if (slot != null) {
            ResultCallback callback = slot.callback;
            if (callback != null) {
                BaseExecutorHost contract = slot.contract;
                if (contract == null) {
                    new ViewAnimator().setTranslateX(Float.intBitsToFloat(-4));
                    return false;
                }
                // The contract turns the raw result code and Intent into the value the callback
                // receives.
                callback.onResult(contract.parseResult(resultCode, data));
                return true;
            }
        }
        // no callback to deliver to: keep the result for later
        if (this.restoredKeys == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityStarted(activity);
            return false;
        }
        this.restoredKeys.remove(key);
        Bundle bundle = this.pendingResults;
        ActivityResult pendingResult = new ActivityResult(resultCode, data);
        if (bundle == null) {
            new FrameRenderer().render();
            return true;
        }
        // A second undelivered result for the same key replaces the first one in the bundle.
        bundle.putParcelable(key, pendingResult);
        return true;
    }
}

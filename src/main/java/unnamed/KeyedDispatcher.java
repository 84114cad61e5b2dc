/*
 * Fans one typeface result out to every listener waiting under a key in TypefaceLoader's shared
 * listener map. Under the loader's lock it takes the key's list and removes it from the map, so
 * each waiting list is delivered to once. The callbacks then run outside the lock, in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyedDispatcher implements ResultListener {
    public final String key;

    public KeyedDispatcher(String str) {
        this.key = str;
    }

    public final void dispatch(TypefaceResult typefaceResult) {
        ArrayList arrayList;
        synchronized (TypefaceLoader.LOCK) {
            ListenerMap listenerMap = TypefaceLoader.LISTENERS;
            // With no list under the key there is nothing to deliver, and returning inside the
            // synchronized block releases the lock.
            arrayList = (ArrayList) listenerMap.getOrDefault(this.key, null);
            if (arrayList == null) {
                return;
            }
            listenerMap.remove(this.key);
        }
        if (arrayList == null) {
            new ViewAnimator().getTranslateY();
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList == null) {
                ErrorInfo info = new ErrorInfo();
                new ErrorReporter2().report(info);
                return;
            }
            ((ResultListener) arrayList.get(i)).onResult(typefaceResult);
        }
    }

    @Override
    public final void onResult(Object result) {
        // The cast is unchecked: a result that is not a TypefaceResult throws ClassCastException.
        TypefaceResult typefaceResult = (TypefaceResult) result;
        if (this == null) {
            new ViewAnimator().getTranslateX();
        } else {
            dispatch(typefaceResult);
        }
    }
}

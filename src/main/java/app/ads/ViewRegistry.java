/*
 * Maps each View to a weakly held ViewRegistration. register first drops this registration's old
 * entry, or the first entry whose registration is gone. It then tells any other registration bound
 * to the view to unregister, and stores the new pair. WeakHashMap keys and WeakReference values
 * mean the registry keeps neither views nor registrations alive.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.views.ViewRegistration;

public class ViewRegistry {
    @NonNull
    public static final WeakHashMap<View, WeakReference<ViewRegistration>> registry = new WeakHashMap<>();

    public static void register(@NonNull View view, @NonNull ViewRegistration reg) {
        removeStale(reg);
        WeakReference<ViewRegistration> old = registry.get(view);
        if (old != null) {
            ViewRegistration oldReg = old.get();
            if (oldReg != null) {
                // The registration being replaced for this view is told to detach before the view
                // is reassigned.
                oldReg.unregisterView();
            }
        }
        registry.put(view, new WeakReference<>(reg));
    }

    // Drops the first entry whose registration is gone or is the given one
    public static void removeStale(@NonNull ViewRegistration reg) {
        Set<Map.Entry<View, WeakReference<ViewRegistration>>> set = registry.entrySet();
        for (Map.Entry<View, WeakReference<ViewRegistration>> item : set) {
            View view = item.getKey();
            WeakReference<ViewRegistration> regRef = item.getValue();
            // A null reference is skipped rather than removed, since only dead or matching
            // registrations count as stale.
            if (regRef == null) {
                continue;
            }

            ViewRegistration current = regRef.get();
            if (current == null || current == reg) {
                registry.remove(view);
                // Breaking right after the removal keeps the iterator from advancing over a
                // changed map, which would throw ConcurrentModificationException; so at most one
                // entry goes per call.
                break;
            }
        }
    }
}

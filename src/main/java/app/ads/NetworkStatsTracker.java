/*
 * Fills the inherited parameter set with the current connection: trackNetwork clears earlier
 * params, asks ConnectivityManager for the active network, and records its type name under
 * "connection". addConnectionType then writes a more specific name under "connection_type".
 * trackNetwork is synchronized, so two calls on one instance never interleave their clear and add
 * steps.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public class NetworkStatsTracker extends BaseAdEngine {
    @WorkerThread
    public synchronized void trackNetwork(@NonNull Context context) {
        // Clearing first means a call with no active network leaves no connection params, rather
        // than stale ones from an earlier call.
        clearParams();

        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                activeNetworkInfo = cm.getActiveNetworkInfo();
            }
            if (activeNetworkInfo != null) {
                addParam("connection", activeNetworkInfo.getTypeName());
                addConnectionType(activeNetworkInfo);
            }
        } catch (Throwable th) {
            // Any failure, such as a SecurityException without network-state permission, is only
            // logged; params keep whatever was added before it.
            DebugLog.debug("No permissions for access to network state");
        }
    }

    // Mobile networks report their subtype, others their type name
    public final void addConnectionType(@NonNull NetworkInfo networkInfo) {
        String name;
        // Example: on a mobile LTE network the value is the subtype name such as "LTE", on Wi-Fi
        // it is the type name "WIFI"; a null name becomes "" so the key is always written.
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (networkInfo.getSubtypeName() != null) {
                name = networkInfo.getSubtypeName();
            } else {
                name = "";
            }
        } else {
            if (networkInfo.getTypeName() != null) {
                name = networkInfo.getTypeName();
            } else {
                name = "";
            }
        }
        addParam("connection_type", name);
    }
}

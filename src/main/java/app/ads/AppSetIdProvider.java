/*
 * Reports the App Set ID and its scope as "asid" and "asis" events. It first uses values cached in
 * AppSetStorage, then asks the Play services AppSet client for fresh ones. collectData must run
 * off the main thread, and the started flag limits each instance to one run. The asynchronous
 * result is handled on the disk executor by onAppSetIdReceived. It compares the result with the
 * cached values captured at call time, stores any changed id or scope, and emits events only for
 * changes.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AppSetIdProvider extends BaseAdEngine {

    public boolean started = false;

    @WorkerThread
    public void collectData(@NonNull Context context) {
        if (AppExecutors.isMainThread()) {
            DebugLog.debug("AppSetIdProvider: You must not call collectData method from main thread");
            return;
        }

        if (started) {
            return;
        }

        // The flag is set before any work starts, so a later call returns early even if the lookup
        // below fails or throws.
        started = true;

        AppSetStorage appSetStorage = AppSetStorage.from(context);
        String appSetId = appSetStorage.getId();
        int appSetIsScope = appSetStorage.getScope();

        if (!TextUtils.isEmpty(appSetId)) {
            addEvent("asid", appSetId);
        }
        // -1 means no scope has been stored yet
        if (appSetIsScope != -1) {
            addEvent("asis", String.valueOf(appSetIsScope));
        }

        try {
            // Only success is handled, so a failed task adds nothing beyond the cached events. The
            // catch covers only errors thrown while obtaining the client or task.
            AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(AppExecutors.diskExecutor, new OnSuccessListener<AppSetIdInfo>() {
                @Override
                public void onSuccess(AppSetIdInfo appSetIdInfo) {
                    onAppSetIdReceived(appSetIsScope, appSetStorage, appSetId, appSetIdInfo);
                }
            });
        } catch (Throwable t) {
            DebugLog.debug("AppSetIdProvider: error occurred while trying to access app set id info");
        }
    }

    private void onAppSetIdReceived(int appSetIsScope, AppSetStorage appSetStorage,
                                    String appSetId, AppSetIdInfo appSetIdInfo) {
        int newAppSetIdScope = appSetIdInfo.getScope();
        // For example, a cached -1 and a received scope of 1 stores 1 and emits "asis" = "1".
        if (newAppSetIdScope != appSetIsScope) {
            appSetStorage.setScope(newAppSetIdScope);

            DebugLog.debug("AppSetIdProvider: new scope value has been received: " + newAppSetIdScope);
            addEvent("asis", String.valueOf(newAppSetIdScope));
        }

        String newAppSetId = appSetIdInfo.getId();
        // A null or empty cached id never equals the received id, so the first received id is
        // always stored and reported.
        if (!newAppSetId.equals(appSetId)) {
            appSetStorage.setId(newAppSetId);

            addEvent("asid", newAppSetId);

            DebugLog.debug("AppSetIdProvider: new id value has been received: " + newAppSetId);
        }
    }

}

/*
 * Builds and caches one Glide Key per package that depends on the installed version code, so keys
 * differ across app versions. getSignature looks in the map first; on a miss, createSignature
 * reads PackageInfo, turns the version code into a string and wraps it in an ObjectKey, and
 * putIfAbsent decides which key is kept.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class AppVersionSignature {

    /**
     * Keyed by package name, and entries are never removed, so a key stays fixed for the life of
     * the process.
     */
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            // Null here makes getVersionName fall back to a random value.
            return null;
        }
    }

    @NonNull
    public static String getVersionName(@Nullable PackageInfo packageInfo) {
        // With null package info, a new random UUID comes back on every call, so each created key
        // matches no earlier one; getSignature still keeps the first one it stores.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // When two threads both miss the map, putIfAbsent keeps the first key, and the other
            // thread drops its own key and returns the stored one.
            Key currentResult = signatureCache.putIfAbsent(packageName, result);
            if (currentResult != null) {
                result = currentResult;
            }
        }
        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionName = getVersionName(packageInfo);
        return new ObjectKey(versionName);
    }
}

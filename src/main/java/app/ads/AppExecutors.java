/*
 * Provides shared executors: one single-thread executor for disk work, one for network work, and a
 * main-thread executor that posts to a Handler on the main looper. Each background executor has
 * one thread. Tasks sent to the same one run in submission order, one at a time.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AppExecutors {
    public static final Executor diskExecutor = Executors.newSingleThreadExecutor();
    public static final Executor networkExecutor = Executors.newSingleThreadExecutor();
    public static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // mainHandler is declared after this field but is only read when execute runs, after
            // static initialization has assigned it.
            mainHandler.post(command);
        }
    };
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnNetworkIo(@NonNull Runnable runnable) {
        networkExecutor.execute(runnable);
    }

    public static void runOnMain(@NonNull Runnable runnable) {
        mainExecutor.execute(runnable);
    }

    public static void runOnDiskIo(@NonNull Runnable runnable) {
        diskExecutor.execute(runnable);
    }

    public static void postOnMainDelayed(@NonNull Runnable runnable, int delay) {
        // The delay is in milliseconds, as Handler.postDelayed expects.
        mainHandler.postDelayed(runnable, delay);
    }

    public static boolean isMainThread() {
        // myLooper returns null on threads without a looper, which yields false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

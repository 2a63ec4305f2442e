package app.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Runs every registered runnable together on the main thread, once per delayMs, for as long as any
 * stay registered.
 */
public final class Debouncer implements Closeable {

    @NonNull
    public static final Debouncer DEFAULT = Debouncer.create(1000);

    @NonNull
    public final static Handler MAIN_HANDLER = new Handler(
            Looper.getMainLooper());

    public final int delayMs;
    @NonNull
    public final WeakHashMap<Runnable, Boolean> pending = new WeakHashMap<>();

    @NonNull
    public final Runnable dispatchRunnable = this::runPending;

    public Debouncer(int delayMs) {
        this.delayMs = delayMs;
    }

    @NonNull
    public static Debouncer create(int delayMs) {
        return new Debouncer(delayMs);
    }

    public final void schedule() {
        // replaces a dispatch still queued after every weakly held runnable was collected
        MAIN_HANDLER.removeCallbacks(dispatchRunnable);
        MAIN_HANDLER.postDelayed(dispatchRunnable, delayMs);
    }

    /**
     * Removes all registered runnables and stops the pending dispatch.
     */
    @Override
    public void close() {
        pending.clear();
        MAIN_HANDLER.removeCallbacks(dispatchRunnable);
    }

    /**
     * Registers a runnable that is run on the main thread after every delay
     * until it is canceled.
     *
     * @param runnable the runnable to be posted
     */
    @AnyThread
    public void post(@NonNull final Runnable runnable) {
        synchronized (this) {
            int previousSize = pending.size();
            // Only a new runnable added to an empty map starts the cycle; later ones join the
            // dispatch already scheduled.
            if (pending.put(runnable, Boolean.TRUE) == null) {
                if (previousSize == 0) {
                    schedule();
                }
            }
        }
    }

    public void runPending() {
        synchronized (this) {
            // Iterates a copy, so a runnable may cancel itself or others while running without
            // breaking the loop.
            for (Runnable r : new ArrayList<>(pending.keySet())) {
                r.run();
            }
            // keep dispatching while runnables remain registered
            if (pending.keySet().size() > 0) {
                schedule();
            }
        }
    }

    /**
     * Cancels the posted runnable
     *
     * @param runnable the runnable to be canceled
     */
    @AnyThread
    public void cancel(@NonNull final Runnable runnable) {
        synchronized (this) {
            pending.remove(runnable);
            if (pending.size() == 0) {
                MAIN_HANDLER.removeCallbacks(dispatchRunnable);
            }
        }
    }
}

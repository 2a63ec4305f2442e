/*
 * A mutable holder for a player banner's state: listeners, status text, an event listener, an
 * image and a video options source. Each is exposed through plain getters and setters. addListener
 * only appends, and duplicates are kept.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.media.AdImage;
import app.models.AdResponse;

public class PlayerModel extends AdBanner {

    @NonNull
    public final List<AdConfigFromParams> listeners = new ArrayList<>();
    @NonNull
    public String statusText = "Try to play";
    @Nullable
    public PlayerEventListener eventListener;
    @Nullable
    public AdImage data;
    @Nullable
    public VideoAdOptions<AdResponse> dataSource;

    @NonNull
    public static PlayerModel create() {
        return new PlayerModel();
    }

    public void addListener(@NonNull AdConfigFromParams aWatcher) {
        listeners.add(aWatcher);
    }

    @Nullable
    public PlayerEventListener getEventListener() {
        return eventListener;
    }

    @Nullable
    public AdImage getData() {
        return data;
    }

    @NonNull
    public String getStatusText() {
        return statusText;
    }

    @NonNull
    public List<AdConfigFromParams> getListeners() {
        // Returns a copy, so callers can change or iterate the result without affecting listeners
        // or being affected by later addListener calls; the listener objects themselves are
        // shared.
        return new ArrayList<>(listeners);
    }

    @Nullable
    public VideoAdOptions<AdResponse> getDataSource() {
        return dataSource;
    }

    public void setEventListener(@Nullable PlayerEventListener listener) {
        this.eventListener = listener;
    }

    public void setData(@Nullable AdImage data) {
        this.data = data;
    }

    public void setStatusText(@NonNull String statusText) {
        this.statusText = statusText;
    }

    public void setDataSource(@Nullable VideoAdOptions<AdResponse> dataSource) {
        this.dataSource = dataSource;
    }
}

/*
 * Mutable holder for one ad section: its events, its own event bus, position, image, label, parent
 * unit, an optional response holder, and loadable and finished flags. Loadability is derived:
 * while a response holder is set, isLoadable reports false whatever the flag says. Setting the
 * holder back to null makes the flag count again.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.media.AdImage;
import app.models.AdResponse;

public class AdSection extends AdUnit {
    @NonNull
    public final List<AdEvent> events;
    @NonNull
    public final EventBus bus;
    /**
     * Starts true, so a new section is loadable until a response holder is attached or
     * setLoadable(false) is called.
     */
    public boolean loadable = true;
    public boolean finished = false;
    @Nullable
    public VideoAdOptions<AdResponse> responseHolder;
    public int position;
    @Nullable
    public AdImage image;
    @Nullable
    public String label;
    @Nullable
    public AdUnit parentUnit;

    public AdSection() {
        // Each section gets its own list and bus; both are final, so they are mutated but never
        // replaced.
        events = new ArrayList<>();
        bus = EventBus.create();
    }

    @NonNull
    public static AdSection create() {
        return new AdSection();
    }

    public boolean isLoadable() {
        // Example: holder set and loadable true gives false; holder null and loadable true gives
        // true.
        if (this.responseHolder != null) {
            return false;
        }
        return loadable;
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    public void setResponseHolder(@Nullable VideoAdOptions<AdResponse> h) {
        this.responseHolder = h;
    }

    @Nullable
    public VideoAdOptions<AdResponse> getResponseHolder() {
        return this.responseHolder;
    }

    public void setImage(@Nullable AdImage image) {
        this.image = image;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setParentUnit(@Nullable AdUnit parent) {
        this.parentUnit = parent;
    }

    public void addEvent(@NonNull AdEvent e) {
        events.add(e);
    }

    @Nullable
    public AdImage getImage() {
        return this.image;
    }

    @Nullable
    public String getLabel() {
        return this.label;
    }

    @NonNull
    public EventBus getBus() {
        return bus;
    }

    @NonNull
    public List<AdEvent> getEvents() {
        // Returns the backing list, not a copy, so callers adding or removing here change the
        // section's events directly.
        return events;
    }

    @Nullable
    public AdUnit getParentUnit() {
        return parentUnit;
    }
}

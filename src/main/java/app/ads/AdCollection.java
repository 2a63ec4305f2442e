/*
 * Sorts Setting objects into four containers by runtime type: overlays and plain units go into
 * sets, tags keep arrival order, and slots go into a list kept ordered by slotComparator. add
 * routes one item, and merge folds in another collection after first rescaling percentage timings
 * against a duration. The getters return fresh containers whose elements are still shared.
 */
package app.ads;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdCollection {

    @NonNull
    public final Set<Setting> units = new HashSet<>();

    @NonNull
    public final Set<ProgressStat> overlays = new HashSet<>();

    @NonNull
    public final List<OvvStat> slots = new ArrayList<>();

    @NonNull
    public final List<AdTag> tags = new ArrayList<>();

    /**
     * Passes o2 before o1, so slots are ordered in the reverse of ValueComparator's order on
     * getPercent.
     */
    @NonNull
    public final Comparator<OvvStat> slotComparator = (o1, o2) -> ValueComparator.compare(o2.getPercent(), o1.getPercent());

    @NonNull
    public static AdCollection create() {
        return new AdCollection();
    }

    @NonNull public ArrayList<AdTag> getTags() {
        return new ArrayList<>(tags);
    }

    /**
     * Matches on name equality and returns an empty list when nothing matches.
     */
    @NonNull
    public ArrayList<Setting> getUnitsOfType(@NonNull String type) {
        ArrayList<Setting> units = new ArrayList<>();
        for (Setting setting : this.units) {
            if (type.equals(setting.getName())) {
                units.add(setting);
            }
        }
        return units;
    }

    public void addOverlays(@NonNull ArrayList<ProgressStat> overlays) {
        this.overlays.addAll(overlays);
    }

    // Collection

    public void addUnits(@NonNull List<Setting> units) {
        for (Setting setting : units) {
            add(setting);
        }
    }

    /**
     * The instanceof checks run in order and the first match wins; anything that is none of the
     * three subtypes lands in units.
     */
    public void add(@NonNull Setting setting) {
        if (setting instanceof ProgressStat) {
            overlays.add((ProgressStat) setting);
        } else if (setting instanceof OvvStat) {
            OvvStat slot = (OvvStat) setting;
            // keep slots sorted by the comparator
            int index = Collections.binarySearch(slots, slot, slotComparator);
            // binarySearch returns -(insertionPoint)-1 when no equal slot exists, e.g. -3 means
            // insert at index 2; on a match the new slot goes in at the equal one's index.
            index = index < 0 ? -index - 1 : index;

            slots.add(index, slot);
        } else if (setting instanceof AdTag) {
            tags.add((AdTag) setting);
        } else {
            units.add(setting);
        }
    }

    public void merge(@NonNull AdCollection adCollection, float duration) {
        units.addAll(adCollection.getUnits());
        tags.addAll(adCollection.getTags());

        // With no positive duration, overlays and slots are copied as they are, and slots are
        // appended rather than routed through add.
        if (duration <= 0) {
            overlays.addAll(adCollection.getOverlays());
            slots.addAll(adCollection.getSlots());
        } else {
            // overlays
            for (ProgressStat overlay : adCollection.getOverlays()) {

                float pvalue = overlay.getPvalue();

                // convert pvalue to an absolute value if it was given as percentage
                if (pvalue >= 0) {
                    // For example, pvalue 25 with duration 40 gives value 10, and pvalue -1 then
                    // marks the overlay as converted. The object is shared with the source
                    // collection, which sees the change too.
                    overlay.setValue(pvalue * duration / 100f);
                    overlay.setPvalue(-1);
                }

                add(overlay);
            }
            for (OvvStat slot : adCollection.getSlots()) {

                float time = slot.getTime();
                if (time >= 0) {
                    slot.setPercent(time * duration / 100);
                    slot.setTime(-1f);
                }
                add(slot);
            }
        }
    }

    // Getters

    @NonNull
    public ArrayList<OvvStat> getSlots() {
        return new ArrayList<>(slots);
    }

    @NonNull
    public Set<ProgressStat> getOverlays() {
        return new HashSet<>(overlays);
    }

    @NonNull
    public Set<Setting> getUnits() {
        return new HashSet<>(units);
    }
}

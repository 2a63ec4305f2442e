/*
 * Mutable settings record for one entry: a kind, a name, an optional label, and level, offset,
 * rotation and enabled and visible flags, plus its own attribute set. The constructor sets enabled
 * and visible to true, rotation to 360 and offset to 0, and leaves level at 0 and label null. Only
 * name is volatile, so a setName on one thread is seen by readers on other threads without
 * locking; the other fields carry no such guarantee.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.model.Attributes;

public final class ConfigEntry {

    public int level;

    @Nullable
    public String label;
    public int offset;
    /**
     * Created once per entry and never replaced; getAttributes hands out this same instance, so
     * changes made through it change this entry.
     */
    @NonNull
    public final Attributes attributes;

    @NonNull
    public volatile String name;
    public boolean enabled;
    public boolean visible;
    public int kind;
    public int rotation;

    public ConfigEntry(int kind, @NonNull String name) {
        this.attributes = new Attributes();
        this.kind = kind;
        this.name = name;
        this.enabled = true;
        this.visible = true;
        // No setter exists for rotation or level, so changing either means writing the public
        // field directly.
        this.rotation = 360;
        this.offset = 0;
    }

    @NonNull
    public static ConfigEntry create(int kind, @NonNull String name) {
        return new ConfigEntry(kind, name);
    }

    public int getLevel() {
        return level;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public int getOffset() {
        return offset;
    }

    @NonNull
    public Attributes getAttributes() {
        return attributes;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public int getRotation() {
        return rotation;
    }

    
    public boolean getEnabled() {
        return enabled;
    }

    
    public boolean getVisible() {
        return visible;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

}

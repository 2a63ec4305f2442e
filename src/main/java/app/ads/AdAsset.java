/*
 * Holds a named asset of a generic value type plus a pixel width and height. The name is fixed at
 * construction, while the value and size stay mutable through public fields or setters.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdAsset<T> {

    @NonNull
    public final String name;

    @Nullable
    public T value;

    /**
     * Like height, this stays 0 until it is set.
     */
    public int width;
    public int height;

    @Nullable
    public T getValue() {
        return value;
    }

    public int getWidth() {
        return width;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getHeight() {
        return height;
    }

    public void setValue(@Nullable T value) {
        this.value = value;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public AdAsset(@NonNull String name) {
        this.name = name;
    }
}

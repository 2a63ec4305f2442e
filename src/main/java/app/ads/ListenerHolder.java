/*
 * An abstract base that stores one optional HolderListener for subclasses, which must report an
 * item count through count().
 */
package app.ads;

import androidx.annotation.Nullable;

public abstract class ListenerHolder {

    @Nullable
    public HolderListener listener;

    public abstract int count();

    public void setListener(@Nullable HolderListener listener) {
        this.listener = listener;
    }

    @Nullable
    public HolderListener getListener() {
        return listener;
    }
}

package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's ObservableBoolean (androidx.databinding:databinding-runtime
 * is not served by Maven Central): holds one boolean.
 */
public class ObservableBoolean {
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}

package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's ObservableField (androidx.databinding:databinding-runtime
 * is not served by Maven Central): holds one value.
 */
public class ObservableField<T> {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}

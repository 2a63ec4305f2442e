package com.elmeria.smsprint.inapp.billing;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData for one-off events (a purchase update, a billing flow to launch): an observer receives
 * each value set after it started observing, once; a screen that starts observing later does not
 * receive an earlier event again.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int[] seen = {version};
        super.observe(owner, value -> {
            if (seen[0] < version) {
                seen[0] = version;
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }
}

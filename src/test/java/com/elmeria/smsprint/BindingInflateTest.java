package com.elmeria.smsprint;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.elmeria.smsprint.databinding.ActivityCallLogBinding;
import com.elmeria.smsprint.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void inflatesLayoutsAndFindsTheirViews() {
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater());
        assertNotNull(main.rvSms);
        assertNotNull(main.btnBackup);
        assertTrue(main.getRoot().findViewById(R.id.rv_call) == main.rvCall);

        // inflated by its numeric layout id
        ActivityCallLogBinding callLog = ActivityCallLogBinding.inflate(inflater());
        assertNotNull(callLog.rvSms);
        assertNotNull(callLog.btnRefresh);
    }
}

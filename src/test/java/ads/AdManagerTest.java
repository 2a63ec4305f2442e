/*
 * Checks that AdManager lets callers carry on at once when neither an interstitial nor a rewarded
 * ad has loaded: each show call must report through its fallback callback, synchronously and in
 * call order.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void goesOnAtOnceWhenNoAdIsLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = AdManager.getInstance();
        ads.loadInterstitialAd("unit", true);
        ads.loadRewardedAd(activity);
        // Runs the main looper's pending tasks so that any load result posted there is in before
        // readiness is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isInterstitialReady());
        assertFalse(ads.isRewardedReady());

        List<String> calls = new ArrayList<>();
        ads.showInterstitialWithInterval(new AdManager.InterstitialCallback() {
            @Override
            public void onProceed() {
                calls.add("proceed");
            }

            @Override
            public void onAdClosed() {
                calls.add("closed");
            }
        }, activity);
        ads.showRewardedAd(activity, new AdManager.RewardCallback() {
            @Override
            public void onRewardUnavailable() {
                calls.add("unavailable");
            }
        });
        // onAdClosed must not fire when nothing was shown, and both callbacks must already have
        // run by the time the show calls return.
        assertEquals(List.of("proceed", "unavailable"), calls);
    }
}

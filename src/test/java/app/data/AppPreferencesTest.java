package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void namesOfOneValueReadWhatTheOtherNamesWrote() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

        // The Application writes the weekly-offer counter with one name and reads it with another.
        preferences.setCountWeeklySkuOffer(3);
        assertEquals(3, preferences.getCountWeeklySaleOffSkuAgain());
        preferences.setOpenAdsShownCount(2);
        assertEquals(2, preferences.getCountShowOpenAds());

        // A purchase on any paywall is the VIP state that the gates read, and the splash check
        // can take it back.
        preferences.setPurchased(true);
        assertTrue(preferences.isVipAccount());
        assertTrue(preferences.isPremium());
        preferences.setHasSubscription(false);
        assertFalse(preferences.isSubscribed());
        assertFalse(preferences.isVipAccount());

        preferences.setInAppPurchased(true);
        assertTrue(preferences.isBoughtNoAds());
    }
}

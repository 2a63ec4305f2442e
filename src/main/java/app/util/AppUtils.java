package app.util;

import android.content.Intent;
import android.telephony.PhoneNumberUtils;

import java.util.Locale;

public class AppUtils {

    /** Intent that opens the launcher activity of the given app. */
    public static Intent getLaunchIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The number in E.164 form with the country code of the device's locale, or with only its
     * separators removed when it cannot be put in that form.
     */
    public static String normalizeNumber(String number) {
        String e164 = PhoneNumberUtils.formatNumberToE164(number, Locale.getDefault().getCountry());
        return e164 != null ? e164 : PhoneNumberUtils.normalizeNumber(number);
    }
}

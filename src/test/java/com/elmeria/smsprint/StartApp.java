package com.elmeria.smsprint;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.activity.MainActivity;
import com.elmeria.smsprint.activity.PermissionActivity;
import com.elmeria.smsprint.activity.SubSplashFreeTrialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The start (README): a phone with a few messages and calls, the app launched from its launcher
 * activity for the first time (splash, paywall, its close, permissions, home); prints the screens
 * it goes through and what the home lists show, and saves the home screen as target/start.png. Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The screens that follow started, so that it can stop each when the next one covers it. */
    private static final Map<Activity, ActivityController<? extends Activity>> STARTED = new WeakHashMap<>();

    /** Follows the started activities until one of the given class is shown. */
    public static Activity follow(Activity from, Class<? extends Activity> until, long maxSeconds) {
        Activity current = from;
        for (long waited = 0; waited < maxSeconds * 10 && !until.isInstance(current); waited++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                System.out.println("screen: " + next.getComponent().getShortClassName());
                try {
                    if (STARTED.containsKey(current)) STARTED.get(current).pause().stop();
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                    current = controller.get();
                    STARTED.put(current, controller);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return current;
    }

    /** Runs the main looper until the list has rows (the home screen loads on a background thread). */
    public static void waitForRows(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void print(String title, RecyclerView list) {
        System.out.println(title + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.senderName) != null ? row.findViewById(R.id.senderName) : row.findViewById(R.id.tv_name);
            System.out.println("  " + name.getText());
        }
    }

    @Test
    public void start() throws Exception {
        Device.register();
        Device.fill();
        // the remote config backend answers with no entries: the defaults hold
        PageMultiDexApplicationTest.backend("{}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("screen: " + launch.getComponent().getShortClassName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // a first start: the splash opens the paywall of its splash case, which is closed once its close shows
        Activity paywall = follow(splash, SubSplashFreeTrialActivity.class, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("close");
        paywall.findViewById(R.id.btn_close).performClick();
        // the permission screen: the user allows what it asks for, then taps Agree
        Activity permission = follow(paywall, PermissionActivity.class, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS);
        System.out.println("agree");
        AppStartTest.tap(permission.findViewById(R.id.btnAgree));
        MainActivity main = (MainActivity) follow(permission, MainActivity.class, 1);

        RecyclerView sms = main.findViewById(R.id.rv_sms);
        RecyclerView calls = main.findViewById(R.id.rv_call);
        waitForRows(sms);
        waitForRows(calls);
        print("SMS threads", sms);
        print("call groups", calls);

        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}

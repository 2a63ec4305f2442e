/*
 * Exercises a set of ad-support classes under Robolectric: a debouncer driven by the main looper's
 * fake clock, a collection that buckets and merges ad settings, a settings parser that writes into
 * a holder, a static flag register that is saved to shared preferences, and the measure logic of
 * two views. Timing comes from idling the paused main looper rather than from real sleeps, so each
 * delay is exact. The flags test works on static state and waits on the network executor before
 * reading the stored value.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.media.AdImage;

@RunWith(RobolectricTestRunner.class)
public class AdPiecesTest {

    @Test
    public void debouncerRunsItsRunnablesTogetherEveryDelayUntilCancelledOrClosed() {
        // Each idleFor below advances exactly this delay, so each one fires at most one batch.
        Debouncer debouncer = Debouncer.create(100);
        int[] runs = new int[2];
        Runnable a = () -> runs[0]++;
        Runnable b = () -> runs[1]++;
        debouncer.post(a);
        debouncer.post(b);
        // a is posted twice, yet it runs only once per tick in the next assertion, so a runnable
        // that is already posted is held once.
        debouncer.post(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertArrayEquals(new int[]{1, 1}, runs);
        // Nothing is posted again, yet both counts rise: a posted runnable repeats every delay
        // until it is cancelled or the debouncer is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertArrayEquals(new int[]{2, 2}, runs);
        // Only a stops: {2,2} becomes {2,3} because b keeps running.
        debouncer.cancel(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertArrayEquals(new int[]{2, 3}, runs);
        // After close, ten delays of idling leave the counts unchanged.
        debouncer.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertArrayEquals(new int[]{2, 3}, runs);

        // a runnable that is only weakly held is collected while its dispatch is queued
        debouncer.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // System.gc is only a request, so this tries up to 50 times until the pending set drops
        // the anonymous runnable, which nothing else references.
        for (int i = 0; i < 50 && !debouncer.pending.isEmpty(); i++) {
            System.gc();
        }
        assertTrue(debouncer.pending.isEmpty());
        // A post after close still runs: b's count goes from 3 to 4.
        debouncer.post(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertArrayEquals(new int[]{2, 4}, runs);
    }

    @Test
    public void adCollectionSortsSettingsIntoBucketsAndMergesAsWritten() {
        AdCollection collection = AdCollection.create();
        ProgressStat overlay = ProgressStat.create("q");
        OvvStat low = OvvStat.create("low", 0);
        low.setPercent(10);
        OvvStat high = OvvStat.create("high", 0);
        high.setPercent(90);
        AdTag tag = new AdTag("tag", "t");
        Setting click = Setting.create("click", "url");
        // The input order is overlay, low, tag, click, high; the slots come back as high (90) then
        // low (10), and each other kind lands in its own bucket.
        collection.addUnits(Arrays.asList(overlay, low, tag, click, high));
        assertEquals(Collections.singleton(overlay), collection.getOverlays());
        assertEquals(Arrays.asList(high, low), collection.getSlots());
        assertEquals(Collections.singletonList(tag), collection.getTags());
        assertEquals(Collections.singletonList(click), collection.getUnitsOfType("click"));

        AdCollection source = AdCollection.create();
        ProgressStat quarter = ProgressStat.create("quarter");
        quarter.setPvalue(25);
        OvvStat half = OvvStat.create("half", 0);
        half.setTime(50);
        source.add(quarter);
        source.add(half);
        source.add(Setting.create("show", "url"));
        // Merging against 40: quarter's pvalue of 25 becomes a float value of 10, which is 25
        // percent of 40, and the pvalue is cleared to -1; half's time of 50 becomes a percent of
        // 20, and its time is cleared the same way.
        collection.merge(source, 40);
        assertEquals(10f, quarter.getFloatValue(), 0f);
        assertEquals(-1f, quarter.getPvalue(), 0f);
        assertEquals(20f, half.getPercent(), 0f);
        assertEquals(-1f, half.getTime(), 0f);
        // half, at 20, goes between high at 90 and low at 10.
        assertEquals(Arrays.asList(high, half, low), collection.getSlots());
        assertEquals(1, collection.getUnitsOfType("show").size());

        AdCollection late = AdCollection.create();
        OvvStat top = OvvStat.create("top", 0);
        top.setPercent(95);
        top.setTime(50);
        late.add(top);
        // With 0 as the merge argument, top is appended after low even though its percent of 95 is
        // the highest, and its time of 50 is kept, not converted.
        collection.merge(late, 0);
        assertEquals(Arrays.asList(high, half, low, top), collection.getSlots());
        assertEquals(50f, top.getTime(), 0f);
    }

    @Test
    public void settingsParserAppliesHasAdditionalAdsToTheHolder() throws Exception {
        OptionalHolder holder = OptionalHolder.create();
        SettingsParser parser = SettingsParser.create();
        parser.applySettings(new JSONObject("{\"settings\":{\"hasAdditionalAds\":false}}"), holder);
        assertFalse(holder.getEnabled());
        // A settings value that isn't an object and a flag that isn't a boolean both leave the
        // holder as it was, still false.
        parser.applySettings(new JSONObject("{\"settings\":\"on\"}"), holder);
        parser.applySettings(new JSONObject("{\"settings\":{\"hasAdditionalAds\":[]}}"), holder);
        assertFalse(holder.getEnabled());
        parser.applySettings(new JSONObject("{\"settings\":{\"hasAdditionalAds\":true}}"), holder);
        assertTrue(holder.getEnabled());

        // Setting a payload makes the count 1, and disabling the holder afterwards doesn't reduce
        // it.
        assertEquals(0, holder.count());
        holder.setPayload(RequestConfig.create());
        holder.setEnabled(false);
        assertEquals(1, holder.count());
    }

    @Test
    public void adFlagsKeepsItsBitsAndReportsThem() throws Exception {
        // the ExoPlayer engine class is on the class path, Unity is not
        assertEquals(0x02, AdFlags.getFlags() & 0x03);
        // AdFlags keeps its bits in static state, so every call below changes the value that later
        // reads see.
        AdFlags.setBit4();
        AdFlags.setBit16(true);
        AdFlags.setBit32(true);
        AdFlags.setBit32(false);
        // 0x02 from the class-path check, plus 0x04 and 0x10, gives 0x16; setBit32 set true and
        // then false leaves no trace.
        assertEquals(0x16, AdFlags.getFlags());
        AdFlags.setBit16(false);
        // Turning bit16 off removes 0x10: 0x16 becomes 0x06.
        assertEquals(0x06, AdFlags.getFlags());

        Application app = RuntimeEnvironment.getApplication();
        AdFlags.reportFlags(app);
        CountDownLatch done = new CountDownLatch(1);
        // A latch task is queued on the same executor after reportFlags, and once it has run the
        // stored value is read.
        AppExecutors.runOnNetworkIo(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(0x06, app.getSharedPreferences("mytarget_prefs", 0).getInt("flags", 0));
    }

    /**
     * Returns the measured size as "WxH", so one string assertion covers both dimensions.
     */
    private static String measure(View view, int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void starViewIsASquareWithinBothLimits() {
        StarView view = new StarView(RuntimeEnvironment.getApplication());
        // The limits are width 100 and height 40: the square takes the smaller one, 40.
        assertEquals("40x40", measure(view, MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST)));
    }

    @Test
    public void aspectImageViewMeasuresToItsImageRatioWithinItsMaxSizes() {
        int atMost100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST);
        int exactly100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        AspectImageView view = new AspectImageView(RuntimeEnvironment.getApplication());
        // With no image data the view measures 0x0.
        assertEquals("0x0", measure(view, atMost100, atMost100));

        AdImage image = new AdImage("a.png");
        image.setWidth(200);
        image.setHeight(100);
        view.setImageData(image);
        // A 200x100 image has a 2:1 ratio; fitted to a width of at most 100 it gives 100x50.
        assertEquals("100x50", measure(view, atMost100, atMost100));
        assertEquals("200x100", measure(view, unspecified, unspecified));
        // An exact height of 100 with an unspecified width still yields the image's own 200x100.
        assertEquals("200x100", measure(view, unspecified, exactly100));
        view.setMaxWidth(80);
        // The max width of 80 caps the width, and the height follows the ratio: 80x40.
        assertEquals("80x40", measure(view, atMost100, atMost100));
        // With both specs EXACTLY 100, the height is the exact 100 while the width is still capped
        // at 80, so the ratio no longer holds.
        assertEquals("80x100", measure(view, exactly100, exactly100));
    }
}

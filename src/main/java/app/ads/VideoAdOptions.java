/*
 * Holds playback settings for a video ad: skip, replay, close and sound flags, button labels, a
 * skip offset, tracking templates, an optional content asset and an optional companion image. The
 * constructor fills in defaults that leave almost every feature enabled, and setters and getters
 * then adjust and read single fields. The reported width and height come from the content asset
 * rather than from the banner itself.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.media.AdImage;
import app.models.AdResponse;

/**
 * The type parameter is bounded by the raw AdAsset type, so content can be any asset and its
 * getWidth and getHeight are available for sizing.
 */
public final class VideoAdOptions<T extends AdAsset> extends AdBanner {

    public float skipOffset;
    public boolean skippable;
    public boolean replayable;
    public boolean skipped;
    public boolean closeVisible;
    public boolean clickable;
    public boolean endCardEnabled;
    public boolean soundEnabled;
    public int progress;

    @NonNull
    public final ArrayList<Template> trackingEvents = new ArrayList<>();

    @NonNull
    public String closeLabel;

    @NonNull
    public String replayLabel;

    @NonNull
    public String skipMessage;

    @Nullable
    public T content;

    @Nullable
    public AdImage companionAd;

    /**
     * Generic factory; the type argument is inferred from the call site.
     */
    @NonNull
    public static <T extends AdAsset> VideoAdOptions<T> create() {
        return new VideoAdOptions<>();
    }

    /**
     * Fixes the content type to AdResponse, which therefore must be an AdAsset subtype.
     */
    @NonNull
    public static VideoAdOptions<AdResponse> createDefault() {
        return VideoAdOptions.create();
    }

    public void setTimeStep(float timeStep) {
        // not used
    }

    public void setDuration(float durationMs) {
        // not used
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    /**
     * Stored as given with no range check; 0 is the default.
     */
    public void setSkipOffset(float skipTime) {
        skipOffset = skipTime;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setReplayable(boolean replayable) {
        this.replayable = replayable;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setCloseLabel(@NonNull String closeLabel) {
        this.closeLabel = closeLabel;
    }

    public void setSkipMessage(@NonNull String skipMessage) {
        this.skipMessage = skipMessage;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public void setContent(@Nullable T content) {
        this.content = content;
    }

    public void setCompanionAd(@Nullable AdImage companionAd) {
        this.companionAd = companionAd;
    }

    public void setReplayLabel(@NonNull String replayLabel) {
        this.replayLabel = replayLabel;
    }

    public void setEndCardEnabled(boolean endCardEnabled) {
        this.endCardEnabled = endCardEnabled;
    }

    /**
     * Appends without a duplicate check, so the same template can be held more than once.
     */
    public void addTrackingEvent(@NonNull Template template) {
        trackingEvents.add(template);
    }

    public float getSkipOffset() {
        return skipOffset;
    }

    @NonNull
    public String getCloseLabel() {
        return closeLabel;
    }

    @NonNull
    public String getSkipMessage() {
        return skipMessage;
    }

    /**
     * Returns a copy, so changes to the returned list do not reach trackingEvents, though the
     * templates themselves are shared.
     */
    @NonNull
    public ArrayList<Template> getTrackingEvents() {
        return new ArrayList<>(trackingEvents);
    }

    @Nullable
    public T getContent() {
        return content;
    }

    public int getProgress() {
        return progress;
    }

    @Nullable
    public AdImage getCompanionAd() {
        return companionAd;
    }

    @NonNull
    public String getReplayLabel() {
        return replayLabel;
    }

    /**
     * Reports 0 until content is set, so callers get an empty size rather than a
     * NullPointerException.
     */
    @Override
    public int getWidth() {
        return content != null ? content.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return content != null ? content.getHeight() : 0;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isReplayable() {
        return replayable;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    public boolean isEndCardEnabled() {
        return endCardEnabled;
    }

    public VideoAdOptions() {
        closeLabel = "Close";
        replayLabel = "Replay";
        // The skip message carries one %d placeholder, so formatting it needs one integer
        // argument.
        skipMessage = "Ad can be skipped after %ds";

        // All flags start true except skipped, and skipOffset and progress start at 0.
        skipped = false;
        skippable = true;
        closeVisible = true;
        replayable = true;
        endCardEnabled = true;
        soundEnabled = true;
        clickable = true;
        skipOffset = 0;

        progress = 0;
    }
}

/*
 * Describes a timeline with exactly one window and one period that share a single duration. Index
 * lookups accept only index 0 and the fixed PERIOD_UID, and getPeriod and getWindow fill
 * caller-supplied objects instead of allocating new ones.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SinglePeriodTimeline extends Timeline {
    /**
     * An identity object rather than a data value: getIndexOfPeriod matches it with equals, and
     * getPeriod hands it out only when ids are requested.
     */
    public static final Object PERIOD_UID = new Object();
    public final long periodDurationUs;
    public final LiveConfiguration liveConfiguration;
    public final MediaItem mediaItem;
    public final long windowDurationUs;
    public final boolean isSeekable;

    static {
        ClippingConfigurationBuilder clippingBuilder = new ClippingConfigurationBuilder();
        ReadOnlyMap emptyMap = ReadOnlyMaps.EMPTY;
        ImmutableList emptyList = ImmutableList.EMPTY;
        List list = Collections.EMPTY_LIST;
        ImmutableList emptyList2 = ImmutableList.EMPTY;
        LiveConfigurationBuilder liveBuilder = new LiveConfigurationBuilder();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new LocalConfiguration(uri, null, null, list, emptyList2, -9223372036854775807L);
        }
        int unsetValue = MediaItem.UNSET_VALUE;
        clippingBuilder.build();
        liveBuilder.build();
        MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    }

    public SinglePeriodTimeline(
            long durationUs,
            boolean isSeekable,
            boolean useLiveConfiguration,
            MediaItem mediaItem) {
        this.periodDurationUs = durationUs;
        this.windowDurationUs = durationUs;
        this.isSeekable = isSeekable;
        // Fails with NullPointerException on a null mediaItem before any field is assigned from
        // it.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        // Live settings come from the media item only when useLiveConfiguration is true; otherwise
        // the window reports null.
        this.liveConfiguration = useLiveConfiguration ? mediaItem.liveConfiguration : null;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Any other object, including null, gives -1.
        return PERIOD_UID.equals(obj) ? 0 : -1;
    }

    @Override
    public final Window2 getPeriod(int i, Window2 target, boolean setIds) {
        // Checks i against a count of 1, so 0 is the only index in range.
        IndexChecks.checkIndex(i, 1);
        // When setIds is false the period is filled with a null uid rather than PERIOD_UID.
        Object uidOfPeriod = setIds ? PERIOD_UID : null;
        target.getClass();
        AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
        target.set(
                /* id= */ null,
                uidOfPeriod,
                /* windowIndex= */ 0,
                this.periodDurationUs,
                /* positionInWindowUs= */ 0L,
                adPlaybackState,
                /* isPlaceholder= */ false);
        return target;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        IndexChecks.checkIndex(i, 1);
        return PERIOD_UID;
    }

    @Override
    public final Period getWindow(
            int i, Period period, long defaultPositionProjectionUs) {
        IndexChecks.checkIndex(i, 1);
        Object obj = Period.DEFAULT_UID;
        // Overwrites the given object with this timeline's media item, seekability, live
        // configuration and window duration; the false and 0L are the same on every call.
        period.set(
                mediaItem,
                isSeekable,
                false,
                liveConfiguration,
                0L,
                windowDurationUs);
        return period;
    }
}

/*
 * Sends each frame-metadata callback to two listeners, listener first and then audioInfoProvider,
 * with the same four arguments.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class FrameListenerWrapper implements VideoFrameMetadataListener {
    public final VideoFrameMetadataListener audioInfoProvider;
    public final VideoFrameMetadataListener listener;

    public FrameListenerWrapper(VideoFrameMetadataListener audioInfoProvider, VideoFrameMetadataListener listener) {
        this.audioInfoProvider = audioInfoProvider;
        this.listener = listener;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTime, long releaseTime, Format format, MediaFormat mediaFormat) {
        // getClass() throws NullPointerException when audioInfoProvider is null, before listener
        // is notified, so a null second target fails at once.
        this.audioInfoProvider.getClass();
        this.listener.onVideoFrameAboutToBeRendered(presentationTime, releaseTime, format, mediaFormat);
        this.audioInfoProvider.onVideoFrameAboutToBeRendered(presentationTime, releaseTime, format, mediaFormat);
    }
}

package unnamed;

import android.media.MediaFormat;

public final class FrameListenerWrapper implements FrameMetadataListener {
    public final FrameMetadataSink audioInfoProvider;
    public final FrameMetadataListener listener;

    public FrameListenerWrapper(FrameMetadataSink audioInfoProvider, FrameMetadataListener listener) {
        this.audioInfoProvider = audioInfoProvider;
        this.listener = listener;
    }

    @Override
    public final void onDataAvailable(long presentationTime, long releaseTime, FrameFormat format, MediaFormat mediaFormat) {
        this.audioInfoProvider.getClass();
        this.listener.onDataAvailable(presentationTime, releaseTime, format, mediaFormat);
        this.audioInfoProvider.onDataAvailable(presentationTime, releaseTime, format, mediaFormat);
    }
}

/*
 * Declares the contract for a playback renderer: readiness and end checks, per-time buffer
 * processing through a FrameHandler, wiring of the output surface, callback and listener, playback
 * controls such as speed, looping, muting, range and seeking, and the lifecycle from prepare and
 * start through pause, flush, reset and release.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface MediaRenderer
{
    boolean isEnded();
    boolean isReady();
    boolean processBuffer(long timeUs, FrameHandler handler);
    boolean setPlayWhenReady(boolean playWhenReady);
    Surface getSurface();
    void setCallback(RendererCallback callback);
    void setListener(RendererListener listener);
    void setOutputSurface(Surface surface, SurfaceSize size);
    void setMode(int mode);
    void reset();
    void setPlaybackSpeed(float speed);
    void setLooping(boolean looping);
    void start();
    void queueFrames(InputFormat format, long timeUs, int count, List list);
    boolean isSupported(InputFormat format);
    void flush();
    void prepare();
    void seekTo(long positionUs);
    void setStreamList(List list);
    void setRange(long startUs, long endUs);
    void setMuted(boolean mute);
    void stopRendering();
    void pause();
    void release();
}

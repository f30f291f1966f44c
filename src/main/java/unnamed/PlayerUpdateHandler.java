/*
 * Routes values emitted by PlayerActivity's state streams into UI and playback changes on that
 * activity. The kind fixed at construction picks a branch: 0 for screen events, 1 for favorite
 * results, 2 for media and video-file events, 3 for a full player-state snapshot, and any other
 * value for sleep-timer updates. Each branch casts the value to the type it expects, branches on
 * its runtime subtype and returns UnitResult.INSTANCE directly. Branches 0, 1 and 2 throw
 * UnexpectedStateException for a subtype they don't list. Branch 2 reads and writes the shared
 * position, index, holder and file-path fields on activity.mediaController, so later events depend
 * on what earlier ones stored there.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ixraria.R;
import app.ixraria.activity.PlayerActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class PlayerUpdateHandler implements StateCollector {
    // Selects which of the activity's state streams this collector handles.
    public final int kind;
    /**
     * Every branch reads and mutates this activity's binding, adapters, controllers, dialog and
     * sleep timer.
     */
    public final PlayerActivity activity;

    public PlayerUpdateHandler(PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Becomes true only in the AudioLoadEvent path, when the controller had no selected
        // position yet (-1).
        boolean isFirstVideo = false;
        UnitResult result = UnitResult.INSTANCE;
        PlayerBinding unsetBinding = null;
        PlayerActivity activity = this.activity;
        switch (this.kind) {
            // Each screen-event subtype updates a different part of the breathing overlay.
            case 0:
                {
                    PlayerScreenEvent event = (PlayerScreenEvent) value;
                    if (event instanceof PlaybackEvent) {
                        float speed = ((PlaybackEvent) event).updatedSpeed;
                        int stable = PlayerActivity.DEFAULT_STATE;
                        activity.applyPlaybackSpeed(speed);
                    } else if (event instanceof MediaSessionEvent) {
                        // Fills the title, artist and progress bar. The max is set before the
                        // progress, because ProgressBar clamps progress to the current max.
                        PlayerBinding binding = activity.binding;
                        TextView heading = (TextView) binding.txtBreathingName;
                        MediaSessionEvent session = (MediaSessionEvent) event;
                        heading.setText(session.title);
                        PlayerBinding binding1 = activity.binding;
                        ((TextView) binding1.txtBreathingSecond).setText(session.artist);
                        PlayerBinding binding2 = activity.binding;
                        ((ProgressBar) binding2.pbBreathing).setMax(session.max);
                        PlayerBinding binding3 = activity.binding;
                        ((ProgressBar) binding3.pbBreathing).setProgress(session.progress);
                    } else if (event instanceof ClearMediaSession) {
                        // Hides only the name text; the artist and progress views keep their last
                        // values.
                        PlayerBinding binding = activity.binding;
                        ViewUtils.hide((TextView) binding.txtBreathingName);
                    } else if (event instanceof FocusPlacementEvent) {
                        // Moves the more sheet to state 5, then fades the breathe frame to full
                        // opacity over 200 ms; ActivityAnimatorListener(6, activity) receives the
                        // animation callbacks.
                        BottomSheetBehavior behavior = activity.moreSheetBehavior;
                        behavior.setState(5);
                        PlayerBinding binding = activity.binding;
                        ((FrameLayout) binding.fmBreathe).animate().alpha(1.0F)
                                .setDuration(200L).setListener(new ActivityAnimatorListener(6, activity));
                    } else if (event instanceof LoadingEvent) {
                        // Restores the default breathe title and removes fmBreathe from layout.
                        PlayerBinding binding = activity.binding;
                        ((TextView) binding.txtBreathingName)
                                .setText(activity.getResources().getString(R.string.breathe));
                        PlayerBinding binding1 = activity.binding;
                        ((FrameLayout) binding1.fmBreathe).setVisibility(View.GONE);
                    } else {
                        // Any screen-event subtype not listed above is rejected.
                        if (!(event instanceof AWSContentUnavailableEvent)) {
                            throw new UnexpectedStateException(0);
                        }
                        // Hides the progress frame and restores the default breathe title.
                        PlayerBinding binding = activity.binding;
                        ((FrameLayout) binding.fmProgress).setVisibility(View.GONE);
                        PlayerBinding binding1 = activity.binding;
                        ((TextView) binding1.txtBreathingName)
                                .setText(activity.getResources().getString(R.string.breathe));
                    }
                    return result;
                }
            case 1:
                {
                    // Each favorite-result subtype gives different feedback.
                    FavoriteEvent event = (FavoriteEvent) value;
                    if (event instanceof AlreadyFavoritedEvent) {
                        // Builds a themed alert with a single OK button whose listener is
                        // DismissClickListener(4).
                        PlayerAlertDialogBuilder builder = new PlayerAlertDialogBuilder(activity, R.style.MyDialogTheme);
                        builder.setTitle(activity.getResources().getString(R.string.you_have_already_favroted_video))
                                .setPositiveButton(R.string.okay, new DismissClickListener(4));
                        Dialog dialog = builder.create();
                        // Keep the window unfocusable while showing so the immersive flags survive.
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setFlags(8, 8);
                        }
                        Window window1 = dialog.getWindow();
                        if (window1 != null) {
                            View decorView = window1.getDecorView();
                            if (decorView != null) {
                                decorView.setSystemUiVisibility(5894);
                            }
                        }
                        // Shown while the window is still unfocusable with the decor flags already
                        // applied. The flag is cleared only after show(), so the window becomes
                        // focusable once it is on screen.
                        dialog.show();
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.clearFlags(8);
                        }
                    } else if (event instanceof FavoriteAddedEvent) {
                        // Plays the image_favourite animation on the favorite icon and makes the
                        // icon visible. After 1500 ms it posts PlayerActionRunnable(activity, 3)
                        // on the main looper.
                        AnimationSet animationSet = new AnimationSet(false);
                        animationSet.addAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_favourite));
                        PlayerBinding binding = activity.binding;
                        ((ImageView) binding.imgFavouriteVideo).startAnimation(animationSet);
                        PlayerBinding binding1 = activity.binding;
                        ((ImageView) binding1.imgFavouriteVideo).setVisibility(View.VISIBLE);
                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerActionRunnable(activity, 3), 1500L);
                    } else if (!(event instanceof FavoriteIgnoredEvent)) {
                        if (!(event instanceof FavoriteUnavailableEvent)) {
                            throw new UnexpectedStateException(0);
                        }
                        Toast.makeText(activity, "Video file is not available yet.", Toast.LENGTH_SHORT).show();
                    }
                    return result;
                }
            case 2:
                {
                    // Media events keep the adapter's per-item file state and the single shared
                    // player in step with the selected video.
                    MediaEvent event = (MediaEvent) value;
                    boolean isAudioLoad = event instanceof AudioLoadEvent;
                    // Used as the fallback state when the adapter list is empty, so an empty list
                    // counts as "not ready". It is also the state AlphaLumEnableEvent assigns.
                    VideoFileState missingState = VideoFileMissing.INSTANCE;
                    if (isAudioLoad) {
                        // Shared video list; if it is empty, an AudioLoadEvent does nothing.
                        ArrayList videos = Catalog.videos;
                        if (!videos.isEmpty()) {
                            VideoFeedController controller = activity.mediaController;
                            int position = ((AudioLoadEvent) event).position;
                            PlayerBinding binding = activity.binding;
                            RecyclerView recyclerView = (RecyclerView) binding.rvVisualEffect;
                            VisualEffectsAdapter adapter = activity.visualEffectAdapter;
                            // Acts only when the selected position changes, so repeated events for
                            // the current position are ignored.
                            if (position != controller.currentPosition && !videos.isEmpty()) {
                                int previousPosition = controller.currentPosition;
                                if (previousPosition == -1) {
                                    isFirstVideo = true;
                                }
                                controller.currentPosition = position;
                                // The controller keeps both the adapter position (currentPosition)
                                // and the mapped list index (currentIndex). VideoLoadEvent later
                                // compares its own position with currentIndex.
                                int index = adapter.getItemIndex(position);
                                controller.currentIndex = index;
                                // The shared player is reset and then detached from the previous
                                // holder's view, so the old cell stops showing it before new media
                                // is loaded.
                                controller.resetPlayback();
                                VideoViewHolder previousHolder = controller.currentHolder;
                                if (previousHolder != null) {
                                    ((PlayerView) previousHolder.binding.playerView).setPlayer(null);
                                }
                                VideoItem item = (VideoItem) videos.get(index);
                                String remotePath = item.remotePath;
                                VideoCache cache = controller.videoCache;
                                // Returns a local path when the remote file is already cached,
                                // otherwise null, which takes the uncached branch.
                                String cachedPath = cache.findCached(remotePath);
                                String itemPath = item.remotePath;
                                if (cachedPath != null) {
                                    List items = (ArrayList) adapter.items;
                                    // The item is marked ready only if it isn't ready already.
                                    // With an empty list the fallback missing state counts as not
                                    // ready, so setFileState runs.
                                    if (!((!items.isEmpty()
                                            ? ((VideoItem) items.get(adapter.getItemIndex(position))).fileState
                                            : missingState) instanceof VideoFileReady)) {
                                        adapter.setFileState(index, new VideoFileReady(cachedPath));
                                    }
                                    // The holder is null when the position has no bound view yet.
                                    // In that case only the player is prepared, and currentHolder
                                    // keeps its previous value.
                                    RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(position);
                                    VideoViewHolder holder;
                                    if (found instanceof VideoViewHolder) {
                                        holder = (VideoViewHolder) found;
                                    } else {
                                        holder = null;
                                    }
                                    PlayerHolder playerHolder = controller.playerHolder;
                                    if (holder != null) {
                                        controller.currentHolder = holder;
                                        ((PlayerView) holder.binding.playerView)
                                                .setPlayer((MediaPlayerImpl) playerHolder.mediaPlayer);
                                    }
                                    // Plays from the cached local file rather than the remote
                                    // path.
                                    MediaItem entry = MediaItem.fromUri(Uri.fromFile(new File(cachedPath)));
                                    MediaPlayerImpl player = (MediaPlayerImpl) playerHolder.mediaPlayer;
                                    player.setMediaItem(entry);
                                    player.prepare();
                                    controller.currentFilePath = cachedPath;
                                    controller.currentFileName = StringUtils.substringAfterLast(itemPath, "/");
                                    controller.playbackStartTime = System.currentTimeMillis();
                                } else {
                                    controller.currentHolder = null;
                                    controller.currentFilePath = null;
                                    controller.currentFileName = null;
                                    controller.playbackStartTime = 0L;
                                    StringUtils.substringAfterLast(itemPath, "/");
                                }
                                // The direction is updated only for moves of exactly one step. For
                                // example, 4 to 5 gives step 1 and direction 2, 5 to 4 gives
                                // direction 1, and a jump from 4 to 7 keeps the old direction.
                                if (!isFirstVideo) {
                                    int step = position - previousPosition;
                                    if (step == -1 || step == 1) {
                                        controller.scrollDirection = step > 0 ? 2 : 1;
                                    }
                                }
                                // Called on both the cached and uncached paths, with the mapped
                                // index, the current direction, the whole list and whether this is
                                // the first selection.
                                cache.prepare(index, controller.scrollDirection, videos, isFirstVideo);
                            }
                        }
                    } else if (event instanceof VideoAvailableEvent) {
                        // A newly available video starts in the downloading state with progress 0.
                        VisualEffectsAdapter adapter = activity.visualEffectAdapter;
                        adapter.setFileState(((VideoAvailableEvent) event).position,
                                new VideoFileDownloading(0));
                    } else if (event instanceof VideoProgressEvent) {
                        VisualEffectsAdapter adapter = activity.visualEffectAdapter;
                        VisualEffectsAdapter adapter1 = adapter == null ? null : adapter;
                        VideoProgressEvent progressEvent = (VideoProgressEvent) event;
                        // Replaces the item's state with a downloading state that carries the
                        // reported progress.
                        adapter1.setFileState(progressEvent.position, new VideoFileDownloading(progressEvent.progress));
                    } else if (event instanceof VideoLoadEvent) {
                        // A download finished at updatedUri; the item is marked ready and the
                        // player is switched if this item is current.
                        VideoFeedController controller = activity.mediaController;
                        VideoLoadEvent loadEvent = (VideoLoadEvent) event;
                        int position = loadEvent.position;
                        PlayerBinding binding = activity.binding;
                        RecyclerView recyclerView = (RecyclerView) binding.rvVisualEffect;
                        VisualEffectsAdapter adapter = activity.visualEffectAdapter;
                        List items = (ArrayList) adapter.items;
                        // Same readiness check as the AudioLoadEvent path: it reads the state at
                        // the mapped index, with the missing state as fallback for an empty list.
                        boolean alreadyReady = (!items.isEmpty()
                                ? ((VideoItem) items.get(adapter.getItemIndex(position))).fileState
                                : missingState) instanceof VideoFileReady;
                        String filePath = loadEvent.updatedUri;
                        if (!alreadyReady) {
                            adapter.setFileState(position, new VideoFileReady(filePath));
                        }
                        // A VideoTask is started for the loaded file on every such event, whether
                        // or not the item is current.
                        VideoTask task = VideoTasks.createForFile(controller.context, filePath);
                        task.start(new TaskLauncher(task.taskContext), task);
                        // Loads the file only when this item is the current list index and it
                        // isn't already the playing file, so a repeated load event doesn't restart
                        // the player.
                        if (position == controller.currentIndex
                                && !ObjectUtils.areEqual(controller.currentFilePath, filePath)) {
                            PlayerHolder playerHolder = controller.playerHolder;
                            MediaItem entry = MediaItem.fromUri(Uri.fromFile(new File(filePath)));
                            MediaPlayerImpl player = (MediaPlayerImpl) playerHolder.mediaPlayer;
                            player.setMediaItem(entry);
                            player.prepare();
                            controller.currentFilePath = filePath;
                            // Looks up the view by the controller's adapter position, not by the
                            // event's position.
                            RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(controller.currentPosition);
                            VideoViewHolder holder;
                            if (found instanceof VideoViewHolder) {
                                holder = (VideoViewHolder) found;
                            } else {
                                holder = null;
                            }
                            if (holder != null) {
                                controller.currentHolder = holder;
                                ((PlayerView) holder.binding.playerView).setPlayer((MediaPlayerImpl) playerHolder.mediaPlayer);
                            }
                        }
                    } else if (event instanceof AlphaLumEnableEvent) {
                        // Resets the item's file state to the missing state.
                        VisualEffectsAdapter adapter = activity.visualEffectAdapter;
                        adapter.setFileState(((AlphaLumEnableEvent) event).position,
                                missingState);
                    } else if (!(event instanceof VideoFileLoadEvent) && !(event instanceof AudioFileLoadEvent)) {
                        throw new UnexpectedStateException(0);
                    }
                    return result;
                }
            case 3:
                {
                    // Redraws the more sheet from a full snapshot, so every control is overwritten
                    // on each emission.
                    PlayerState state = (PlayerState) value;
                    // Counts as playing if either narration or soundscape is playing; the button
                    // then shows the pause icon and label.
                    boolean playing = state.isNarrationPlaying() || state.isSoundscapePlaying();
                    PlayerBinding binding = activity.binding;
                    ((MoreSheetBinding) binding.moreBottomSheet).btnPlayPause
                            .setImageResource(playing ? R.drawable.ic_pause_icon : R.drawable.ic_play_icon);
                    if (playing) {
                        PlayerBinding binding1 = activity.binding;
                        ((MoreSheetBinding) binding1.moreBottomSheet).tvPlayPause
                                .setText(activity.getString(R.string.pause));
                    } else {
                        PlayerBinding binding1 = activity.binding;
                        ((MoreSheetBinding) binding1.moreBottomSheet).tvPlayPause
                                .setText(activity.getString(R.string.play));
                    }
                    SharedPreferences preferences = AppPreferences.preferences;
                    // The preference is read on every emission. When the soundscape is switched
                    // off, the description shows "off", its group is hidden, and only the bottom
                    // padding changes, to 16 dp.
                    if (preferences.getBoolean("sound_scape_off", false)) {
                        PlayerBinding binding1 = activity.binding;
                        ((MoreSheetBinding) binding1.moreBottomSheet).tvSoundscapeDesc
                                .setText(activity.getString(R.string.off));
                        PlayerBinding binding2 = activity.binding;
                        ((MoreSheetBinding) binding2.moreBottomSheet).grSoundscape
                                .setVisibility(View.GONE);
                        PlayerBinding binding3 = activity.binding;
                        View soundscapeTitle =
                                ((MoreSheetBinding) binding3.moreBottomSheet).tvSoundscapeDesc;
                        int bottomPadding = ViewUtils.dpToPx(16);
                        soundscapeTitle.setPadding(soundscapeTitle.getPaddingLeft(), soundscapeTitle.getPaddingTop(),
                                soundscapeTitle.getPaddingRight(), bottomPadding);
                    } else {
                        PlayerBinding binding1 = activity.binding;
                        ((MoreSheetBinding) binding1.moreBottomSheet).grSoundscape
                                .setVisibility(View.VISIBLE);
                        PlayerBinding binding2 = activity.binding;
                        TextView soundscapeTitle =
                                ((MoreSheetBinding) binding2.moreBottomSheet).tvSoundscapeDesc;
                        // The description shows the current soundscape title, or null when there
                        // is no soundscape.
                        SoundScape soundscape = state.soundscape;
                        soundscapeTitle.setText(soundscape != null ? soundscape.title : null);
                    }
                    SharedPreferences preferences1 = AppPreferences.preferences;
                    // Mirrors the soundscape handling for narration: the same preference check,
                    // hidden group and 16 dp bottom padding.
                    if (preferences1.getBoolean("narration_off", false)) {
                        PlayerBinding binding1 = activity.binding;
                        ((MoreSheetBinding) binding1.moreBottomSheet).tvNarrationDesc
                                .setText(activity.getString(R.string.off));
                        PlayerBinding binding2 = activity.binding;
                        ((MoreSheetBinding) binding2.moreBottomSheet).narrationGroup
                                .setVisibility(View.GONE);
                        PlayerBinding binding3 = activity.binding;
                        View narrationTitle =
                                ((MoreSheetBinding) binding3.moreBottomSheet).tvNarrationDesc;
                        int bottomPadding = ViewUtils.dpToPx(16);
                        narrationTitle.setPadding(narrationTitle.getPaddingLeft(), narrationTitle.getPaddingTop(),
                                narrationTitle.getPaddingRight(), bottomPadding);
                    } else {
                        PlayerBinding binding1 = activity.binding;
                        ((MoreSheetBinding) binding1.moreBottomSheet).narrationGroup
                                .setVisibility(View.VISIBLE);
                        PlayerBinding binding2 = activity.binding;
                        TextView narrationTitle =
                                ((MoreSheetBinding) binding2.moreBottomSheet).tvNarrationDesc;
                        // The description shows the current narration title, or null when there is
                        // no narration.
                        Narration narration = state.narration;
                        narrationTitle.setText(narration != null ? narration.title : null);
                    }
                    PlayerBinding binding1 = activity.binding;
                    ProgressBar narrationVolumeBar =
                            ((MoreSheetBinding) binding1.moreBottomSheet).volumeBar;
                    // Volumes are scaled by 100 and truncated by the int cast, so 0.457 becomes
                    // 45.
                    float percent = 100;
                    narrationVolumeBar.setProgress((int) (state.narrationVolume * percent));
                    PlayerBinding binding2 = activity.binding;
                    ((MoreSheetBinding) binding2.moreBottomSheet).soundscapeVolumeBar
                            .setProgress((int) (state.soundscapeVolume * percent));
                    PlayerBinding binding3 = activity.binding;
                    ((MoreSheetBinding) (binding3 != null ? binding3 : unsetBinding).moreBottomSheet).swtNarrationInLoop
                            .setChecked(state.narrationLoopEnabled);
                    return result;
                }
            default:
                {
                    // Sleep-timer updates toggle a loading dialog and then rebuild or stop the
                    // countdown.
                    SleepTimerUpdateEvent event = (SleepTimerUpdateEvent) value;
                    Objects.toString(event);
                    if (event.isActive) {
                        // Builds a dialog from the dialog_loading layout with style 0 and stores
                        // it in activity.dialog, so the inactive path can dismiss it later.
                        LoadingDialogBuilder builder = new LoadingDialogBuilder(activity);
                        builder.layoutRes = R.layout.dialog_loading;
                        builder.style = 0;
                        LoadingDialog loadingDialog = builder.build();
                        activity.dialog = loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.display();
                        }
                    } else {
                        // Dismisses whatever dialog activity.dialog currently holds.
                        BaseDialog dialog = activity.dialog;
                        if (dialog != null) {
                            dialog.dismissInternal(false, false);
                        }
                    }
                    int stable = PlayerActivity.DEFAULT_STATE;
                    // Computed from the controller's stored end time whether or not the event is
                    // active. For example, an end time 90000 ms from now starts a 90000 ms
                    // countdown.
                    long remaining = activity.getPlaybackController()
                            .sleepTimerEnd.getValue() - System.currentTimeMillis();
                    if (remaining > 0L) {
                        // The old timer is cancelled before the new one is started, so only one
                        // countdown runs.
                        CountDownTimer countDownTimer = activity.getSleepTimer();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        activity.setSleepTimer(new SleepCountDownTimer(remaining, activity).start());
                    } else {
                        // A past or zero end time runs the finish callback at once, then cancels
                        // the timer and clears the reference so nothing fires later.
                        CountDownTimer countDownTimer = activity.getSleepTimer();
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                        }
                        CountDownTimer countDownTimer1 = activity.getSleepTimer();
                        if (countDownTimer1 != null) {
                            countDownTimer1.cancel();
                        }
                        activity.setSleepTimer(null);
                    }
                    return result;
                }
        }
    }
}

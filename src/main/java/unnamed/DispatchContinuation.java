/*
 * Routes each value emitted by a Kotlin flow to one handler picked by kind and applies it to
 * target, which each case casts to its own type: sync and session work, favourites and
 * detail-sheet state, player artwork, splash navigation, subscription cleanup, refresh events and
 * the breathing tag panel. The emitted value is cast per case as well, so kind, target and the
 * flow's value type must agree or the first emit fails with ClassCastException. Suspending cases
 * return COROUTINE_SUSPENDED straight through; every other path returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ixraria.R;
import app.ixraria.activity.OnBoardingActivity;
import app.ixraria.activity.PlayerActivity;
import app.ixraria.activity.PresetSelectionActivity;
import app.ixraria.activity.SplashActivity;
import app.ixraria.activity.TrialActivity;
import app.ixraria.model.BreathingTag;
import app.ixraria.services.PlayerService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import io.github.jan.supabase.auth.SessionStatus;

import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

// Collector whose handling of each emitted value is chosen by {@code kind}.
public final class DispatchContinuation implements FlowCollector<Object> {
    /**
     * kind picks the branch in emit: 0 to 9 have their own cases, and any other value runs the
     * breathing tag handler.
     */
    public final int kind;
    /**
     * The object every case acts on; it is final, so one collector always drives the same task,
     * sheet, service or manager.
     */
    public final Object target;

    public DispatchContinuation(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each suspending call is the last step of its case and receives the caller's frame, so
     * returning its COROUTINE_SUSPENDED marker is enough: on resumption the caller's coroutine
     * continues and nothing left in emit is skipped.
     */
    @Override
    public final Object emit(Object obj, Continuation frame) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only the default case uses i, as the index of the selected tab.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SyncTask task = (SyncTask) this.target;
                // Case 0 ignores the emitted value; if the task status is already a RunningMarker,
                // the emission is dropped instead of starting a second run.
                Object current = task.status.current();
                if (!(current instanceof RunningMarker)) {
                    Object refreshResult = SyncTask.run(task, true, frame);
                    if (refreshResult == suspended) {
                        return refreshResult;
                    }
                }
                return unit;
            case 1:
                List list = (List) obj;
                FavouriteViewModel favouriteViewModel = (FavouriteViewModel) this.target;
                StateFlowHolder stateFlowHolder = favouriteViewModel.state;
                Object value;
                // Retry loop that re-reads the state and calls compareAndSet until no other writer
                // changed it in between. The new FavouritesState does not depend on the old value;
                // for example, an empty list yields FavouritesState([], true).
                do {
                    value = stateFlowHolder.getValue();
                } while (!stateFlowHolder.compareAndSet(value, new FavouritesState(list, list.isEmpty())));
                return unit;
            case 2:
                // Case 2 redraws the sound detail sheet from one state: play or stop, favourite or
                // unfavourite, the optional row, the download controls, the title and the
                // subtitle.
                SoundDetailState detailState = (SoundDetailState) obj;
                if (detailState.isPlaying) {
                    SoundDetailSheet sheet = (SoundDetailSheet) this.target;
                    sheet.binding.playIcon.setImageResource(R.drawable.ic_stop);
                    sheet.binding.playLabel.setText(sheet.text(R.string.stop));
                } else {
                    SoundDetailSheet sheet2 = (SoundDetailSheet) this.target;
                    sheet2.binding.playIcon.setImageResource(R.drawable.ic_play);
                    sheet2.binding.playLabel.setText(sheet2.text(R.string.play));
                }
                if (detailState.isFavorite) {
                    SoundDetailSheet sheet3 = (SoundDetailSheet) this.target;
                    sheet3.binding.favoriteIcon.setImageResource(R.drawable.ic_fav_selected);
                    sheet3.binding.favoriteLabel.setText(sheet3.text(R.string.unfavorite));
                } else {
                    SoundDetailSheet sheet4 = (SoundDetailSheet) this.target;
                    sheet4.binding.favoriteIcon.setImageResource(R.drawable.ic_fav_unselected);
                    sheet4.binding.favoriteLabel.setText(sheet4.text(R.string.favorite));
                }
                ((SoundDetailSheet) this.target).binding.optionalRow.setVisibility(detailState.showOptionalRow ? 0 : 8);
                // Downloaded shows delete and idle shows download; while isDownloading neither
                // branch runs, so the icon and label keep whatever they showed before.
                if (detailState.isDownloaded) {
                    SoundDetailSheet sheet5 = (SoundDetailSheet) this.target;
                    sheet5.binding.downloadIcon.setImageResource(R.drawable.ic_delete);
                    sheet5.binding.downloadLabel.setText(sheet5.text(R.string.text_delete));
                } else if (!detailState.isDownloading) {
                    SoundDetailSheet sheet6 = (SoundDetailSheet) this.target;
                    sheet6.binding.downloadIcon.setImageResource(R.drawable.ic_download);
                    sheet6.binding.downloadLabel.setText(sheet6.text(R.string.download));
                }
                View view = ((SoundDetailSheet) this.target).binding.downloadIcon;
                boolean downloadEnabled = detailState.downloadEnabled;
                view.setEnabled(downloadEnabled);
                ((SoundDetailSheet) this.target).binding.downloadLabel.setEnabled(downloadEnabled);
                // Disabled download controls are drawn at half opacity as well as being disabled.
                float alpha = downloadEnabled ? 1.0f : 0.5f;
                ((SoundDetailSheet) this.target).binding.downloadIcon.setAlpha(alpha);
                ((SoundDetailSheet) this.target).binding.downloadLabel.setAlpha(alpha);
                String title = detailState.title;
                // A null title or subtitle leaves the text from an earlier state in place rather
                // than clearing it.
                if (title != null) {
                    ((SoundDetailSheet) this.target).binding.titleText.setText(title);
                }
                String subtitle = detailState.subtitle;
                if (subtitle != null) {
                    ((SoundDetailSheet) this.target).binding.subtitleText.setText(subtitle);
                }
                return unit;
            case 3:
                // Case 3 ignores the emitted value and reads the current PlayerState from the
                // controller's stateFlow.
                PlayerService playerService = (PlayerService) this.target;
                AudioSessionController playerController = playerService.getPlayerController();
                SoundScape track = ((PlayerState) playerController.stateFlow.getValue()).soundscape;
                String iconUrl;
                // Artwork falls back from the soundscape icon to the narration icon; with neither,
                // the URL is the empty string.
                if (track == null || (iconUrl = track.icon) == null) {
                    AudioSessionController playerController2 = playerService.getPlayerController();
                    Narration preset = ((PlayerState) playerController2.stateFlow.getValue()).narration;
                    iconUrl = preset != null ? preset.icon : "";
                }
                // The bitmap request is center-cropped and delivered to an ArtworkTarget bound to
                // this service.
                RequestBuilder options = (RequestBuilder) Glide.with(playerService).asBitmap().load(iconUrl).centerCrop();
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                RequestBuilder request = (RequestBuilder) options.transform(new CenterCrop());
                request.into(new ArtworkTarget(playerService));
                // The notification is rebuilt right after the request starts, not from
                // ArtworkTarget.
                playerService.buildNotification();
                return unit;
            case 4:
                SessionStatus sessionStatus = (SessionStatus) obj;
                RealtimeClient realtimeClient = (RealtimeClient) this.target;
                // Case 4 acts only while the realtime status is CONNECTED; session changes in any
                // other state, and statuses other than Authenticated and NotAuthenticated, are
                // ignored.
                if (((StateFlowHolder) realtimeClient.connectionStatus.source).getValue() == RealtimeStatus.CONNECTED) {
                    if (sessionStatus instanceof SessionStatus.Authenticated) {
                        // The new access token is pushed to the open realtime connection.
                        Object authResult = realtimeClient.setAuth(((SessionStatus.Authenticated) sessionStatus).getSession().getAccessToken(), frame);
                        if (authResult == suspended) {
                            return authResult;
                        }
                    } else if (sessionStatus instanceof SessionStatus.NotAuthenticated) {
                        LogConfig.EventLogger logger = LogConfig.logger;
                        if (StringBuilderUtil.compare(3, 2) >= 0) {
                            logger.log(3, null, "No auth session found, disconnecting from realtime websocket");
                        }
                        realtimeClient.disconnect();
                    }
                }
                return unit;
            case 5:
                SessionStatus.Authenticated sessionUpdate = (SessionStatus.Authenticated) obj;
                SyncManager syncManager = (SyncManager) this.target;
                // The session is stored before the refresh starts, so currentSession already holds
                // it if the refresh suspends or fails.
                syncManager.currentSession = sessionUpdate;
                Object refreshed = SyncManager.refresh(syncManager, sessionUpdate.getSession().getAccessToken(), RefreshScope.GENERAL, frame);
                if (refreshed == suspended) {
                    return refreshed;
                }
                return unit;
            case 6:
                // Case 6 applies the same mapping as case 2 to the breath detail sheet, except
                // that it has no subtitle to set.
                if (((BreathDetailState) obj).isPlaying) {
                    BreathDetailSheet detailSheet = (BreathDetailSheet) this.target;
                    detailSheet.binding.playIcon.setImageResource(R.drawable.ic_stop);
                    detailSheet.binding.playLabel.setText(detailSheet.text(R.string.stop));
                } else {
                    BreathDetailSheet detailSheet2 = (BreathDetailSheet) this.target;
                    detailSheet2.binding.playIcon.setImageResource(R.drawable.ic_play);
                    detailSheet2.binding.playLabel.setText(detailSheet2.text(R.string.play));
                }
                if (((BreathDetailState) obj).isFavorite) {
                    BreathDetailSheet detailSheet3 = (BreathDetailSheet) this.target;
                    detailSheet3.binding.favoriteIcon.setImageResource(R.drawable.ic_fav_selected);
                    detailSheet3.binding.favoriteLabel.setText(detailSheet3.text(R.string.unfavorite));
                } else {
                    BreathDetailSheet detailSheet4 = (BreathDetailSheet) this.target;
                    detailSheet4.binding.favoriteIcon.setImageResource(R.drawable.ic_fav_unselected);
                    detailSheet4.binding.favoriteLabel.setText(detailSheet4.text(R.string.favorite));
                }
                ((BreathDetailSheet) this.target).binding.optionalRow.setVisibility(((BreathDetailState) obj).showOptionalRow ? 0 : 8);
                if (((BreathDetailState) obj).isDownloaded) {
                    BreathDetailSheet detailSheet5 = (BreathDetailSheet) this.target;
                    detailSheet5.binding.downloadIcon.setImageResource(R.drawable.ic_delete);
                    detailSheet5.binding.downloadLabel.setText(detailSheet5.text(R.string.text_delete));
                } else if (!((BreathDetailState) obj).isDownloading) {
                    BreathDetailSheet detailSheet6 = (BreathDetailSheet) this.target;
                    detailSheet6.binding.downloadIcon.setImageResource(R.drawable.ic_download);
                    detailSheet6.binding.downloadLabel.setText(detailSheet6.text(R.string.download));
                }
                View view2 = ((BreathDetailSheet) this.target).binding.downloadIcon;
                boolean canDownload = ((BreathDetailState) obj).downloadEnabled;
                view2.setEnabled(canDownload);
                ((BreathDetailSheet) this.target).binding.downloadLabel.setEnabled(canDownload);
                float alpha2 = canDownload ? 1.0f : 0.5f;
                ((BreathDetailSheet) this.target).binding.downloadIcon.setAlpha(alpha2);
                ((BreathDetailSheet) this.target).binding.downloadLabel.setAlpha(alpha2);
                String breathTitle = ((BreathDetailState) obj).title;
                if (breathTitle != null) {
                    ((BreathDetailSheet) this.target).binding.titleText.setText(breathTitle);
                }
                return unit;
            case 7:
                SplashState splashState = (SplashState) obj;
                // Checks run in order: onboarding, then preset selection, then trial or player
                // depending on PlayerActivity.sVisible. Each navigating branch finishes the
                // splash so Back does not return to it.
                boolean needsOnboarding = splashState instanceof OnboardingRequired;
                SplashActivity splashActivity = (SplashActivity) this.target;
                if (needsOnboarding) {
                    splashActivity.startActivity(new Intent(splashActivity, OnBoardingActivity.class));
                    splashActivity.finish();
                } else if (splashState instanceof PresetSelectionRequired) {
                    splashActivity.startActivity(new Intent(splashActivity, PresetSelectionActivity.class));
                    splashActivity.finish();
                } else if (!(splashState instanceof InsecureDevice) && !(splashState instanceof SplashError) && !PlayerActivity.Companion.getSVisible()) {
                    Intent intent = new Intent(splashActivity, TrialActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                } else if (!(splashState instanceof InsecureDevice) && !(splashState instanceof SplashError) && PlayerActivity.Companion.getSVisible()) {
                    splashActivity.openPlayer();
                    splashActivity.finish();
                } else if (splashState instanceof InsecureDevice) {
                    int launchMode = SplashActivity.DEFAULT_FLAG;
                    CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(splashActivity);
                    customDialogBuilder.title = splashActivity.getString(R.string.device_security);
                    customDialogBuilder.message = splashActivity.getString(R.string.device_security_desc, splashActivity.getString(R.string.app_name));
                    customDialogBuilder.cancelable = false;
                    String string = splashActivity.getString(R.string.ok);
                    DismissClickListener clickActions = new DismissClickListener(6);
                    int buttonColor = customDialogBuilder.buttonColor;
                    customDialogBuilder.negativeText = string;
                    customDialogBuilder.buttonColor = buttonColor;
                    customDialogBuilder.negativeListener = clickActions;
                    CustomDialogFragment dialog = customDialogBuilder.create();
                    // create may return null, in which case no dialog is shown.
                    if (dialog != null) {
                        dialog.showDialog();
                    }
                } else if (splashState instanceof SplashError) {
                    Toast toast = Toast.makeText(splashActivity, ((SplashError) splashState).message, Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    // Any SplashState not handled above throws.
                    throw new NothingValueException(0);
                }
                return unit;
            case 8:
                SessionStatus authStatus = (SessionStatus) obj;
                Reflection.getOrCreateKotlinClass(authStatus.getClass()).getSimpleName();
                boolean signedIn = authStatus instanceof SessionStatus.Authenticated;
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) this.target;
                // Signed in delegates to refreshSubscription, and signed out clears local
                // subscription data and then logs out of Purchases. Loading and RefreshFailed are
                // ignored; any other status throws.
                if (signedIn) {
                    Object handled = subscriptionRepository.refreshSubscription((SessionStatus.Authenticated) authStatus, frame);
                    if (handled == suspended) {
                        return handled;
                    }
                } else if (authStatus instanceof SessionStatus.NotAuthenticated) {
                    // Sign-out first removes the per-user cached subscription status, keyed by the
                    // prefix plus the user id, for example cachedSubscriptionStatus_u1 for user
                    // u1; this step is skipped when no user is cached.
                    MutableStateFlow stateFlowHolder2 = subscriptionRepository.getCachedUserState();
                    CachedUser cachedUser = (CachedUser) stateFlowHolder2.getValue();
                    String userId = cachedUser != null ? cachedUser.getUserId() : null;
                    if (userId != null) {
                        SharedPreferences preferences = PreferencesHolder.preferences;
                        SharedPreferences.Editor edit = (preferences != null ? preferences : null).edit();
                        edit.remove("cachedSubscriptionStatus_".concat(userId));
                        edit.apply();
                    }
                    // Then the cached auth user, the user state, the subscription state and the
                    // channel name are all cleared to null.
                    subscriptionRepository.cacheAuthUser(null);
                    stateFlowHolder2.setValue(null);
                    subscriptionRepository.getSubscriptionState().setValue(null);
                    subscriptionRepository.getChannelName().setValue(null);
                    Purchases.Companion companion = Purchases.Companion;
                    boolean isConfigured = companion.isConfigured();
                    // Purchases is touched only once it is configured. Every Throwable from
                    // resetting the email and AppsFlyer ID, or from logging out, is swallowed, so
                    // a failed attribute reset still lets logout be tried and no failure escapes
                    // emit.
                    if (isConfigured) {
                        try {
                            companion.getSharedInstance().setEmail(null);
                            companion.getSharedInstance().setAppsflyerID(null);
                        } catch (Throwable th) {
                        }
                        try {
                            ListenerConversionsKt.logOutWith(Purchases.Companion.getSharedInstance(), (Function1) new ResultHandler(21), (Function1) new DispatchFunction(1));
                        } catch (Throwable th2) {
                        }
                    }
                } else if (!(authStatus instanceof SessionStatus.LoadingFromStorage) && !(authStatus instanceof SessionStatus.RefreshFailure)) {
                    throw new NothingValueException(0);
                }
                return unit;
            case 9:
                // Case 9 sends a RefreshEvent only for true; false is ignored.
                if (((Boolean) obj).booleanValue()) {
                    ((EventViewModel) this.target).eventChannel.send(RefreshEvent.INSTANCE);
                }
                return unit;
            default:
                // The default case fills the breathing panel from the first selected tab.
                BreathingUiState uiState = (BreathingUiState) obj;
                List list2 = uiState.getTags();
                if (!list2.isEmpty()) {
                    // Linear search for the first selected tab: i counts unselected items until a
                    // match, or becomes -1 if none is selected; for tags [a, b(selected), c] it
                    // stops with i = 1.
                    Iterator it = list2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        } else if (((TabItem) it.next()).selected) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    TabItem item = (TabItem) CollectionUtils.getOrNull(i, list2);
                    BreathingTag breathingTag;
                    // Nothing is updated when no item is found at i or when the item has no
                    // breathing tag.
                    if (item != null && (breathingTag = item.tag) != null) {
                        // Each of the five rows is bound from its container's root, given a fixed
                        // label, and given a value formatted by the fragment's formatter.
                        BreathRowBinding inhale = BreathRowBinding.bind((LinearLayout) ((BreathRowBinding) ((BreathBottomSheetFragment) this.target).getBinding().getBreathItemInhale()).root);
                        ((TextView) inhale.label).setText("Inhale");
                        BreathBottomSheetFragment breathBottomSheetFragment = (BreathBottomSheetFragment) this.target;
                        ((TextView) inhale.value).setText(breathBottomSheetFragment.getFormtter().format(breathingTag.getInhale()));
                        BreathRowBinding holdIn = BreathRowBinding.bind((LinearLayout) ((BreathRowBinding) breathBottomSheetFragment.getBinding().getBreathItemInhaleHold()).root);
                        ((TextView) holdIn.label).setText("Hold");
                        ((TextView) holdIn.value).setText(breathBottomSheetFragment.getFormtter().format(breathingTag.getInhalehold()));
                        BreathRowBinding exhale = BreathRowBinding.bind((LinearLayout) ((BreathRowBinding) breathBottomSheetFragment.getBinding().getBreathItemExhale()).root);
                        ((TextView) exhale.label).setText("Exhale");
                        ((TextView) exhale.value).setText(breathBottomSheetFragment.getFormtter().format(breathingTag.getExhale()));
                        BreathRowBinding holdOut = BreathRowBinding.bind((LinearLayout) ((BreathRowBinding) breathBottomSheetFragment.getBinding().getBreathItemExhaleHold()).root);
                        ((TextView) holdOut.label).setText("Hold");
                        ((TextView) holdOut.value).setText(breathBottomSheetFragment.getFormtter().format(breathingTag.getExhalehold()));
                        // The cycles row shows the tag's own text rather than a formatted number.
                        BreathRowBinding cycles = BreathRowBinding.bind((LinearLayout) ((BreathRowBinding) breathBottomSheetFragment.getBinding().getBreathItemCycles()).root);
                        ((TextView) cycles.label).setText("Cycles");
                        ((TextView) cycles.value).setText(breathingTag.getCycles());
                        // When cycles equals the locale's infinity symbol it is drawn at 25sp,
                        // otherwise at 17sp.
                        if (ObjectUtils.areEqual(breathingTag.getCycles(), DecimalFormatSymbols.getInstance().getInfinity())) {
                            ((TextView) cycles.value).setTextSize(25.0f);
                        } else {
                            ((TextView) cycles.value).setTextSize(17.0f);
                        }
                        BreathingTabMenuAdapter breathingTabMenuAdapter = breathBottomSheetFragment.getItemAdapter();
                        // The new tab list goes to the adapter's differ together with a
                        // TabScroller that carries the selected index i.
                        TabScroller tabScroller = new TabScroller(i, breathBottomSheetFragment);
                        breathingTabMenuAdapter.differ.submitList(list2, tabScroller);
                        ((TextView) breathBottomSheetFragment.getBinding().getTxtBreathingDecsription()).setText(breathingTag.getBreathingDescription());
                    }
                }
                return unit;
        }
    }
}

/*
 * Runs one recorded activity event for a SessionTracker on its worker thread: kind 0 handles a
 * resume, and any other kind handles a pause, both using the timestamp given at construction. A
 * resume may restart the engagement timer. It then removes any pause task still waiting, clears
 * the stored background flag and the tracker's reset flag, may retry trigger URI registration, and
 * records engagement. A pause posts a PauseTask two seconds ahead and stores it in the
 * PauseHandler, so that a resume arriving first can remove it.
 */
package unnamed;

import java.util.Objects;

public final class ActivityStateRunnable implements Runnable {
    public final int kind;
    public final long timestamp;
    public final SessionTracker owner;

    /**
     * Both branches store the same values, so kind only chooses the branch taken in run. A null
     * owner throws NullPointerException before the field is set.
     */
    public ActivityStateRunnable(SessionTracker owner, long timestamp, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SessionTracker owner = this.owner;
                // Both checks run before any timer, flag or handler state is touched.
                owner.checkOnWorkerThread();
                owner.checkInitialized();
                MeasurementService service = (MeasurementService) owner.service;
                MeasurementLogger logger = service.logger;
                MeasurementService.checkLogger(logger);
                long time = this.timestamp;
                Long boxed = time;
                logger.debug.logValue("Activity resumed, time", boxed);
                MeasurementConfig config = service.config;
                EngagementTimer timer = owner.engagementTimer;
                // With SESSION_ON_RESUME on, the timer restarts if session timing is enabled or
                // the tracker has needsReset set. Otherwise it restarts if session timing is
                // enabled or the persisted background flag is true.
                if (config.isFlagEnabled(null, FeatureFlags.SESSION_ON_RESUME)) {
                    if (config.isSessionTimingEnabled() || owner.needsReset) {
                        ((SessionTracker) timer.tracker).checkOnWorkerThread();
                        ((ScheduledTask) timer.task).cancel();
                        // Start and last time both become the resume time, so measured engagement
                        // counts from zero at this resume.
                        timer.startTime = time;
                        timer.lastTime = time;
                    }
                }
                else {
                    // The stored background flag is read only when session timing is off.
                    boolean reset = config.isSessionTimingEnabled();
                    if (!reset) {
                        MeasurementPrefs prefs = service.prefs;
                        MeasurementService.checkPrefs(prefs);
                        reset = prefs.backgroundFlag.get();
                    }
                    if (reset) {
                        ((SessionTracker) timer.tracker).checkOnWorkerThread();
                        ((ScheduledTask) timer.task).cancel();
                        timer.startTime = time;
                        timer.lastTime = time;
                    }
                }
                PauseHandler pauseHandler = owner.pauseHandler;
                SessionTracker tracker = (SessionTracker) pauseHandler.tracker;
                tracker.checkOnWorkerThread();
                // Removing the pause task posted by an earlier pause means a pause followed by a
                // resume within 2000 ms never runs the pause work.
                PauseTask pending = (PauseTask) pauseHandler.pendingTask;
                if (pending != null) {
                    tracker.handler.removeCallbacks(pending);
                }
                MeasurementService trackerService = (MeasurementService) tracker.service;
                MeasurementPrefs prefs = trackerService.prefs;
                MeasurementService.checkPrefs(prefs);
                // This flag is read by later resumes that run without SESSION_ON_RESUME.
                prefs.backgroundFlag.set(false);
                tracker.checkOnWorkerThread();
                tracker.needsReset = false;
                if (trackerService.config.isFlagEnabled(null, FeatureFlags.TRIGGER_URI_RETRY)) {
                    TriggerUriRegistrar registrar = trackerService.triggerUriRegistrar;
                    MeasurementService.checkRegistrar(registrar);
                    // Registration is retried only when the registrar has a retry pending and the
                    // TRIGGER_URI_RETRY flag is on.
                    if (registrar.retryPending) {
                        MeasurementLogger logger2 = trackerService.logger;
                        MeasurementService.checkLogger(logger2);
                        logger2.debug.log("Retrying trigger URI registration in foreground");
                        MeasurementService.checkRegistrar(registrar);
                        registrar.registerTriggerUris();
                    }
                }
                EngagementRecorder recorder = owner.engagementRecorder;
                SessionTracker recorderTracker = (SessionTracker) recorder.tracker;
                recorderTracker.checkOnWorkerThread();
                MeasurementService recorderService = (MeasurementService) recorderTracker.service;
                if (recorderService.isEnabled()) {
                    // Engagement is stamped with the current wall-clock time, not with the event
                    // timestamp.
                    recorder.recordEngagement(System.currentTimeMillis());
                }
                return;
            }
            default: {
                SessionTracker owner = this.owner;
                owner.checkOnWorkerThread();
                owner.checkInitialized();
                MeasurementService service = (MeasurementService) owner.service;
                MeasurementLogger logger3 = service.logger;
                MeasurementService.checkLogger(logger3);
                long time = this.timestamp;
                Long boxed2 = time;
                logger3.debug.logValue("Activity paused, time", boxed2);
                final PauseHandler pauseHandler = owner.pauseHandler;
                final SessionTracker tracker = (SessionTracker) pauseHandler.tracker;
                final long currentTimeMillis = System.currentTimeMillis();
                // The task gets both the wall-clock time of posting and the event timestamp.
                final PauseTask task = new PauseTask(pauseHandler, currentTimeMillis, time);
                // The task is stored so that the resume branch can find it and remove it from the
                // handler.
                pauseHandler.pendingTask = task;
                // For example, a pause at t and a resume before t+2000 ms removes this task before
                // it runs.
                tracker.handler.postDelayed(task, 2000L);
                // The engagement timer task is cancelled on pause only when session timing is
                // enabled.
                if (service.config.isSessionTimingEnabled()) {
                    ((ScheduledTask) owner.engagementTimer.task).cancel();
                }
                return;
            }
        }
    }
}

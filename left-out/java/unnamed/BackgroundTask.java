/*
 * Runs one of three background jobs chosen by kind, each casting target and payload to the types
 * that kind expects. Kind 0 writes a stored config's content to a file, kind 1 saves fetch
 * settings to shared preferences, and any other kind applies a finished, failed or reset worker
 * outcome to the work records. Kinds 0 and 1 return null, while the work branch returns a Boolean
 * telling the caller whether the work must be rescheduled. A kind paired with target or payload
 * objects of the wrong types fails with ClassCastException when call runs.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    /**
     * Selects the branch in call: 0 for the file write, 1 for fetch settings, any other value for
     * the work outcome.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public BackgroundTask(Object target, final int kind, final Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 1 job; holding the metadata store's lock keeps both values written together with
     * respect to other code using that lock, and commit writes synchronously before returning.
     */
    private final Object saveFetchSettings() {
        final RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.target;
        final FetchSettings payload = (FetchSettings) this.payload;
        final ConfigMetadataStore metadataStore = fetcher.metadataStore;
        final Object lock = metadataStore.lock;
        synchronized (lock) {
            final SharedPreferences preferences = metadataStore.preferences;
            final SharedPreferences.Editor edit = preferences.edit();
            // getClass() here only throws NullPointerException if the payload is null, before
            // anything is written.
            payload.getClass();
            // The fetch timeout is always stored as 60 seconds; only the minimum fetch interval
            // comes from the payload.
            edit.putLong("fetch_timeout_in_seconds", 60L
            ).putLong("minimum_fetch_interval_in_seconds",
                    payload.minimumFetchIntervalSeconds
            ).commit();
            return null;
        }
    }

    @Override
    public final Object call() throws IOException {
        final int kind = this.kind;

        // Stays false unless a branch resets or re-enqueues the work; it is the work branch's
        // return value.
        boolean needsReschedule = false;
        switch (kind) {
            case 0: {
                final ConfigCache cache = (ConfigCache) this.target;
                final StoredConfig config = (StoredConfig) this.payload;
                final ConfigFileStorage storage = cache.storage;
                // Locking on the storage object keeps writes through the same storage from
                // interleaving.
                synchronized (storage) {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file content
                    // rather than appending.
                    final FileOutputStream openFileOutput = storage.context.openFileOutput(storage.fileName, 0);
                    try {
                        openFileOutput.write(config.content.toString().getBytes("UTF-8"));
                    } finally {
                        // The stream is closed even when write throws; the IOException still
                        // propagates out of call.
                        openFileOutput.close();
                    }
                }
                return null;
            }
            case 1: {
                return this.saveFetchSettings();
            }

            default: {
                final WorkerResult workerResult = (WorkerResult) this.target;
                final WorkRunner runner = (WorkRunner) this.payload;
                final String workSpecId = runner.workSpecId;
                final WorkSpecDao workSpecDao = runner.workSpecDao;
                final WorkSpec workSpec = runner.workSpec;
                // Finished outcome: what happens depends on the state stored for this id, and a
                // null state means nothing further is done.
                if (workerResult instanceof FinishedWorkerResult) {
                    final WorkResult result = ((FinishedWorkerResult) workerResult).result;
                    final WorkState state = workSpecDao.o(workSpecId);
                    runner.database.workProgressDao().a(workSpecId);
                    if (state != null) {
                        // Only a RUNNING record is moved by the result; a finished one is left
                        // unchanged.
                        if (state == WorkState.RUNNING) {
                            if (result instanceof WorkSuccess) {
                                final int logTag = WorkRunnerLogging.tag;
                                // WorkLogger.get().getClass() here and in later branches only
                                // throws NullPointerException if no logger instance is returned.
                                WorkLogger.get().getClass();
                                // When workSpec.j() is true the runner's resetPeriodic is used
                                // instead of the success path.
                                if (workSpec.j()) {
                                    runner.resetPeriodic();
                                } else {
                                    workSpecDao.u(WorkState.SUCCEEDED, workSpecId);
                                    workSpecDao.n(workSpecId, ((WorkSuccess) result).outputData);
                                    runner.clock.getClass();
                                    // One timestamp is taken before the loop so every unblocked
                                    // dependent receives the same value.
                                    final long currentTimeMillis = System.currentTimeMillis();
                                    final DependencyDao dependencyDao = runner.dependencyDao;
                                    for (final String dependentId : (List<String>) dependencyDao.c(workSpecId)) {
                                        // A dependent is enqueued only if it is currently BLOCKED
                                        // and dependencyDao.b returns true for it; others are
                                        // skipped.
                                        if (workSpecDao.o(dependentId) == WorkState.BLOCKED && dependencyDao.b(dependentId)) {
                                            final int dependentLogTag = WorkRunnerLogging.tag;
                                            WorkLogger.get().getClass();
                                            workSpecDao.u(WorkState.ENQUEUED, dependentId);
                                            workSpecDao.b(dependentId, currentTimeMillis);
                                        }
                                    }
                                }
                            } else if (!(result instanceof WorkRetry)) {
                                final int logTag = WorkRunnerLogging.tag;
                                WorkLogger.get().getClass();
                                if (workSpec.j()) {
                                    runner.resetPeriodic();
                                } else {
                                    // A null result is replaced by a new WorkFailure so markFailed
                                    // always receives a non-null value.
                                    WorkResult failure = result;
                                    if (failure == null) {
                                        failure = new WorkFailure();
                                    }
                                    runner.markFailed(failure);
                                }
                            } else {
                                final int logTag = WorkRunnerLogging.tag;
                                WorkLogger.get().getClass();
                                // Retry resets the worker with -256 and asks the caller to
                                // reschedule.
                                runner.resetWorker(-256);
                                needsReschedule = true;
                            }
                        } else if (!state.isFinished()) {
                            runner.resetWorker(-512);
                            needsReschedule = true;
                        }
                    }
                } else if (workerResult instanceof FailedWorkerResult) {
                    final WorkFailure failure = ((FailedWorkerResult) workerResult).failure;
                    final int logTag = WorkRunnerLogging.tag;
                    WorkLogger.get().getClass();
                    if (workSpec.j()) {
                        runner.resetPeriodic();
                    } else {
                        runner.markFailed(failure);
                    }
                } else {
                    // Only the three outcome types are handled; any other throws
                    // NothingValueException.
                    if (!(workerResult instanceof ResetWorkerResult)) {
                        throw new NothingValueException(0);
                    }
                    final int reason = ((ResetWorkerResult) workerResult).reason;
                    // Only a value exactly equal to Boolean.TRUE counts; null or FALSE fall
                    // through to the state check.
                    if (ObjectUtils.areEqual(workSpec.c(), Boolean.TRUE)) {
                        final int logTag = WorkRunnerLogging.tag;
                        WorkLogger.get().getClass();
                        runner.resetWorker(reason);
                        needsReschedule = true;
                    } else {
                        final WorkState state = workSpecDao.o(workSpecId);
                        // A missing or finished record is left untouched and no reschedule is
                        // requested.
                        if (state == null || state.isFinished()) {
                            final int logTag = WorkRunnerLogging.tag;
                            final WorkLogger logger = WorkLogger.get();
                            Objects.toString(state);
                            logger.getClass();
                        } else {
                            final int logTag = WorkRunnerLogging.tag;
                            final WorkLogger logger = WorkLogger.get();
                            state.toString();
                            logger.getClass();
                            // Otherwise the record is enqueued again with the reason and -1, and
                            // rescheduling is requested.
                            workSpecDao.u(WorkState.ENQUEUED, workSpecId);
                            workSpecDao.g(reason, workSpecId);
                            workSpecDao.h(workSpecId, -1L);
                            needsReschedule = true;
                        }
                    }
                }
                // Example: a RUNNING record whose worker asked to retry returns true; a finished
                // record with a finished outcome returns false.
                return needsReschedule;
            }
        }
    }
}

package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Starts suspending tasks in their owner's scope (a view model's viewModelScope, or the owner
 * itself when it is a CoroutineScope).
 */
object TaskRunner {
    private val fallbackScope by lazy { MainScope() }

    private fun scopeOf(owner: Any): CoroutineScope = when (owner) {
        is ViewModel -> owner.viewModelScope
        is CoroutineScope -> owner
        else -> fallbackScope
    }

    /**
     * Runs the tasks side by side; a failing task does not stop the others. onSuccess then gets
     * the list of their results, in the tasks' order; onError gets the first failure instead.
     */
    @JvmStatic
    fun launch(owner: Any, tasks: Array<out SuspendTask>, onSuccess: ((Any?) -> Any?)?, onError: ((Any?) -> Any?)?) {
        scopeOf(owner).launch {
            val results = try {
                supervisorScope { tasks.map { task -> async { task.execute() } }.also { it.joinAll() }.awaitAll() }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                if (onError != null) onError(failure) else Log.w("TaskRunner", "task failed", failure)
                return@launch
            }
            onSuccess?.invoke(results)
        }
    }

    /**
     * Runs each task on its own in the view model's scope: dispatchLambda starts it through the
     * launcher on the IO dispatcher, and a task that fails goes to retryPolicy, whose answer is
     * logged. When all have ended, onDone gets the list of their jobs.
     */
    @JvmStatic
    fun runTasks(
        viewModel: ViewModel,
        tasks: Array<out SuspendTask>,
        dispatchLambda: (CoroutineTaskLauncher, SuspendTask, CoroutineContext) -> Unit,
        retryPolicy: (TaskFailure) -> Any?,
        onDone: ((Any?) -> Any?)? = null
    ) {
        val launcher = CoroutineTaskLauncher(viewModel.viewModelScope, retryPolicy)
        for (task in tasks) {
            dispatchLambda(launcher, task, Dispatchers.IO)
        }
        if (onDone != null) viewModel.viewModelScope.launch { launcher.jobs.joinAll(); onDone(launcher.jobs) }
    }
}

/** Starts one task of TaskRunner.runTasks. */
class CoroutineTaskLauncher(private val scope: CoroutineScope, private val onFailure: (TaskFailure) -> Any?) {
    val jobs = ArrayList<Job>()

    fun onLoading(task: SuspendTask, context: CoroutineContext) {
        jobs += scope.launch(context) {
            try {
                task.execute()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                Log.w("TaskRunner", "task failed", onFailure(TaskFailure(task, failure)) as? Throwable)
            }
        }
    }
}

/** A task that failed, and its failure (value). */
class TaskFailure(val task: SuspendTask, val value: Throwable)

/** The start-up jobs of the breathing view model (TaskRunner.launch). */
object ViewModelJobs {
    @JvmStatic
    fun launchAll(owner: Any, tasks: Array<out SuspendTask>, onSuccess: ((Any?) -> Any?)?, onError: ((Any?) -> Any?)?) =
        TaskRunner.launch(owner, tasks, onSuccess, onError)
}

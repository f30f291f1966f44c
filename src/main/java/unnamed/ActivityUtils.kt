package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Click feedback and the launching of screen collectors tied to the lifecycle.
 */
object ActivityUtils {
    /**
     * A block that runs in a lifecycle-bound coroutine.
     */
    interface Task {
        suspend fun run(scope: CoroutineScope)
    }

    @JvmStatic
    fun onClickFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * Runs the task while the owner is at least created; it is suspended below that state.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun launchWhenCreated(owner: LifecycleOwner, task: Task): Job =
        owner.lifecycleScope.launchWhenCreated { task.run(this) }

    /**
     * Runs the task while the owner is at least started; it is suspended below that state.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun launchWhenStarted(owner: LifecycleOwner, task: Task): Job =
        owner.lifecycleScope.launchWhenStarted { task.run(this) }
}

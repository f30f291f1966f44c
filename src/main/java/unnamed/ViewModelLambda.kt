package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lazy view-model values chosen by kind: 11 is the narration detail's view model (owner: the
 * NarrationDetailFragment), 12 the narration list's first list of every narration.
 */
class ViewModelLambda(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> ViewModelProvider(owner as Fragment)[NarrationDetailViewModel::class.java]
        else -> StoryList.stories
    }
}

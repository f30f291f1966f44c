/*
 * Fragment that shows one technique from detailState: an image resource, a title and a description
 * string resource. onCreateView looks up four required views into binding. onViewCreated leaves
 * the screen with a back press when the state has no image or title; otherwise it fills the views
 * and wires the close button. On attach, a context wrapper is made once and the generated
 * component is requested once, guarded by injected.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ixraria.R

class TechniqueDetailFragment : Fragment(), GeneratedComponentManager {

    @JvmField
    var contextWrapper: FragmentContextWrapper? = null

    /**
     * Captured when the wrapper is created. When true, getContext keeps returning the wrapper
     * after the base context is null.
     */
    @JvmField
    var contextFixDisabled = false

    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager safely
     * across threads.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being non-null.
     */
    @JvmField
    var binding: FragmentTechniqueDetailsBinding? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    /**
     * The default holds image 0 and an empty title, so onViewCreated backs out unless this is
     * replaced before the view is created.
     */
    @JvmField
    var detailState: MeditationInfo = MeditationInfo(0, "", 0)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflate = super.onGetLayoutInflater(savedInstanceState)
        return inflate.cloneInContext(FragmentContextWrapper(inflate, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_technique_details, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.bg
        // A failed lookup leaves the block with missingId naming that view; success returns the
        // root from inside the block.
        run {
            val bg = ViewFinder.findChildViewById(view, R.id.bg) as AppCompatImageView? ?: return@run
            missingId = R.id.btn_close
            val btnClose = ViewFinder.findChildViewById(view, R.id.btn_close) as AppCompatImageView? ?: return@run
            missingId = R.id.description
            val description = ViewFinder.findChildViewById(view, R.id.description) as AppCompatTextView? ?: return@run
            missingId = R.id.title
            val title = ViewFinder.findChildViewById(view, R.id.title) as AppCompatTextView? ?: return@run
            val layout = view as FrameLayout
            binding = FragmentTechniqueDetailsBinding(layout, bg, btnClose, description, title, 4)
            return layout
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Either a zero image resource or an empty title counts as no data. For example, the
        // default MeditationInfo(0, "", 0) triggers the back press.
        if ((detailState.imageRes as Number).toInt() == 0 || (detailState.title as CharSequence).isEmpty()) {
            requireActivity().onBackPressed()
            return
        }
        (binding!!.bg as AppCompatImageView).setImageResource((detailState.imageRes as Number).toInt())
        (binding!!.title as AppCompatTextView).text = detailState.title as CharSequence
        (binding!!.description as AppCompatTextView).text =
            requireContext().getString((detailState.descriptionRes as Number).toInt())

        (binding!!.btnClose as AppCompatImageView).setOnClickListener(SharedClickListener(17, this))

        // Insets handling applies only above API 28 (P).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            (binding!!.root as FrameLayout).setOnApplyWindowInsetsListener(InsetsListener(5, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding must not be used after this until onCreateView runs again.
        binding = null
    }

    // Creates the context wrapper once and remembers whether the getContext fix is disabled
    fun initContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            contextFixDisabled = ContextFixes.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking; only one FragmentComponentManager is ever created, even when
        // threads race.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = CoreUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Returns null when the base context is gone and the fix is not disabled. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override fun onAttach(host: HostContext) {
        super.onAttach(host)
        // The wrapper exists before injection, and the injected flag keeps the component from
        // being requested a second time.
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as TechniqueDetailFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper from an earlier attach must resolve to the same activity, otherwise the check
        // fails.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as TechniqueDetailFragmentInjector
        }
    }
}

/*
 * Shows the details of one story held by a view model. It binds the inflated layout by hand, fills
 * the image, texts, variation, level and item lists, wires the buttons and starts a collector of
 * UI state tied to the view's lifecycle. binding exists only between onCreateView and
 * onDestroyView, so every binding!! access relies on that order. Injection runs once, on first
 * attach, through a ComponentManager created under double-checked locking, and getContext hands
 * out a FragmentContextWrapper built lazily around the base context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ixraria.custom.IxrariaButton

import com.bumptech.glide.Glide

class NarrationDetailFragment : BaseFragment(), ComponentHolder {
    /**
     * Created once by initializeComponentContext and returned by getContext in place of the base
     * context.
     */
    @JvmField var componentContext: FragmentContextWrapper? = null
    /**
     * Read from ContextFixes when the wrapper is made; when true, getContext still returns the
     * wrapper after the base context is gone.
     */
    @JvmField var disableGetContextFix: Boolean = false
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager
     * written by another thread.
     */
    @Volatile @JvmField var componentManager: ComponentManager? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window every binding!! throws
     * NullPointerException.
     */
    @JvmField var binding: NarrationDetailBinding? = null
    @JvmField val componentManagerLock = Any()
    /**
     * Shared by both onAttach overloads so the injector lookup happens once per fragment instance,
     * whichever overload runs first.
     */
    @JvmField var injected: Boolean = false
    /**
     * Resolved on the first read of viewModel, which casts the stored value to
     * NarrationDetailViewModel.
     */
    @JvmField val viewModelLazy = LazyValue(ViewModelLambda(11, this))

    val viewModel: NarrationDetailViewModel get() = viewModelLazy.value as NarrationDetailViewModel

    /**
     * Clones the inflater around the fragment's context wrapper so views inflated from it get that
     * wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container because the fragment manager adds the
        // returned root itself.
        val view = inflater.inflate(app.ixraria.R.layout.fragment_narration_detail, container, false)
        var id = app.ixraria.R.id.btn_close
        // Looks up every required child; on the first missing one, id names it.
        run {
            val btnClose = ViewLookup.findChildViewById(view, app.ixraria.R.id.btn_close) as AppCompatImageView? ?: return@run
            id = app.ixraria.R.id.btn_download_delete
            val btnDownloadDelete = ViewLookup.findChildViewById(view, app.ixraria.R.id.btn_download_delete) as AppCompatImageView? ?: return@run
            id = app.ixraria.R.id.btn_favorite
            val btnFavorite = ViewLookup.findChildViewById(view, app.ixraria.R.id.btn_favorite) as AppCompatImageView? ?: return@run
            id = app.ixraria.R.id.btn_level
            val btnLevel = ViewLookup.findChildViewById(view, app.ixraria.R.id.btn_level) as IxrariaButton? ?: return@run
            id = app.ixraria.R.id.btn_narrator
            val btnNarrator = ViewLookup.findChildViewById(view, app.ixraria.R.id.btn_narrator) as IxrariaButton? ?: return@run
            id = app.ixraria.R.id.btn_play_stop
            val btnPlayStop = ViewLookup.findChildViewById(view, app.ixraria.R.id.btn_play_stop) as AppCompatImageView? ?: return@run
            id = app.ixraria.R.id.image_bg
            val imageBg = ViewLookup.findChildViewById(view, app.ixraria.R.id.image_bg) as AppCompatImageView? ?: return@run
            id = app.ixraria.R.id.iv_tag_icon
            // This view is required to exist but is not kept or passed to the binding;
            // tv_action_header below is handled the same way.
            ViewLookup.findChildViewById(view, app.ixraria.R.id.iv_tag_icon) as AppCompatImageView? ?: return@run
            id = app.ixraria.R.id.level_arrow
            val levelArrow = ViewLookup.findChildViewById(view, app.ixraria.R.id.level_arrow) as AppCompatImageView? ?: return@run
            id = app.ixraria.R.id.progress_bar
            val progressBar = ViewLookup.findChildViewById(view, app.ixraria.R.id.progress_bar) as ProgressBar? ?: return@run
            id = app.ixraria.R.id.rv_good_for
            val rvGoodFor = ViewLookup.findChildViewById(view, app.ixraria.R.id.rv_good_for) as RecyclerView? ?: return@run
            id = app.ixraria.R.id.rv_technique
            val rvTechnique = ViewLookup.findChildViewById(view, app.ixraria.R.id.rv_technique) as RecyclerView? ?: return@run
            id = app.ixraria.R.id.tv_action_header
            ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_action_header) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_description
            val tvDescription = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_description) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_description_header
            val tvDescriptionHeader = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_description_header) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_download_delete
            val tvDownloadDelete = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_download_delete) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_duration
            val tvDuration = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_duration) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_fav_unfav
            val tvFavUnfav = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_fav_unfav) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_good_for_header
            val tvGoodForHeader = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_good_for_header) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_level_header
            val tvLevelHeader = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_level_header) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_play_stop
            val tvPlayStop = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_play_stop) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_tag
            val tvTag = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_tag) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_technique_header
            val tvTechniqueHeader = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_technique_header) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_title
            val tvTitle = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_title) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.tv_variation_header
            val tvVariationHeader = ViewLookup.findChildViewById(view, app.ixraria.R.id.tv_variation_header) as AppCompatTextView? ?: return@run
            id = app.ixraria.R.id.v_tag_bg
            val vTagBg = ViewLookup.findChildViewById<View>(view, app.ixraria.R.id.v_tag_bg) ?: return@run
            id = app.ixraria.R.id.variation_arrow
            val variationArrow = ViewLookup.findChildViewById(view, app.ixraria.R.id.variation_arrow) as AppCompatImageView? ?: return@run
            // The root must be a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            val layout = view as ConstraintLayout
            binding = NarrationDetailBinding(
                layout,
                btnClose, btnDownloadDelete, btnFavorite, btnLevel, btnNarrator,
                btnPlayStop, imageBg, levelArrow, progressBar, rvGoodFor, rvTechnique,
                tvDescription, tvDescriptionHeader, tvDownloadDelete, tvDuration, tvFavUnfav,
                tvGoodForHeader, tvLevelHeader, tvPlayStop, tvTag, tvTechniqueHeader,
                tvTitle, tvVariationHeader, vTagBg, variationArrow
            )
            // Returns from onCreateView itself, so the code after the block runs only when some
            // lookup came back null.
            return layout
        }
        // Converts the numeric id into its resource name so the error says which view is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows a solid bottom-sheet colour until the image loads, then applies
        // ImageTransformation to the result.
        Glide.with(this).asDrawable().load(viewModel.story.imageUrl)
            .placeholder(ColorDrawable(ColorUtils.getColor(requireContext(), app.ixraria.R.color.colorBottomSheet)))
            .transform(ImageTransformation()).into(binding!!.imageBg)

        // Only the first tag is shown; with no tags the text keeps whatever the layout set.
        if (viewModel.story.tags.isNotEmpty())
            binding!!.tvTag.text = viewModel.story.tags[0]

        // TextUtils.isEmpty treats null and an empty string alike; INVISIBLE keeps the header's
        // space in the layout, and the description text is left unset.
        if (TextUtils.isEmpty(viewModel.story.description))
            binding!!.tvDescriptionHeader.visibility = View.INVISIBLE
        else {
            binding!!.tvDescriptionHeader.visibility = View.VISIBLE
            binding!!.tvDescription.text = viewModel.story.description
        }

        binding!!.tvTitle.text = viewModel.story.title
        binding!!.tvDuration.text = viewModel.story.duration

        // Either the hidden flag or an empty list hides the narrator row; otherwise variationIndex
        // is used unchecked and must lie within variations, or an IndexOutOfBoundsException
        // follows.
        if (viewModel.story.variationsHidden || viewModel.story.variations.isEmpty()) {
            binding!!.tvVariationHeader.visibility = View.GONE
            binding!!.btnNarrator.visibility = View.GONE
            binding!!.variationArrow.visibility = View.GONE
        } else {
            val variationX = viewModel.story.variations[viewModel.story.variationIndex]
            binding!!.btnNarrator.text = variationX.name

            // A chosen variation without levels hides the whole level row; otherwise levelIndex
            // must lie within that variation's levels.
            if (variationX.levels.isEmpty()) {
                binding!!.btnLevel.visibility = View.GONE
                binding!!.levelArrow.visibility = View.GONE
                binding!!.tvLevelHeader.visibility = View.GONE
            } else {
                val variationY = variationX.levels[viewModel.story.levelIndex]
                binding!!.btnLevel.text = variationY.name
            }

        }

        // An empty list hides both the list and its header; otherwise a horizontal list with
        // change animations turned off is set up.
        if (viewModel.story.goodFor.isEmpty()) {
            binding!!.rvGoodFor.visibility = View.GONE
            binding!!.tvGoodForHeader.visibility = View.GONE
        } else {
            binding!!.rvGoodFor.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding!!.rvGoodFor.itemAnimator = null
            binding!!.rvGoodFor.adapter =
                NarrationItemAdapter(
                    requireContext(),
                    viewModel.story.goodFor,
                    0)
        }

        // Same handling as the goodFor list, but for techniques and with 1 as the adapter's last
        // argument instead of 0.
        if (viewModel.story.techniques.isEmpty()) {
            binding!!.rvTechnique.visibility = View.GONE
            binding!!.tvTechniqueHeader.visibility = View.GONE
        } else {
            binding!!.rvTechnique.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding!!.rvTechnique.itemAnimator = null
            binding!!.rvTechnique.adapter =
                NarrationItemAdapter(
                    requireContext(),
                    viewModel.story.techniques,
                    1)
        }

        // Each button gets a listener carrying the fragment and its own index from 0 to 5.
        binding!!.btnClose.setOnClickListener(DetailClickListener(this, 0))
        binding!!.btnPlayStop.setOnClickListener(DetailClickListener(this, 1))
        binding!!.btnFavorite.setOnClickListener(DetailClickListener(this, 2))
        binding!!.btnDownloadDelete.setOnClickListener(DetailClickListener(this, 3))
        binding!!.btnNarrator.setOnClickListener(DetailClickListener(this, 4))
        binding!!.btnLevel.setOnClickListener(DetailClickListener(this, 5))

        // The insets listener is attached only on API levels above Android P.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            binding!!.root.setOnApplyWindowInsetsListener(InsetsListener2(0, this))
        }

        // The view lifecycle owner is null before onCreateView and after onDestroyView; this
        // throws with the standard message in that case.
        val owner = this.viewOwner
        if (owner == null) {
            throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()")
        }
        // Launches UiStateCollector in the view owner's lifecycle scope, so collection is bound to
        // the view rather than to the fragment.
        Coroutines.launch(Lifecycles.lifecycleScope(owner), null, 0, UiStateCollector(this, null), 3)

    }

    /**
     * Builds the wrapper only while it is null, so later calls keep the first wrapper and the flag
     * read alongside it.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = ContextFixes.isFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * stops two threads from each creating one.
     */
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default view model factory through Helpers.fragmentFactory; viewModelLazy may
     * resolve through this factory.
     */
    override val defaultViewModelProviderFactory: ProviderFactory
        get() = Helpers.fragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returns null when the base context is null and the fix flag is false; otherwise returns the
     * wrapper, creating it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * The cast result is discarded; the call makes sure the component exists and throws
     * ClassCastException if it is not a NarrationDetailInjector.
     */
    override fun onAttach(context: HostContext) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as NarrationDetailInjector
        }
    }

    /**
     * A wrapper left from an earlier attach must resolve to this same activity; otherwise
     * checkState fails with the message below.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = this.componentContext
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as NarrationDetailInjector
        }
    }

    /**
     * Removes the adapters from both lists before dropping the binding; until the next
     * onCreateView, any binding!! access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.rvGoodFor.adapter = null
        binding!!.rvTechnique.adapter = null
        binding = null
    }

}

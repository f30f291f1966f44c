/*
 * Fragment that shows a sound scape's details taken from SoundScapeDetailViewModel state.
 * onCreateView inflates the layout and looks up every required child into binding. onViewCreated
 * then fills those views from viewModel.state, hides sections that have no data, loads a blurred
 * background with Glide, wires the buttons and starts a collector on the view lifecycle. binding
 * exists only between onCreateView and onDestroyView. On attach, a context wrapper is made once
 * and the generated component is requested once.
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
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R
import app.ixraria.custom.IxrariaButton
import com.bumptech.glide.Glide

class SoundScapeDetailFragment : Fragment(), GeneratedComponentManager {

    /**
     * Null until initContextWrapper first runs; from then on getContext returns this same wrapper.
     */
    @JvmField
    var contextWrapper: FragmentContextWrapper? = null

    /**
     * Captured once, when the wrapper is created. When true, getContext still returns the wrapper
     * even after the base context is gone.
     */
    @JvmField
    var contextFixDisabled = false

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Non-null only after a successful onCreateView and until onDestroyView; every binding!! in
     * onViewCreated depends on this.
     */
    @JvmField
    var binding: FragmentSoundScapeDetailBinding? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Ensures that only the first onAttach to run requests the generated component.
     */
    @JvmField
    var injected = false

    @JvmField
    val viewModelLazy: LazyValue = LazyValue(LazyInitializer(28, this))

    val viewModel: SoundScapeDetailViewModel
        get() = viewModelLazy.value as SoundScapeDetailViewModel

    /**
     * Inflates views with a FragmentContextWrapper around the inflater, so they see the same kind
     * of wrapped context as getContext.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflate = super.onGetLayoutInflater(savedInstanceState)
        return inflate.cloneInContext(FragmentContextWrapper(inflate, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_sound_scape_detail, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.btn_close
        // Each failed lookup leaves the block with missingId still naming that view. For example,
        // if btn_favorite is absent, the throw below reports btn_favorite. When every lookup
        // succeeds, the method returns from inside the block.
        run {
            val btnClose = ViewFinder.findChildViewById(view, R.id.btn_close) as AppCompatImageView? ?: return@run
            missingId = R.id.btn_download_delete
            val btnDownloadDelete =
                ViewFinder.findChildViewById(view, R.id.btn_download_delete) as AppCompatImageView? ?: return@run
            missingId = R.id.btn_favorite
            val btnFavorite = ViewFinder.findChildViewById(view, R.id.btn_favorite) as AppCompatImageView? ?: return@run
            missingId = R.id.btn_play_stop
            val btnPlayStop = ViewFinder.findChildViewById(view, R.id.btn_play_stop) as AppCompatImageView? ?: return@run
            missingId = R.id.btn_variation
            val btnVariation = ViewFinder.findChildViewById(view, R.id.btn_variation) as IxrariaButton? ?: return@run
            missingId = R.id.image_bg
            val imageBg = ViewFinder.findChildViewById(view, R.id.image_bg) as AppCompatImageView? ?: return@run
            missingId = R.id.iv_tag_icon
            // Only checked for presence; the result is not passed to the binding.
            ViewFinder.findChildViewById(view, R.id.iv_tag_icon) as AppCompatImageView? ?: return@run
            missingId = R.id.progress_bar
            val progressBar = ViewFinder.findChildViewById(view, R.id.progress_bar) as ProgressBar? ?: return@run
            missingId = R.id.rv_good_for
            val rvGoodFor = ViewFinder.findChildViewById(view, R.id.rv_good_for) as RecyclerView? ?: return@run
            missingId = R.id.rv_technique
            val rvTechnique = ViewFinder.findChildViewById(view, R.id.rv_technique) as RecyclerView? ?: return@run
            missingId = R.id.tv_action_header
            ViewFinder.findChildViewById(view, R.id.tv_action_header) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_description
            val tvDescription =
                ViewFinder.findChildViewById(view, R.id.tv_description) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_description_header
            val tvDescriptionHeader =
                ViewFinder.findChildViewById(view, R.id.tv_description_header) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_download_delete
            val tvDownloadDelete =
                ViewFinder.findChildViewById(view, R.id.tv_download_delete) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_fav_unfav
            val tvFavUnfav = ViewFinder.findChildViewById(view, R.id.tv_fav_unfav) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_good_for_header
            val tvGoodForHeader =
                ViewFinder.findChildViewById(view, R.id.tv_good_for_header) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_play_stop
            val tvPlayStop = ViewFinder.findChildViewById(view, R.id.tv_play_stop) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_tag
            val tvTag = ViewFinder.findChildViewById(view, R.id.tv_tag) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_technique_header
            val tvTechniqueHeader =
                ViewFinder.findChildViewById(view, R.id.tv_technique_header) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_title
            val tvTitle = ViewFinder.findChildViewById(view, R.id.tv_title) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_variation_header
            val tvVariationHeader =
                ViewFinder.findChildViewById(view, R.id.tv_variation_header) as AppCompatTextView? ?: return@run
            missingId = R.id.v_tag_bg
            val vTagBg = ViewFinder.findChildViewById(view, R.id.v_tag_bg) ?: return@run
            missingId = R.id.variation_arrow
            val variationArrow =
                ViewFinder.findChildViewById(view, R.id.variation_arrow) as AppCompatImageView? ?: return@run
            // The layout root must be a FrameLayout, otherwise this cast throws.
            val layout = view as FrameLayout
            binding = FragmentSoundScapeDetailBinding(
                layout, btnClose,
                btnDownloadDelete, btnFavorite, btnPlayStop, btnVariation, imageBg, progressBar,
                rvGoodFor, rvTechnique, tvDescription, tvDescriptionHeader, tvDownloadDelete,
                tvFavUnfav, tvGoodForHeader, tvPlayStop, tvTag, tvTechniqueHeader,
                tvTitle, tvVariationHeader, vTagBg, variationArrow
            )
            return layout
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no variations, the method stops here: nothing is filled in and no listeners or
        // collector are set up.
        if ((viewModel.state.variations as List<*>).isEmpty()) return
        val request: ImageRequestOptions = Glide.with(this)
            .asBitmap()
            .load(viewModel.state.imageUrl)
        val placeholderColor = ContextColors.getColor(requireContext(), R.color.colorBottomSheet)
        // The colour drawable is shown while loading. The bitmap is then blurred and placed into
        // imageBg.
        val placeholderRequest: ImageRequestOptions =
            request.placeholder(ColorDrawable(placeholderColor)) as ImageRequestBuilder
        val cacheStrategy = CacheStrategy.DEFAULT
        (placeholderRequest.transform(BlurTransformation()) as ImageRequestBuilder).into(binding!!.imageBg)

        // Only the first entry of titles is shown as the tag.
        if ((viewModel.state.titles as Collection<*>).isNotEmpty()) {
            binding!!.tvTag.text = (viewModel.state.titles as List<*>)[0] as CharSequence
        }

        // TextUtils.isEmpty is true for both null and "". In that case the header is hidden and
        // tvDescription is left as it is.
        if (TextUtils.isEmpty(viewModel.state.description)) {
            binding!!.tvDescriptionHeader.visibility = View.GONE
        } else {
            binding!!.tvDescriptionHeader.visibility = View.VISIBLE
            binding!!.tvDescription.text = viewModel.state.description
        }

        binding!!.tvTitle.text = viewModel.state.title

        // The variation picker appears only when there are at least two variations and
        // singleVariation is false. Its label is the name at selectedVariation, so with 4
        // variations and selectedVariation 2 it shows variations[2].name. The index must be within
        // the list.
        if (!viewModel.state.singleVariation && (viewModel.state.variations as List<*>).size > 1) {
            binding!!.btnVariation.text =
                ((viewModel.state.variations as List<*>)[viewModel.state.selectedVariation] as SoundVariation).name
        } else {
            binding!!.tvVariationHeader.visibility = View.GONE
            binding!!.btnVariation.visibility = View.GONE
            binding!!.variationArrow.visibility = View.GONE
        }
        // An empty list hides both the RecyclerView and its header. Otherwise the list scrolls
        // horizontally (orientation 0 is HORIZONTAL) without item animations.
        if ((viewModel.state.goodForItems as List<*>).isEmpty()) {
            binding!!.rvGoodFor.visibility = View.GONE
            binding!!.tvGoodForHeader.visibility = View.GONE
        } else {
            requireContext()
            binding!!.rvGoodFor.layoutManager = LinearLayoutManager(requireContext(), 0, false)
            binding!!.rvGoodFor.itemAnimator = null
            binding!!.rvGoodFor.adapter =
                GenericAdapter(
                    requireContext(),
                    viewModel.state.goodForItems as List<*>,
                    0
                )
        }
        // Same pattern as the good-for list, but the adapter receives a different last argument.
        if ((viewModel.state.techniqueItems as List<*>).isEmpty()) {
            binding!!.rvTechnique.visibility = View.GONE
            binding!!.tvTechniqueHeader.visibility = View.GONE
        } else {
            requireContext()
            binding!!.rvTechnique.layoutManager = LinearLayoutManager(requireContext(), 0, false)
            binding!!.rvTechnique.itemAnimator = null
            binding!!.rvTechnique.adapter =
                GenericAdapter(
                    requireContext(),
                    viewModel.state.techniqueItems as List<*>,
                    1
                )
        }

        // All five buttons share one listener class; the second argument tells the listeners
        // apart.
        binding!!.btnClose.setOnClickListener(DetailClickListener(this, 0))

        binding!!.btnPlayStop.setOnClickListener(DetailClickListener(this, 1))

        binding!!.btnFavorite.setOnClickListener(DetailClickListener(this, 2))

        binding!!.btnDownloadDelete.setOnClickListener(DetailClickListener(this, 3))

        binding!!.btnVariation.setOnClickListener(DetailClickListener(this, 4))

        // Insets listener is installed only above API 28 (P).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            binding!!.rootView.setOnApplyWindowInsetsListener(InsetsListener(3, this))
        }

        // mViewLifecycleOwner is null before onCreateView and after onDestroyView, so this throws
        // if called outside that window.
        val lifecycleOwner = mViewLifecycleOwner
            ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()")
        // Collection runs in the view lifecycle owner's scope, so it is tied to the view's
        // lifecycle rather than to the fragment's.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScopeOf(lifecycleOwner), null, 0, DetailUiCollector(this, null), 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapters before dropping binding, so nothing holds the old views. binding
        // must not be used again until the next onCreateView.
        binding!!.rvGoodFor.adapter = null
        binding!!.rvTechnique.adapter = null
        binding = null
    }

    // Creates the context wrapper once and remembers whether the getContext fix is disabled
    fun initContextWrapper() {
        // Later calls keep the first wrapper even after a new attach; onAttach(Activity) checks
        // that the activity has not changed.
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            contextFixDisabled = ContextFixes.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking. The outer check skips the lock once a manager exists. The inner
     * check makes sure racing threads create only one manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Hands the superclass's default factory to CoreUtils.getFragmentFactory and uses whatever
     * that returns.
     */
    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = CoreUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returns null only when the base context is null and the fix is not disabled. Otherwise it
     * returns the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * Creates the wrapper, then obtains the generated component on the first attach only. Its cast
     * to SoundScapeDetailFragmentInjector is the only use of it shown here.
     */
    override fun onAttach(host: HostContext) {
        super.onAttach(host)
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as SoundScapeDetailFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left over from an earlier attach must resolve to this same activity; otherwise
        // the check fails with the message.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as SoundScapeDetailFragmentInjector
        }
    }
}

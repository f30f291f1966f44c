/*
 * Holds the views of the soundscape detail screen, found by the fragment and passed in all at
 * once. The root is a FrameLayout. Most actions pair an image button with a text view:
 * download/delete, favourite (tvFavUnfav) and play/stop. Two lists, rvGoodFor and rvTechnique,
 * each have their own header text, and the variation button comes with a header and an arrow
 * image.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ixraria.custom.IxrariaButton;

/**
 * View binding of the soundscape detail screen (hand bound by the fragment).
 */
public final class FragmentSoundScapeDetailBinding {
    /**
     * The screen's root; every other field holds a view the fragment looked up itself and passed
     * to the constructor.
     */
    public final FrameLayout rootView;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView btnDownloadDelete;
    public final AppCompatImageView btnFavorite;
    public final AppCompatImageView btnPlayStop;
    /**
     * Unlike the other buttons, which are AppCompatImageView, this one is the app's own
     * IxrariaButton type.
     */
    public final IxrariaButton btnVariation;
    public final AppCompatImageView imageBg;
    public final ProgressBar progressBar;
    /**
     * Each of the two RecyclerViews has a matching header text view, tvGoodForHeader and
     * tvTechniqueHeader.
     */
    public final RecyclerView rvGoodFor;
    public final RecyclerView rvTechnique;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvDescriptionHeader;
    public final AppCompatTextView tvDownloadDelete;
    public final AppCompatTextView tvFavUnfav;
    public final AppCompatTextView tvGoodForHeader;
    public final AppCompatTextView tvPlayStop;
    public final AppCompatTextView tvTag;
    public final AppCompatTextView tvTechniqueHeader;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvVariationHeader;
    /**
     * A plain View, where the other fields have more specific widget types.
     */
    public final View vTagBg;
    public final AppCompatImageView variationArrow;

    /**
     * Each argument goes into the field of the same name, with no null checks, so any null passed
     * in stays null in that field.
     */
    public FragmentSoundScapeDetailBinding(FrameLayout rootView, AppCompatImageView btnClose, AppCompatImageView btnDownloadDelete, AppCompatImageView btnFavorite, AppCompatImageView btnPlayStop, IxrariaButton btnVariation, AppCompatImageView imageBg, ProgressBar progressBar, RecyclerView rvGoodFor, RecyclerView rvTechnique, AppCompatTextView tvDescription, AppCompatTextView tvDescriptionHeader, AppCompatTextView tvDownloadDelete, AppCompatTextView tvFavUnfav, AppCompatTextView tvGoodForHeader, AppCompatTextView tvPlayStop, AppCompatTextView tvTag, AppCompatTextView tvTechniqueHeader, AppCompatTextView tvTitle, AppCompatTextView tvVariationHeader, View vTagBg, AppCompatImageView variationArrow) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownloadDelete = btnDownloadDelete;
        this.btnFavorite = btnFavorite;
        this.btnPlayStop = btnPlayStop;
        this.btnVariation = btnVariation;
        this.imageBg = imageBg;
        this.progressBar = progressBar;
        this.rvGoodFor = rvGoodFor;
        this.rvTechnique = rvTechnique;
        this.tvDescription = tvDescription;
        this.tvDescriptionHeader = tvDescriptionHeader;
        this.tvDownloadDelete = tvDownloadDelete;
        this.tvFavUnfav = tvFavUnfav;
        this.tvGoodForHeader = tvGoodForHeader;
        this.tvPlayStop = tvPlayStop;
        this.tvTag = tvTag;
        this.tvTechniqueHeader = tvTechniqueHeader;
        this.tvTitle = tvTitle;
        this.tvVariationHeader = tvVariationHeader;
        this.vTagBg = vTagBg;
        this.variationArrow = variationArrow;
    }
}

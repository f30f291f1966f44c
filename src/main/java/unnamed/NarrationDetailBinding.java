/*
 * Holds the narration detail screen's views as final fields, each set once by the constructor from
 * the argument of the same name and never reassigned. The class does no view lookups itself, so
 * whoever builds it must pass views already found in the screen's layout. After root, the
 * constructor takes the views in ASCII order of their names, with upper case before lower case,
 * which is why vTagBg comes before variationArrow. Several parameters share a type, such as the
 * many AppCompatTextView labels, so two swapped arguments still compile and only show up as the
 * wrong view changing at run time.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ixraria.custom.IxrariaButton;

/**
 * View binding of the narration detail screen (hand bound by the fragment).
 */
public final class NarrationDetailBinding {
    /**
     * The first constructor argument, and the only field not in name order.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView btnDownloadDelete;
    public final AppCompatImageView btnFavorite;
    public final IxrariaButton btnLevel;
    public final IxrariaButton btnNarrator;
    public final AppCompatImageView btnPlayStop;
    public final AppCompatImageView imageBg;
    public final AppCompatImageView levelArrow;
    public final ProgressBar progressBar;
    public final RecyclerView rvGoodFor;
    public final RecyclerView rvTechnique;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvDescriptionHeader;
    public final AppCompatTextView tvDownloadDelete;
    public final AppCompatTextView tvDuration;
    public final AppCompatTextView tvFavUnfav;
    public final AppCompatTextView tvGoodForHeader;
    public final AppCompatTextView tvLevelHeader;
    public final AppCompatTextView tvPlayStop;
    public final AppCompatTextView tvTag;
    public final AppCompatTextView tvTechniqueHeader;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvVariationHeader;
    public final View vTagBg;
    public final AppCompatImageView variationArrow;

    /**
     * Takes 26 views in all: root, then 25 more in the same order as the fields. Each field keeps
     * the very object passed in, with no copy and no null check, so a null argument shows up only
     * when that field is first used.
     */
    public NarrationDetailBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatImageView btnDownloadDelete, AppCompatImageView btnFavorite, IxrariaButton btnLevel, IxrariaButton btnNarrator, AppCompatImageView btnPlayStop, AppCompatImageView imageBg, AppCompatImageView levelArrow, ProgressBar progressBar, RecyclerView rvGoodFor, RecyclerView rvTechnique, AppCompatTextView tvDescription, AppCompatTextView tvDescriptionHeader, AppCompatTextView tvDownloadDelete, AppCompatTextView tvDuration, AppCompatTextView tvFavUnfav, AppCompatTextView tvGoodForHeader, AppCompatTextView tvLevelHeader, AppCompatTextView tvPlayStop, AppCompatTextView tvTag, AppCompatTextView tvTechniqueHeader, AppCompatTextView tvTitle, AppCompatTextView tvVariationHeader, View vTagBg, AppCompatImageView variationArrow) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDownloadDelete = btnDownloadDelete;
        this.btnFavorite = btnFavorite;
        this.btnLevel = btnLevel;
        this.btnNarrator = btnNarrator;
        this.btnPlayStop = btnPlayStop;
        this.imageBg = imageBg;
        this.levelArrow = levelArrow;
        this.progressBar = progressBar;
        this.rvGoodFor = rvGoodFor;
        this.rvTechnique = rvTechnique;
        this.tvDescription = tvDescription;
        this.tvDescriptionHeader = tvDescriptionHeader;
        this.tvDownloadDelete = tvDownloadDelete;
        this.tvDuration = tvDuration;
        this.tvFavUnfav = tvFavUnfav;
        this.tvGoodForHeader = tvGoodForHeader;
        this.tvLevelHeader = tvLevelHeader;
        this.tvPlayStop = tvPlayStop;
        this.tvTag = tvTag;
        this.tvTechniqueHeader = tvTechniqueHeader;
        this.tvTitle = tvTitle;
        this.tvVariationHeader = tvVariationHeader;
        this.vTagBg = vTagBg;
        this.variationArrow = variationArrow;
    }
}

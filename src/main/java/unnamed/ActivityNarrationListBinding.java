/*
 * Holds the narration list screen's views in final fields, all set once by the constructor, so the
 * activity reaches them without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the narration list screen (hand bound by the activity).
 */
public final class ActivityNarrationListBinding {
    public final ConstraintLayout root;
    public final EditText edNarrationSearch;
    public final ImageView ivCloseNarrationList;
    public final ImageView ivCloseSearchBox;
    public final ImageView ivOpenPopupMenu;
    public final LinearLayout llNarrationSearchBox;
    /**
     * A ConstraintLayout Group, so a visibility set on it applies to all the views it references
     * at once.
     */
    public final Group nothingStarred;
    /**
     * Two separate RecyclerViews, each needing its own adapter and layout manager before it shows
     * anything.
     */
    public final RecyclerView rvNarrationList;
    public final RecyclerView rvNarrationTabMenu;

    /**
     * The constructor only stores references and does no inflation or lookup. The caller passes
     * views from one inflated layout, and none are checked for null here.
     */
    public ActivityNarrationListBinding(ConstraintLayout root, EditText edNarrationSearch, ImageView ivCloseNarrationList, ImageView ivCloseSearchBox, ImageView ivOpenPopupMenu, LinearLayout llNarrationSearchBox, Group nothingStarred, RecyclerView rvNarrationList, RecyclerView rvNarrationTabMenu) {
        this.root = root;
        this.edNarrationSearch = edNarrationSearch;
        this.ivCloseNarrationList = ivCloseNarrationList;
        this.ivCloseSearchBox = ivCloseSearchBox;
        this.ivOpenPopupMenu = ivOpenPopupMenu;
        this.llNarrationSearchBox = llNarrationSearchBox;
        this.nothingStarred = nothingStarred;
        this.rvNarrationList = rvNarrationList;
        this.rvNarrationTabMenu = rvNarrationTabMenu;
    }
}

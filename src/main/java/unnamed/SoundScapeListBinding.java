/*
 * Holds the views of the soundscape list screen, each passed in through the constructor and kept
 * in a public final field for the life of the binding. SoundScapeFlowCollector reads
 * nothingStarred from it to show or hide the note when the starred tab has no soundscape.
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
 * View binding of the soundscape list screen (hand bound by the activity).
 */
public final class SoundScapeListBinding {
    public final ConstraintLayout root;
    public final EditText edSoundScapeSearch;
    public final ImageView ivCloseSearchBox;
    public final ImageView ivCloseSoundScapeList;
    public final ImageView ivOpenPopupMenu;
    public final LinearLayout llSoundScapeSearchBox;
    /**
     * This is a ConstraintLayout Group, so one visibility change shows or hides every view it
     * references.
     */
    public final Group nothingStarred;
    public final RecyclerView rvSoundScapeList;
    public final RecyclerView rvSoundScapeTabMenu;

    /**
     * The constructor stores the views in the order they are passed and checks none of them for
     * null.
     */
    public SoundScapeListBinding(ConstraintLayout root, EditText edSoundScapeSearch, ImageView ivCloseSearchBox, ImageView ivCloseSoundScapeList, ImageView ivOpenPopupMenu, LinearLayout llSoundScapeSearchBox, Group nothingStarred, RecyclerView rvSoundScapeList, RecyclerView rvSoundScapeTabMenu) {
        this.root = root;
        this.edSoundScapeSearch = edSoundScapeSearch;
        this.ivCloseSearchBox = ivCloseSearchBox;
        this.ivCloseSoundScapeList = ivCloseSoundScapeList;
        this.ivOpenPopupMenu = ivOpenPopupMenu;
        this.llSoundScapeSearchBox = llSoundScapeSearchBox;
        this.nothingStarred = nothingStarred;
        this.rvSoundScapeList = rvSoundScapeList;
        this.rvSoundScapeTabMenu = rvSoundScapeTabMenu;
    }
}

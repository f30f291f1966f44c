/*
 * Holds typed references to the favourite videos sheet's root and its close icon, list and title.
 * inflate always inflates detached and, when asked, adds the view to the parent itself, then
 * passes it to bind, which casts the root to ConstraintLayout and looks each child up by id inside
 * it.
 */
package app.ixraria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ixraria.R;

/**
 * View binding of the favourite videos sheet (layout_favourite_video_bottom_sheet).
 */
public final class LayoutFavouriteVideoBottomSheetBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivCloseFavouriteList;
    public final RecyclerView rvFavouriteList;
    public final AppCompatTextView tvFavouriteListTitle;

    public LayoutFavouriteVideoBottomSheetBinding(ConstraintLayout root, AppCompatImageView ivCloseFavouriteList,
            RecyclerView rvFavouriteList, AppCompatTextView tvFavouriteListTitle) {
        this.root = root;
        this.ivCloseFavouriteList = ivCloseFavouriteList;
        this.rvFavouriteList = rvFavouriteList;
        this.tvFavouriteListTitle = tvFavouriteListTitle;
    }

    public static LayoutFavouriteVideoBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView below gives the same tree as attaching during
        // inflation; when attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.layout_favourite_video_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutFavouriteVideoBottomSheetBinding bind(View view) {
        // The cast fails if the view passed in is not a ConstraintLayout, such as a child of the
        // sheet rather than its root.
        return new LayoutFavouriteVideoBottomSheetBinding((ConstraintLayout) view,
                view.findViewById(R.id.ivCloseFavouriteList), view.findViewById(R.id.rvFavouriteList),
                view.findViewById(R.id.tvFavouriteListTitle));
    }
}

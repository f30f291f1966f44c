package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the player's video list: a PlayerView that the one shared player is moved into.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final Binding binding;

    public VideoViewHolder(View itemView, PlayerView playerView) {
        super(itemView);
        this.binding = new Binding(itemView, playerView);
    }

    public static final class Binding {
        public final View root;
        public final PlayerView playerView;

        public Binding(View root, PlayerView playerView) {
            this.root = root;
            this.playerView = playerView;
        }
    }
}

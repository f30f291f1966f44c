package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R

/**
 * The player's endless list of video pages: position p shows video p % size. A page shows a
 * loading indicator until its video has a local copy (or starts playing).
 */
class VideoAdapter(@JvmField val videos: List<VideoItem>) : RecyclerView.Adapter<VideoAdapter.Holder>() {

    /** Views of one page. */
    class ItemBinding(@JvmField val root: FrameLayout, @JvmField val playerView: PlayerView, @JvmField val loading: ProgressBar)

    class Holder(@JvmField val itemBinding: ItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int = if (videos.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_player_video, parent, false) as FrameLayout
        return Holder(ItemBinding(root, root.findViewById<PlayerView>(R.id.playerView)!!, root.findViewById<ProgressBar>(R.id.pbVideoLoading)!!))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = videos[position % videos.size]
        holder.itemBinding.loading.visibility = if (video.source != null) View.GONE else View.VISIBLE
    }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        if (payloads.any { it is TitlePayload }) {
            holder.itemBinding.loading.visibility = View.GONE
        } else {
            onBindViewHolder(holder, position)
        }
    }
}

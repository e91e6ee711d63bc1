/*
 * Shows one video as a list row with a YouTube thumbnail and the title, and sends row clicks to
 * the listener. getView inflates the layout that the constructor binds.
 */
package com.torrador.usaimi.ui.ViewHolders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.databinding.RowVideoBinding
import com.zenvitor.utilities.IItemClickedListener
import com.zenvitor.utilities.SharedUtility

class VideoVH(context: Context, itemView: View) : BaseViewHolder(context, itemView) {
    var binding = RowVideoBinding.bind(itemView)

    companion object {

        @JvmStatic
        fun getView(context: Context, viewGroup: ViewGroup): View {
            val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.row_video, viewGroup, false)
        }
    }

    fun bindData(item: Any, position: Int, iItemClickedListener: IItemClickedListener) {
        // Any input other than a VideoItem throws ClassCastException.
        item as VideoItem
        // Builds the thumbnail URL by placing clipCode inside a fixed image path, then hands it to
        // SharedUtility.loadImage with the holder's context.
        SharedUtility.loadImage(context, binding.ivThumbnail, "https://i.ytimg.com/vi/" + item.clipCode + "/hqdefault.jpg")
        binding.tvName.text = item.titleAr
        binding.rowContainer.setOnClickListener {
            iItemClickedListener.onItemClicked(item)
        }
    }
}

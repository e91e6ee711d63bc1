/*
 * Shows a media category as a list row. The title comes from the audio or video subtype that
 * displayType names, and row clicks go to the listener. getView inflates the row that the
 * constructor binds.
 */
package com.torrador.usaimi.ui.ViewHolders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.AudioCategory
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.data.Remote.beans.VideoCategory
import com.torrador.usaimi.databinding.RowCategoryBinding
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.utilities.IItemClickedListener

class CategoryVH(context: Context, itemView: View) : BaseViewHolder(context, itemView) {
    var binding = RowCategoryBinding.bind(itemView)

    companion object {

        @JvmStatic
        fun getView(context: Context, viewGroup: ViewGroup): View {
            val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.row_category, viewGroup, false)
        }
    }

    fun bindData(item: MediaCategory, position: Int, iItemClickedListener: IItemClickedListener) {
        // displayType decides which cast is made. A value that matches neither constant leaves
        // tvName unchanged, so a reused row keeps the previous item's title.
        when (item.displayType) {
            MyConstants.AudioDisplayType -> {
                binding.tvName.text = (item as AudioCategory).title
            }
            MyConstants.VideoDisplayType -> {
                binding.tvName.text = (item as VideoCategory).title
            }
        }

        // The listener receives the item as a MediaCategory, without the cast.
        binding.rowContainer.setOnClickListener {
            iItemClickedListener.onItemClicked(item)
        }
    }
}

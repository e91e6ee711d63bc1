/*
 * Shows a home-list category row whose layout depends on position. The first row gets its own
 * background and container, and later rows get the default container with the category title.
 * Clicks on any row pass the item to the listener.
 */
package com.torrador.usaimi.ui.ViewHolders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.databinding.RowMainBinding
import com.zenvitor.utilities.IItemClickedListener

class MainVH(context: Context, itemView: View) : BaseViewHolder(context, itemView) {
    var binding = RowMainBinding.bind(itemView)

    companion object {

        @JvmStatic
        fun getView(context: Context, viewGroup: ViewGroup): View {
            val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.row_main, viewGroup, false)
        }
    }

    fun bindData(item: MediaCategory, position: Int, iItemClickedListener: IItemClickedListener) {
        // Both branches set the background and both visibilities, because a recycled row may have
        // been shown at the other kind of position. The first row never sets tvName.
        if (position == 0) {
            binding.rowContainer.setBackgroundResource(R.drawable.row_main_first_bg)
            binding.rowContainerDefault.visibility = View.GONE
            binding.rowContainerFirst.visibility = View.VISIBLE
        } else {
            binding.rowContainer.setBackgroundResource(R.drawable.row_main_bg)
            binding.rowContainerFirst.visibility = View.GONE
            binding.rowContainerDefault.visibility = View.VISIBLE
            binding.tvName.text = item.categoryTitle
        }

        binding.rowContainer.setOnClickListener {
            iItemClickedListener.onItemClicked(item)
        }
    }
}

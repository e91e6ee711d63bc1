/*
 * Shows one audio entry as a list row: getView inflates the layout, and bindData fills in the
 * title and a one-based index and passes row clicks to the listener.
 */
package com.torrador.usaimi.ui.ViewHolders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.databinding.RowAudioBinding
import com.zenvitor.utilities.IItemClickedListener

class AudioVH(context: Context, itemView: View) : BaseViewHolder(context, itemView) {
    var binding = RowAudioBinding.bind(itemView)

    companion object {

        @JvmStatic
        fun getView(context: Context, viewGroup: ViewGroup): View {
            val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false, so the parent only supplies layout params and RecyclerView
            // attaches the row itself.
            return inflater.inflate(R.layout.row_audio, viewGroup, false)
        }
    }

    fun bindData(item: Any, position: Int, iItemClickedListener: IItemClickedListener) {
        // Throws ClassCastException for any other type, and after it item is smart-cast to
        // AudioItem.
        item as AudioItem
        binding.tvName.text = item.titleAr
        // Adapter positions start at 0, so the first row shows 1.
        binding.tvSort.text = (position + 1).toString()
        binding.rowContainer.setOnClickListener {
            iItemClickedListener.onItemClicked(item)
        }
    }
}

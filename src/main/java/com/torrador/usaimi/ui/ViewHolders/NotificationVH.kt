/*
 * Shows one notification as a list row with title, body and a time text. No click listener is
 * taken, so this holder sets no click handling.
 */
package com.torrador.usaimi.ui.ViewHolders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.NotificationItem
import com.torrador.usaimi.databinding.RowNotificationBinding
import com.torrador.usaimi.utils.KotlinUtil

class NotificationVH(context: Context, itemView: View) : BaseViewHolder(context, itemView) {
    var binding = RowNotificationBinding.bind(itemView)

    companion object {

        @JvmStatic
        fun getView(context: Context, viewGroup: ViewGroup): View {
            val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.row_notification, viewGroup, false)
        }
    }

    fun bindData(item: Any, position: Int) {
        // Throws ClassCastException for any other type, and after it item is smart-cast.
        item as NotificationItem
        binding.tvName.text = item.title
        binding.tvBody.text = item.body
        // With a null date, let is skipped, the expression yields null and the time text is
        // cleared.
        binding.tvTime.text = item.date?.let { KotlinUtil.getTime(it) }
    }
}

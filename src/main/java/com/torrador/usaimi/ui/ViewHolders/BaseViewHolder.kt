/*
 * Shared RecyclerView holder base that keeps the Context and row view for subclasses.
 */
package com.torrador.usaimi.ui.ViewHolders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(var context: Context, var item_view: View) : RecyclerView.ViewHolder(item_view) {

}

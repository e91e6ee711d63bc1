/*
 * Holds and fills one row of the search results list. getView inflates the row layout, and
 * bindData shows the row number and the item's Arabic title with its search word highlighted. It
 * then sends clicks on both the web view and the row container to the same listener with the same
 * item.
 */
package com.torrador.usaimi.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrador.usaimi.R;
import com.torrador.usaimi.data.Remote.beans.MediaItem;
import com.torrador.usaimi.databinding.RowSearchBinding;
import com.zenvitor.utilities.IItemClickedListener;

public class SearchVH extends RecyclerView.ViewHolder {
    Context context;
    View itemView;
    RowSearchBinding binding;


    public SearchVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        binding = RowSearchBinding.bind(itemView);
    }

    public static View getView(Context context, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself.
        return li.inflate(R.layout.row_search, parent, false);
    }

    public void bindData(final Object object, int position, final IItemClickedListener clickedListener) {
        // The item must be a MediaItem; any other type throws a ClassCastException.
        MediaItem item = (MediaItem) object;

        // Row numbers are 1-based: position 0 shows "1".
        binding.tvSort.setText(position + 1 + "");

        // The title may be null when getTitleAr returns null, since reformatTxtSearch passes null
        // through.
        String title = SearchUtil.reformatTxtSearch(item.getTitleAr(), true, item.getSearchWord());


        binding.rowSearchWebv.setSearchTitleText(context, title,false,null);
        // The web view gets its own click listener as well, so a tap on the title text also
        // reaches onItemClicked with the same item.
        binding.rowSearchWebv.setWebClickListener(clickedListener, object);


        binding.rowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedListener.onItemClicked(object);
            }
        });
    }


}

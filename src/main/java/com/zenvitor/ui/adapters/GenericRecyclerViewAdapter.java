/*
 * Keeps a list's rows and leaves creating and binding their views to the given AdapterDrawData.
 * Every edit pairs a change to list with the matching notify call, so the RecyclerView's count
 * never drifts from it. pagingLoading is set by the adapter but cleared only by the caller.
 */
package com.zenvitor.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitor.listeners.PaginationCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for every list: rows are created and bound by the AdapterDrawData the screen gives.
 * With a PaginationCallback set, binding the last row asks for the next page once, right after the
 * bind pass (an answer at hand adds rows, which RecyclerView refuses during its layout), and no
 * further page is asked for until the caller sets isPagingLoading back to false.
 */
public class GenericRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declared in Java so Kotlin implementations may choose the nullability of the parameters.
     */
    public interface AdapterDrawData {
        RecyclerView.ViewHolder getView(ViewGroup parent, int viewType);

        /**
         * The adapter is passed as GenericRecyclerViewAdapter<Object> so an implementation can
         * call back into it, for example removeItem, without knowing T.
         */
        void bindView(GenericRecyclerViewAdapter<Object> adapter, RecyclerView.ViewHolder holder, Object item, int position);
    }

    private final Context context;
    private final AdapterDrawData adapterDrawData;
    private final List<T> list = new ArrayList<>();
    private PaginationCallback paginationCallback;
    private boolean pagingLoading = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GenericRecyclerViewAdapter(Context context, AdapterDrawData adapterDrawData) {
        this.context = context;
        this.adapterDrawData = adapterDrawData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapterDrawData.getView(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapterDrawData.bindView((GenericRecyclerViewAdapter<Object>) this, holder, list.get(position), position);
        // Example: with 20 rows, binding position 19 asks for one page, and binding it again while
        // pagingLoading is true asks for nothing. An empty list binds no row, so it never asks.
        if (paginationCallback != null && !pagingLoading && position == list.size() - 1) {
            // Set before posting, so a rebind of the last row before the posted call runs cannot
            // queue a second request.
            pagingLoading = true;
            mainHandler.post(paginationCallback::callNextPage);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * The adapter's own list. Changing it directly bypasses the notify calls.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the rows with a copy of items, so later removals never touch the caller's list.
     */
    public void setAll(List<? extends T> items) {
        list.clear();
        if (items != null) list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends items after the current rows. Null or empty input changes nothing.
     */
    public void addAll(List<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        // start is the old size: 20 rows plus 5 new ones notify an insert of 5 items at position
        // 20.
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearData() {
        // pagingLoading is left as it is, so a page still pending keeps blocking the next request.
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position, such as -1 for a row no longer bound, is ignored.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= list.size()) return;
        // position is an int, so this is the remove-by-index overload even when T is Integer.
        list.remove(position);
        // Example: removing position 2 of 6 rows notifies the removal at 2, then a change of 3
        // rows starting at 2, the ones that moved up.
        notifyItemRemoved(position);
        // Rows after the removed one are rebound with their new positions.
        notifyItemRangeChanged(position, list.size() - position);
    }

    public void updateItem(int position, T item) {
        // A position outside 0 to size - 1 throws IndexOutOfBoundsException from list.set.
        list.set(position, item);
        notifyItemChanged(position);
    }

    public void setPaginationCallback(PaginationCallback paginationCallback) {
        this.paginationCallback = paginationCallback;
    }

    /**
     * True from the moment a next page is asked for until the caller sets it back to false.
     */
    public boolean isPagingLoading() {
        return pagingLoading;
    }

    public void setPagingLoading(boolean pagingLoading) {
        // Clearing it asks for nothing by itself; the next request comes when the last row is
        // bound again.
        this.pagingLoading = pagingLoading;
    }
}

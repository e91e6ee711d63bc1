package com.zenvitor.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view, and hides itself, whenever its adapter has no items.
 * It watches the adapter, so adding or removing rows switches the two views by itself.
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;
    private boolean observing = false;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        stopObserving();
        super.setAdapter(adapter);
        startObserving();
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startObserving();
        checkIfEmpty();
    }

    /**
     * An adapter often outlives the view (it is reattached to the next view), so a detached list
     * stops observing it.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopObserving();
        super.onDetachedFromWindow();
    }

    private void startObserving() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && !observing) {
            adapter.registerAdapterDataObserver(emptyObserver);
            observing = true;
        }
    }

    private void stopObserving() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && observing) {
            adapter.unregisterAdapterDataObserver(emptyObserver);
        }
        observing = false;
    }

    private void checkIfEmpty() {
        if (emptyView == null) return;
        Adapter<?> adapter = getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}

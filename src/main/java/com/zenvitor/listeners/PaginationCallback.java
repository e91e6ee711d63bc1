/*
 * A single hook, invoked on the main thread, asking the owner for more rows.
 */
package com.zenvitor.listeners;

/**
 * Told by GenericRecyclerViewAdapter when its last row is bound, so the next page can be loaded.
 */
public interface PaginationCallback {
    void callNextPage();
}

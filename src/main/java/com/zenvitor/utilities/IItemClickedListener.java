/*
 * One callback receiving the clicked row's item as a plain Object.
 */
package com.zenvitor.utilities;

/**
 * Row click listener. Declared in Java so Kotlin implementations may take the item as Any or Any?.
 */
public interface IItemClickedListener {
    void onItemClicked(Object item);
}

/*
 * Callback for a tap on an item, given its view and item.
 */
package com.midedor.sapnachoudhary.listener

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, t: T)
}

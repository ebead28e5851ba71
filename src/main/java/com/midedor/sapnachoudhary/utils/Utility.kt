/*
 * Answers whether the device is online and shares plain text through the system chooser, which is
 * opened with no title.
 */
package com.midedor.sapnachoudhary.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

object Utility {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null offline, and null == true is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun shareFeed(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}

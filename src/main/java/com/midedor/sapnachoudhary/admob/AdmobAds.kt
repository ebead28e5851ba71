/*
 * Starts a banner load in the view's adView; findViewById gives null when there is none, and the
 * call then throws.
 */
package com.midedor.sapnachoudhary.admob

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.midedor.sapnachoudhary.R

class AdmobAds(private val context: Context) {

    /**
     * Loads a banner into the AdView adView of the given view
     */
    fun loadAdmobBanner(view: View) {
        view.findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
    }
}

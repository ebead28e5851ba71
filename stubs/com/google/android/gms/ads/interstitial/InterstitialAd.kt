/*
 * Stand-in for the Google Mobile Ads SDK's interstitials: every load answers on the main looper with a blank
 * ad, and showing it shows nothing. An ad shows once; showing a spent one fails and is counted.
 */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    private var shown = false

    fun show(activity: Activity) {
        if (shown) failedShows++
        shown = true
    }

    companion object {
        var failedShows = 0

        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Always succeeds here; the SDK loads over the network and may call onAdFailedToLoad
            // instead.
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(InterstitialAd()) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

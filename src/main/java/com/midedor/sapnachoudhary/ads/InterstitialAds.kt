/*
 * Each interstitialAdView call loads a fresh ad, using placementId as the ad unit id, and shows it
 * once loaded. onInterstitialDestroy sets a one-way flag read only when an ad arrives, so later
 * loads still finish but never show.
 */
package com.midedor.sapnachoudhary.ads

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * An interstitial shown as soon as it has loaded, unless the screen is gone by then.
 */
class InterstitialAds(private val activity: Activity) {

    private var destroyed = false

    fun interstitialAdView(view: View, placementId: String) {
        InterstitialAd.load(activity, placementId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                if (!destroyed) interstitialAd.show(activity)
            }
        })
    }

    fun onInterstitialDestroy() {
        destroyed = true
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: just the members this app
 * calls. It requests and shows no ads.
 */
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError

/** An empty banner. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Ignores it; the SDK's banner loads an ad.
     */
    fun loadAd(request: AdRequest) {}
}

/*
 * Lists album videos and opens the player for a tapped one. onCreateView inflates the layout,
 * attaches an empty SuperAdapter with this fragment as click listener, and, when the network is
 * available, enqueues a getVideos request whose response hands albumVideos to the adapter. It also
 * loads a banner and starts an interstitial load whose callback fills mInterstitialAd, which
 * onItemClick reads and then clears. The view fields are set once in onCreateView and read later
 * from the asynchronous request callbacks.
 */
package com.midedor.sapnachoudhary.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.midedor.sapnachoudhary.R
import com.midedor.sapnachoudhary.adapter.SuperAdapter
import com.midedor.sapnachoudhary.admob.AdmobAds
import com.midedor.sapnachoudhary.listener.ApiInterface
import com.midedor.sapnachoudhary.listener.OnItemClickListener
import com.midedor.sapnachoudhary.main.activities.YouTubePlayerActivity
import com.midedor.sapnachoudhary.model.Video
import com.midedor.sapnachoudhary.model.VideoList
import com.midedor.sapnachoudhary.utils.Utility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlbumSongsFragment : Fragment(), OnItemClickListener<Video> {

    /**
     * Null until the load callback delivers an ad, and reset to null when loading fails or once the
     * ad is shown. Clicks made while it is null just open the player.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var superAdapter: SuperAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    /**
     * The player is started first and the ad is shown on top of it. A new ad is requested only in
     * onCreateView, so after one ad is shown, later clicks get none until the view is created
     * again.
     */
    override fun onItemClick(view: View, t: Video) {
        YouTubePlayerActivity.launchPlayerActivity(requireContext(), t)
        mInterstitialAd?.run {
            show(requireActivity())
            mInterstitialAd = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_sapna, container, false)

        recyclerView = view.findViewById(R.id.recycler_View)
        progressBar = view.findViewById(R.id.progressBar)

        // Set Adapter
        // The adapter starts empty so the list is attached at once, and the request result fills
        // it later.
        superAdapter = SuperAdapter(arrayListOf())
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        superAdapter?.setListener(this@AlbumSongsFragment)
        recyclerView?.adapter = superAdapter

        // With no network, no request is made and the list stays empty; only the toast reports it.
        if (Utility.isNetworkAvailable(requireContext()))
            getVideoList()
        else
            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()

        // The banner is loaded into the inflated view whether or not the network check passed.
        AdmobAds(requireContext()).loadAdmobBanner(view)


        // This load is started on each onCreateView, independently of the network check, and its
        // result only ever reaches the mInterstitialAd field.
        InterstitialAd.load(requireContext(),
            getString(R.string.admob_interstitial_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })

        return view
    }

    /**
     * Call this method to get all albums list
     */
    private fun getVideoList() {
        // enqueue returns at once; the callbacks run later and reach the list and spinner through
        // the superAdapter and progressBar fields.
        ApiInterface.create().getVideos().enqueue(object : Callback<VideoList> {
            override fun onFailure(call: Call<VideoList>, t: Throwable) {
                Log.d("failed", t.message.toString())
                // On failure the message is only logged and the spinner hidden, so the list stays
                // empty.
                progressBar?.visibility = View.GONE
            }

            override fun onResponse(call: Call<VideoList>, response: Response<VideoList>) {
                // Set adapter
                if (response.body() != null) {
                    // Only the album part of the shared VideoList response is used, and it is
                    // asserted non-null. A null body leaves the adapter unchanged.
                    superAdapter?.notifyDataChanged(response.body()!!.albumVideos!!)
                }
                // Hidden for both outcomes of the body check, so the spinner does not stay up on
                // an empty response.
                progressBar?.visibility = View.GONE
                Log.d("response", response.body().toString())
            }
        })
    }

}

/*
 * Shows a list of videos from a remote API, opens the player when one is tapped, and adds a banner
 * ad plus an interstitial ad. onCreateView inflates the layout, connects the adapter with this
 * fragment as its click listener, and starts the fetch only when a network is available. The fetch
 * callbacks fill the adapter and hide the progress bar. The interstitial load callback sets
 * mInterstitialAd, and onItemClick reads and clears it, so the two share that field across
 * asynchronous calls.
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
import com.midedor.sapnachoudhary.adapter.VideoAdapter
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

class MovieSongFragment : Fragment(), OnItemClickListener<Video> {

    private var recyclerView: RecyclerView? = null
    private var videoAdapter: VideoAdapter? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var progressBar: ProgressBar? = null
    /**
     * Launches the player first and then shows the interstitial over it if one has loaded.
     * Clearing the field afterwards means each loaded ad is shown at most once, and nothing here
     * loads another.
     */
    override fun onItemClick(view: View, t: Video) {
        YouTubePlayerActivity.launchPlayerActivity(requireContext(), t)
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(requireActivity())
            mInterstitialAd = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_sapna, container, false)

        recyclerView = view.findViewById(R.id.recycler_View)
        progressBar = view.findViewById(R.id.progressBar)

        // Starts with an empty list so the RecyclerView can be attached before the asynchronous
        // response arrives.
        videoAdapter = VideoAdapter(ArrayList(0))
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        videoAdapter?.setListener(this)
        recyclerView?.adapter = videoAdapter
        // Only the request callbacks hide progressBar, so on the offline path it keeps whatever
        // state the layout gives it.
        if (Utility.isNetworkAvailable(requireContext())) {
            getVideoList()
        } else {
            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
        AdmobAds(requireContext()).loadAdmobBanner(view)

        // Loading is asynchronous; mInterstitialAd stays null until onAdLoaded runs, and is reset
        // to null on failure or once the ad is shown.
        InterstitialAd.load(requireContext(), getString(R.string.admob_interstitial_id),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })

        return view
    }

    private fun getVideoList() {
        // enqueue returns at once, and Retrofit delivers the callbacks later on the Android main
        // thread, which is why they can touch views directly.
        ApiInterface.create().getVideos().enqueue(object : Callback<VideoList> {
            override fun onResponse(
                call: Call<VideoList>?,
                response: Response<VideoList>?
            ) {
                // Only the body's movieVideos list reaches the adapter. A null body leaves the
                // list as it was, but the progress bar is still hidden below.
                if (response?.body() != null) {
                    videoAdapter?.notifyDataChanged(response.body()!!.movieVideos!!)
                }
                progressBar?.visibility = View.GONE

                Log.d("response", response?.body().toString())
            }

            // On a failed request the list stays empty and only the message is logged.
            override fun onFailure(call: Call<VideoList>?, t: Throwable?) {
                Log.d("failed", t?.message.toString())
                progressBar?.visibility = View.GONE
            }
        })
    }
}

/*
 * Lists live videos and opens the player for a tapped one. onCreateView inflates the layout,
 * attaches an empty VideoAdapter with this fragment as click listener, and, when the network is
 * available, enqueues a getVideos request whose response hands liveVideos to the adapter. It also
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

class LiveFragment : Fragment(), OnItemClickListener<Video> {

    /**
     * Holds the last loaded interstitial. It is null before loading finishes, after it fails or
     * once the ad is shown, and then clicks open the player with no ad.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var videoAdapter: VideoAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    /**
     * The player activity is launched before the ad is shown, so the ad appears above it. Because
     * a new ad is requested only in onCreateView, each created view shows at most one ad.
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

        // Set adapter
        // Attached with an empty list so the RecyclerView is ready before the request returns.
        videoAdapter = VideoAdapter(arrayListOf())
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        videoAdapter?.setListener(this@LiveFragment)
        recyclerView?.adapter = videoAdapter

        // Without network no request is made, so the list stays empty and only the toast tells the
        // user.
        if (Utility.isNetworkAvailable(requireContext()))
            getVideoList()
        else
            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()

        // The banner loads into the inflated view regardless of the network check.
        AdmobAds(requireContext()).loadAdmobBanner(view)


        // Requested on each onCreateView, separately from the list request; the callback only
        // writes the mInterstitialAd field.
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
     * Call this method to get all live list
     */
    private fun getVideoList() {
        // The same getVideos call as the album list; this fragment differs only in which list of
        // the response it keeps.
        ApiInterface.create().getVideos().enqueue(object : Callback<VideoList> {
            override fun onFailure(call: Call<VideoList>, t: Throwable) {
                Log.d("failed", t.message.toString())
                // On failure the error is logged and the spinner hidden; the adapter keeps its
                // empty list.
                progressBar?.visibility = View.GONE
            }

            override fun onResponse(call: Call<VideoList>, response: Response<VideoList>) {
                // Set adapter
                if (response.body() != null) {
                    // Only liveVideos is handed to the adapter, and it is asserted non-null; a
                    // null body leaves the list as it was.
                    videoAdapter?.notifyDataChanged(response.body()!!.liveVideos!!)
                }
                // Runs after the body check whatever its outcome, so the spinner is hidden on any
                // response.
                progressBar?.visibility = View.GONE
                Log.e("response", response.body().toString())
            }
        })
    }
}

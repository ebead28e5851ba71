/*
 * Plays one video in a YouTube player screen. launchPlayerActivity packs the Video into intent
 * extras, and onCreate reads them back with Video.fromBundle, stores the video and starts player
 * initialization with this activity as the listener. The stored video field is then shared by
 * onInitializationSuccess, which loads its videoId, and by shareVideo. onCreate also loads a
 * banner and an interstitial, and the interstitial holder is kept so onDestroy can release it.
 */
package com.midedor.sapnachoudhary.main.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.midedor.sapnachoudhary.R
import com.midedor.sapnachoudhary.admob.AdmobAds
import com.midedor.sapnachoudhary.ads.InterstitialAds
import com.midedor.sapnachoudhary.listener.ApiInterface
import com.midedor.sapnachoudhary.model.Video
import com.midedor.sapnachoudhary.utils.Utility

/**
 * Video Player Activity
 */

class YouTubePlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    /**
     * Set only by setVideoItem, and stays null if the intent held no readable video, in which case
     * the player view is never initialized.
     */
    private var video: Video? = null
    private var interstitialAds: InterstitialAds? = null

    override fun onInitializationSuccess(
        youtubeProvider: YouTubePlayer.Provider,
        youtubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {

        /**
         * Youtube Player config
         */

        if (!wasRestored) {
            // When wasRestored is true the player brings back its own state, so style and video
            // are applied only on a fresh initialization.
            youtubePlayer?.run {
                setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
            }
            youtubePlayer?.loadVideo(video?.videoId)
        }
    }

    /**
     * The failure result's text is shown as a long toast; nothing retries the initialization.
     */
    override fun onInitializationFailure(
        youtubeProvider: YouTubePlayer.Provider,
        result: YouTubeInitializationResult
    ) = Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_view)

        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Must follow setContentView, because setVideoItem looks up the player view and the
        // description view in this layout.
        setVideoItem(Video.fromBundle(intent.extras))

        AdmobAds(this@YouTubePlayerActivity).loadAdmobBanner(window.decorView.rootView)
        // Kept in a field so onDestroy can call onInterstitialDestroy on the same instance.
        interstitialAds = InterstitialAds(this@YouTubePlayerActivity)
        interstitialAds?.interstitialAdView(window.decorView.rootView, getString(R.string.interstitial_placement_id))
    }

    private fun setVideoItem(video: Video?) {
        video?.run {
            this@YouTubePlayerActivity.video = video
            initializeYoutubePlayer(video)

            findViewById<AppCompatTextView>(R.id.tvDescription).text = video.description
        }
    }

    /**
     * Initialize the youtube player view
     *
     * @param video : Video Object
     */
    private fun initializeYoutubePlayer(video: Video) {
        // The callbacks arrive on this activity and read the video from the field, not from this
        // parameter.
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).initialize(ApiInterface.DEVELOPER_KEY, this)
    }

    fun shareVideo(v: View) {
        Utility.shareFeed(this@YouTubePlayerActivity, video!!.description + " " + "https://youtu.be/" + video!!.videoId)
    }


    override fun onNavigateUp(): Boolean {
        onBackPressed()
        return super.onNavigateUp()
    }

    override fun onDestroy() {
        interstitialAds?.onInterstitialDestroy()
        super.onDestroy()
    }

    companion object {

        /**
         * Launch player activity
         *
         * @param context : Context Object
         * @param video : Video Object
         */
        fun launchPlayerActivity(context: Context, video: Video) {
            val intent: Intent = Intent(context, YouTubePlayerActivity::class.java)
            // The extras come from getBundle and must match what Video.fromBundle reads in
            // onCreate.
            intent.putExtras(video.getBundle())
            context.startActivity(intent)
        }
    }

}

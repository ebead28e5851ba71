/*
 * Stand-in for the YouTube Android Player API, which no package registry serves: just the members this app
 * calls. It plays nothing; the player view shows the id of the video it was asked to load.
 */
package com.google.android.youtube.player

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

open class YouTubeBaseActivity : Activity()

enum class YouTubeInitializationResult { BLANK_KEY }

interface YouTubePlayer {
    fun setPlayerStyle(style: PlayerStyle)
    fun loadVideo(videoId: String?)

    enum class PlayerStyle { DEFAULT }

    interface Provider

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider, player: YouTubePlayer?, wasRestored: Boolean)
        fun onInitializationFailure(provider: Provider, result: YouTubeInitializationResult)
    }
}

/** The view is its own provider and player. */
class YouTubePlayerView(context: Context, attrs: AttributeSet?) : TextView(context, attrs), YouTubePlayer.Provider, YouTubePlayer {

    init {
        setBackgroundColor(Color.BLACK)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) {
        // Calls back at once, failing only on a blank key; the real view first binds the YouTube
        // service.
        if (developerKey.isBlank()) listener.onInitializationFailure(this, YouTubeInitializationResult.BLANK_KEY)
        else listener.onInitializationSuccess(this, this, false)
    }

    /**
     * Ignored here, unlike the real player.
     */
    override fun setPlayerStyle(style: YouTubePlayer.PlayerStyle) {}

    override fun loadVideo(videoId: String?) {
        text = videoId
    }
}

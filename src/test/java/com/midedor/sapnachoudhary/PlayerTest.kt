/*
 * Checks YouTubePlayerActivity under Robolectric, against the CatalogServer and the stubbed ads
 * and player. A tapped live row must open it with that exact Video, repeated taps must never
 * reshow a spent interstitial, share must send a text intent through a chooser, Up must finish it
 * and a failed player start must become a toast.
 */
package com.midedor.sapnachoudhary

import android.content.Intent
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.youtube.player.YouTubeInitializationResult
import com.midedor.sapnachoudhary.main.activities.MainActivity
import com.midedor.sapnachoudhary.main.activities.YouTubePlayerActivity
import com.midedor.sapnachoudhary.model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @get:Rule
    val catalog = CatalogServer()

    /**
     * Equals the second live row of the sample catalog, which the tap test compares against.
     */
    private val video = Video(7, "http://localhost:8080/live2.jpg", "liveVideo02", "Live show two")

    /**
     * Defaults to video's bundle as extras, bypassing the list entirely.
     */
    private fun player(intent: Intent = Intent().putExtras(video.getBundle())) =
        Robolectric.buildActivity(YouTubePlayerActivity::class.java, intent).setup().get()

    @Test
    fun tappedRowOpensPlayerWithThatVideo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Tabs.select(main, 2).findViewById<RecyclerView>(R.id.recycler_View).getChildAt(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(YouTubePlayerActivity::class.java.name, intent.component?.className)
        assertEquals(video, Video.fromBundle(intent.extras))

        val player = player(intent)
        assertEquals(video.description, player.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The stub player view shows the id it was asked to load, so this proves which video was
        // loaded.
        assertEquals(video.videoId, player.findViewById<TextView>(R.id.youtube_player_view).text.toString())
    }

    @Test
    fun secondTapShowsNoSpentInterstitial() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // failedShows is a static counter in the stub that outlives each test, hence the reset.
        InterstitialAd.failedShows = 0
        for (tab in 0..2) {
            val list = Tabs.select(main, tab).findViewById<RecyclerView>(R.id.recycler_View)
            // Each tap must still open the player; the stub counts any second show of one ad
            // object.
            repeat(2) {
                list.getChildAt(0).performClick()
                assertEquals(YouTubePlayerActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
            }
        }
        assertEquals(0, InterstitialAd.failedShows)
    }

    @Test
    fun shareSendsDescriptionAndLinkThroughChooser() {
        val player = player()
        // The share control is taken as the first Button beside the description, not by id.
        val screen = player.findViewById<TextView>(R.id.tvDescription).parent as ViewGroup
        (0 until screen.childCount).map(screen::getChildAt).first { it is Button }.performClick()
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Live show two https://youtu.be/liveVideo02", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun upFinishesScreen() {
        val player = player()
        // android.R.id.home is the item id the Up button sends.
        player.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(android.R.id.home))
        assertTrue(player.isFinishing)
    }

    @Test
    fun failedInitializationIsToldNotThrown() {
        val player = player()
        // The toast must carry the result's enum name.
        player.onInitializationFailure(player.findViewById(R.id.youtube_player_view), YouTubeInitializationResult.BLANK_KEY)
        assertEquals("BLANK_KEY", ShadowToast.getTextOfLatestToast())
    }
}

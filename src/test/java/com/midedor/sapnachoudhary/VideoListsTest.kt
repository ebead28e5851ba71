/*
 * Checks the tabs against CatalogServer. Each tab shows its own part of the sample catalog,
 * fetched from videos.json; an offline start toasts and sends nothing; a 500 or a dropped
 * connection leaves an empty list once the progress bar hides.
 */
package com.midedor.sapnachoudhary

import android.net.ConnectivityManager
import android.os.Looper
import com.midedor.sapnachoudhary.main.activities.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoListsTest {

    @get:Rule
    val catalog = CatalogServer()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun eachTabListsItsOwnPartOfTheCatalog() {
        val activity = start()
        assertEquals(listOf("Album song one", "Album song two", "Album song three"), Tabs.rows(Tabs.select(activity, 0)))
        assertEquals(listOf("Movie song one", "Movie song two"), Tabs.rows(Tabs.select(activity, 1)))
        assertEquals(listOf("Live show one", "Live show two"), Tabs.rows(Tabs.select(activity, 2)))
        // takeRequest yields the oldest recorded request, waiting if none has arrived yet.
        assertEquals("/videos.json", catalog.server.takeRequest().path)
    }

    @Test
    fun offlineShowsToastAndSendsNoRequest() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Clears the shadow's active network, so activeNetworkInfo reads null before the activity
        // starts.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals(0, catalog.server.requestCount)
    }

    /** Tabs.select fails unless the progress bar hides. */
    @Test
    fun errorAnswerAndDroppedConnectionHideProgressAndLeaveListEmpty() {
        // DISCONNECT_AT_START closes the socket before any answer, so the call fails instead of
        // getting a status.
        for (failure in listOf(MockResponse().setResponseCode(500), MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))) {
            catalog.answer = { failure }
            // Each pass starts a new activity, so the new answer is what its fetch gets.
            assertEquals(emptyList<String>(), Tabs.rows(Tabs.select(start(), 0)))
        }
    }
}

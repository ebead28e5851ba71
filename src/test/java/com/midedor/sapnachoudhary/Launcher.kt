/*
 * Starts MainActivity under Robolectric and, for each pager page in order, waits via Tabs.select
 * for its list to load, then prints the title and shown rows. With no CatalogServer rule here,
 * requests go to whatever baseUrl holds, by default the localhost address.
 */
package com.midedor.sapnachoudhary

import androidx.viewpager.widget.ViewPager
import com.midedor.sapnachoudhary.main.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start on Robolectric, against the API at ApiInterface.baseUrl: prints each tab with its rows.
 * Run it with `mvn -B test -Dtest=Launcher`; it is not a test and asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        for (position in 0 until pager.adapter!!.count) {
            val tab = Tabs.select(activity, position)
            println("== ${pager.adapter!!.getPageTitle(position)}")
            Tabs.rows(tab).forEach { println("  $it") }
        }
    }
}

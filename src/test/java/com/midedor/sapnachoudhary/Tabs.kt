/*
 * select blocks until the page's fragment has a view whose progressBar is GONE, or fails after ten
 * seconds; rows expects every row to be a TextView.
 */
package com.midedor.sapnachoudhary

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.midedor.sapnachoudhary.main.activities.MainActivity
import org.robolectric.Shadows.shadowOf

/** Drives the tabs of a started MainActivity as a user would, for the tests and the launcher. */
object Tabs {

    /** Selects the tab and idles the main looper until its list has answered; returns the tab's view. */
    fun select(activity: MainActivity, position: Int): View {
        val viewPager = activity.findViewById<ViewPager>(R.id.viewPager)
        viewPager.currentItem = position
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling runs posted work such as Retrofit callbacks; the sleep lets network threads
            // answer before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            // FragmentPagerAdapter's tag for a page's fragment, from pager id and position.
            val view = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$position")?.view
            if (view != null && view.findViewById<View>(R.id.progressBar).visibility == View.GONE) return view
            check(System.currentTimeMillis() < deadline) { "tab $position did not load" }
            Thread.sleep(10)
        }
    }

    /** The rows of a tab's list as they are shown. */
    fun rows(tab: View): List<String> {
        val list = tab.findViewById<RecyclerView>(R.id.recycler_View)
        // childCount counts only laid-out rows, so rows off screen are not returned.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }
}

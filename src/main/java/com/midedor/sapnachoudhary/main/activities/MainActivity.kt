/*
 * Builds a ViewPager of tabs whose count and titles come from the tab_titles string array. Page 0
 * is AlbumSongsFragment, page 1 MovieSongFragment and every later page LiveFragment; only the
 * visible page is resumed.
 */
package com.midedor.sapnachoudhary.main.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.midedor.sapnachoudhary.R
import com.midedor.sapnachoudhary.main.fragment.AlbumSongsFragment
import com.midedor.sapnachoudhary.main.fragment.LiveFragment
import com.midedor.sapnachoudhary.main.fragment.MovieSongFragment

/**
 * Launcher: the three video lists as tabs
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val titles = resources.getStringArray(R.array.tab_titles)
        findViewById<ViewPager>(R.id.viewPager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = titles.size

                // FragmentPagerAdapter calls this only when no fragment is stored under the page's
                // tag, so a page's fragment is reused rather than rebuilt.
                override fun getItem(position: Int): Fragment = when (position) {
                    0 -> AlbumSongsFragment()
                    1 -> MovieSongFragment()
                    else -> LiveFragment()
                }

                override fun getPageTitle(position: Int) = titles[position]
            }
    }
}

/*
 * Shows a two-page onboarding flow, an intro page followed by a permission setup page, in a pager
 * whose swiping is turned off. The tabs are linked to the pager, and each tab view gets a
 * TabTouchBlocker touch listener, so moving between pages is left to the code. onCreate binds the
 * views by hand and throws if any is missing, then fills the adapter and sets lastPageIndex.
 * updateDots redraws the row of dots with the current page highlighted. scheduleNextPage either
 * posts a delayed step or, on the last page, records the intro as completed and finishes; back
 * presses are ignored.
 */
package com.branetia.whats.deleted.ui.activities.introActivity

import prefs.IntroCompletionPrefs
import app.permission.IntroPageOneFragment
import app.permission.PermissionSetupFragment
import app.ui.ClickDispatcher
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import actions.DelayedAction
import com.auto.redial.CustomViewPager
import com.auto.redial.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import intro.IntroPagerAdapter
import intro.PageChangeListener
import intro.TabTouchBlocker
import databinding.IntroBinding

/**
 * Acts as its own tab listener, so selecting a tab moves the pager to that tab's position.
 */
class IntroActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {

    var pagerAdapter: IntroPagerAdapter? = null
    lateinit var dots: Array<TextView?>
    var tabLayout: TabLayout? = null
    var dotsContainer: LinearLayout? = null
    /**
     * Starts at -1 and goes up once per page added, so with two pages it ends at 1. updateDots
     * sizes its array as lastPageIndex + 1, and scheduleNextPage compares the current item against
     * it.
     */
    var lastPageIndex = -1

    val pageChangeListener = PageChangeListener(this@IntroActivity)
    lateinit var binding: IntroBinding

    companion object {

        const val INITIAL_INDEX = 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent because the result becomes the whole content view.
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        // Look up every bound view; the id of the first missing one is reported
        var id = R.id.btnNext
        val nextButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
        if (nextButton != null) {
            id = R.id.layoutDots
            val dotsLayout: LinearLayout? = ViewBindings.findChildViewById(view, id)
            if (dotsLayout != null) {
                id = R.id.intro_content
                val contentLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                if (contentLayout != null) {
                    id = R.id.viewPager
                    val pagerView: CustomViewPager? = ViewBindings.findChildViewById(view, id)
                    if (pagerView != null) {
                        id = R.id.skipButton
                        val button: Button? = ViewBindings.findChildViewById(view, id)
                        if (button != null) {
                            id = R.id.tabLayout
                            val tabs: TabLayout? = ViewBindings.findChildViewById(view, id)
                            if (tabs != null) {
                                // The layout root must be a ScrollView, or this cast throws.
                                binding = IntroBinding(
                                    view as ScrollView, nextButton, dotsLayout,
                                    contentLayout, pagerView, button, tabs
                                )
                                setContentView(view)


                                intent.getBooleanExtra("ask_only_permissions", false)
                                dotsContainer = binding.dotsLayout
                                tabLayout = binding.tabs

                                tabLayout!!.tabGravity = TabLayout.GRAVITY_FILL
                                val viewPager = binding.viewPager

                                pagerAdapter = IntroPagerAdapter(supportFragmentManager)

                                lastPageIndex++
                                pagerAdapter!!.fragments.add(IntroPageOneFragment())
                                // Titles are 1-based page numbers: the page at index 0 gets "1"
                                // and the page at index 1 gets "2".
                                pagerAdapter!!.titles.add((lastPageIndex + 1).toString())
                                lastPageIndex++
                                pagerAdapter!!.fragments.add(PermissionSetupFragment())
                                pagerAdapter!!.titles.add((lastPageIndex + 1).toString())
                                viewPager.adapter = pagerAdapter

                                if (lastPageIndex < 0) {
                                    IntroCompletionPrefs.setIntroCompleted(this, true)
                                    finish()
                                }
                                binding.viewPager.setPagingEnabled(false)

                                if (binding.viewPager.p0 == null) {
                                    binding.viewPager.p0 = java.util.ArrayList()
                                }
                                binding.viewPager.p0.add(pageChangeListener)


                                tabLayout!!.setupWithViewPager(binding.viewPager)
                                tabLayout!!.addOnTabSelectedListener(this)

                                // The first child of a TabLayout is its strip of tab views; a
                                // touch listener goes on each child.
                                val tabStrip: LinearLayout = tabLayout!!.getChildAt(0) as LinearLayout
                                for (i in 0..tabStrip.childCount - 1) {
                                    val tabView: View = tabStrip.getChildAt(i)
                                    tabView.setOnTouchListener(TabTouchBlocker())
                                }
                                // INITIAL_INDEX 0 highlights the first dot.
                                updateDots(INITIAL_INDEX)

                                binding.nextButton.setOnClickListener(ClickDispatcher(this, 7))
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the id of that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * Rebuilds every dot on each call instead of recolouring the old ones. With lastPageIndex 1
     * and currentPage 1 it draws two light dots and darkens the second. currentPage must lie in
     * 0..lastPageIndex, or indexing dots throws.
     */
    fun updateDots(currentPage: Int) {
        dots = arrayOfNulls<TextView>(lastPageIndex + 1)
        dotsContainer!!.removeAllViews() // Clear previous dots
        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]?.let {
                it.text =
                    if (Build.VERSION.SDK_INT >= 24) Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml("&#8226;")
                it.textSize = 40f
                // Removes the extra space above and below the 40sp glyph so the dots sit
                // compactly.
                it.setIncludeFontPadding(false)
                it.setTextColor(resources.getColor(R.color.dot_light_screen1, null))
                dotsContainer!!.addView(it)
            }
        }
        // Guards the case where lastPageIndex is -1 and the array is empty.
        if (dots.isNotEmpty()) {
            dots[currentPage]?.setTextColor(resources.getColor(R.color.dot_dark_screen1, null))
        }


    }

    /**
     * The delay is in milliseconds, as postDelayed expects. With currentItem 0 and lastPageIndex 1
     * a DelayedAction is posted; at item 1 the intro is marked completed and the activity
     * finishes.
     */
    fun scheduleNextPage(delay: Long) {
        // Check if there's a next page
        if (binding.viewPager.currentItem < lastPageIndex) {
            binding.viewPager.postDelayed(DelayedAction(this, 26), delay)
        } else {
            // If no more pages, finish the intro
            IntroCompletionPrefs.setIntroCompleted(this, true)
            finish()
        }
    }

    // Back navigation is disabled on the intro
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }


    override fun onSaveInstanceState(outState: Bundle) {

    }
}

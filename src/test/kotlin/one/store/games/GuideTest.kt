package one.store.games

import androidx.test.core.app.ApplicationProvider
import app.ui.binding.TabbedPagerBindingBase
import one.store.games.ui.guide.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The guide: a tab (a dot) a page, the tabs and the pages switching each other, Next to the end. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    @Test
    fun theGuidesTabsSwitchItsPages() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val binding = guide.binding as TabbedPagerBindingBase
        val pages = app.resources.getStringArray(R.array.guide_steps).size
        assertEquals(pages, binding.tabLayout.tabCount)
        // Needs at least three guide steps; selecting a tab moves the pager to the same index.
        binding.tabLayout.getTabAt(2)!!.select()
        assertEquals(2, binding.viewPager.currentItem)
        // The sync runs the other way too: moving the pager selects the matching tab.
        binding.viewPager.currentItem = pages - 1
        assertEquals(pages - 1, binding.tabLayout.selectedTabPosition)
        assertEquals(app.getString(R.string.guide_done), binding.titleText.text.toString())
        // On the last page the title reads guide_done and a click on it finishes the guide.
        binding.titleText.performClick()
        assertTrue(guide.isFinishing)
    }
}

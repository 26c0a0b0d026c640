package com.pelsanex.percentagecalculator

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.github.mikephil.charting.charts.Chart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsToolbarActionsAndEachScreen() {
        val activity = launch()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(activity.getString(R.string.clear), menu.findItem(R.id.action_clear).title)
        assertEquals(activity.getString(R.string.settings), menu.findItem(R.id.action_settings).title)

        val screens = mapOf(
            R.id.navigation_percent to R.id.percent_chart,
            R.id.navigation_pie to R.id.pie_chart,
            R.id.navigation_bar to R.id.bar_chart,
            R.id.navigation_diagram to R.id.line_chart
        )
        for ((item, chart) in screens) {
            activity.show(item)
            assertTrue(activity.findViewById<View>(chart) is Chart<*>)
            for (field in listOf(R.id.input_percent, R.id.input_from, R.id.input_result)) {
                assertEquals(View.VISIBLE, activity.field(field).visibility)
            }
            // One screen at a time in the container.
            assertEquals(1, activity.supportFragmentManager.fragments.size)
        }
        assertEquals(View.VISIBLE, activity.field(R.id.input_period).visibility)
    }
}

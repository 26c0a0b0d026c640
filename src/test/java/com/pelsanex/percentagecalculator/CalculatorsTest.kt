package com.pelsanex.percentagecalculator

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioButton
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {

    private fun Activity.assertCleared(vararg ids: Int) {
        action(R.id.action_clear)
        ids.forEach { assertEquals("", text(it)) }
    }

    /** Checks the +/- toggle shows adding (true) or subtracting (false). */
    private fun Activity.assertAdding(adding: Boolean) {
        assertEquals(adding, findViewById<ImageView>(R.id.icon_percent).isSelected)
        val active = shadowOf(findViewById<ImageView>(R.id.active_operation).background).createdFromResId
        assertEquals(if (adding) R.drawable.ic_plus else R.drawable.ic_minus, active)
    }

    @Test
    fun percentScreen() {
        val activity = launch()
        activity.type(R.id.input_percent, "20")
        activity.type(R.id.input_from, "80")
        assertEquals("25.00", activity.text(R.id.input_result))
        assertFalse(activity.field(R.id.input_result).isEnabled)
        val chart = activity.findViewById<PieChart>(R.id.percent_chart)
        assertEquals(listOf(25f, 75f), chart.data.dataSet.entries.map { it.y })

        activity.lock(R.id.from_lock_button)
        assertEquals("80.00", activity.text(R.id.input_from))
        assertFalse(activity.field(R.id.input_from).isEnabled)
        assertTrue(activity.field(R.id.input_result).isEnabled)
        assertFalse(activity.findViewById<RadioButton>(R.id.result_lock_button).isChecked)

        activity.lock(R.id.percent_lock_button)
        activity.type(R.id.input_result, "50")
        assertEquals("40.00", activity.text(R.id.input_percent))

        activity.type(R.id.input_from, "abc")
        assertEquals("40.00", activity.text(R.id.input_percent))
        assertEquals("50", activity.text(R.id.input_result))

        activity.assertCleared(R.id.input_percent, R.id.input_from, R.id.input_result)
    }

    @Test
    fun partOfScreen() {
        val activity = launch()
        activity.show(R.id.navigation_pie)
        activity.type(R.id.input_percent, "20")
        activity.type(R.id.input_from, "8000")
        assertEquals("1 600.00", activity.text(R.id.input_result))
        val chart = activity.findViewById<PieChart>(R.id.pie_chart)
        assertEquals(listOf(1600f, 6400f), chart.data.dataSet.entries.map { it.y })

        // Results shown with grouping spaces are read back when another field is locked.
        activity.lock(R.id.from_lock_button)
        assertEquals("8 000.00", activity.text(R.id.input_from))

        activity.lock(R.id.percent_lock_button)
        activity.type(R.id.input_result, "800")
        assertEquals("10.00", activity.text(R.id.input_percent))

        activity.type(R.id.input_result, "")
        assertEquals("10.00", activity.text(R.id.input_percent))

        activity.assertCleared(R.id.input_percent, R.id.input_from, R.id.input_result)
    }

    @Test
    fun increaseDecreaseScreen() {
        val activity = launch()
        activity.show(R.id.navigation_bar)
        activity.assertAdding(true)
        activity.type(R.id.input_from, "200")
        activity.type(R.id.input_percent, "15")
        assertEquals("230.00", activity.text(R.id.input_result))

        activity.findViewById<ImageView>(R.id.icon_percent).performClick()
        activity.assertAdding(false)
        assertEquals("170.00", activity.text(R.id.input_result))
        val chart = activity.findViewById<BarChart>(R.id.bar_chart)
        assertEquals(listOf(200f, 170f, 0f), chart.data.dataSet.entries.map { it.y })

        activity.lock(R.id.from_lock_button)
        activity.type(R.id.input_result, "85")
        assertEquals("100.00", activity.text(R.id.input_from))

        activity.lock(R.id.percent_lock_button)
        activity.type(R.id.input_from, "50")
        activity.type(R.id.input_result, "75")
        assertEquals("50.00", activity.text(R.id.input_percent))
        activity.assertAdding(true)
        activity.type(R.id.input_from, "75")
        activity.type(R.id.input_result, "50")
        assertEquals("33.33", activity.text(R.id.input_percent))
        activity.assertAdding(false)

        activity.type(R.id.input_from, "-")
        assertEquals("33.33", activity.text(R.id.input_percent))

        activity.assertCleared(R.id.input_percent, R.id.input_from, R.id.input_result)
    }

    @Test
    fun compoundGrowthScreen() {
        val activity = launch()
        activity.show(R.id.navigation_diagram)
        activity.type(R.id.input_from, "100")
        activity.type(R.id.input_percent, "10")
        activity.type(R.id.input_period, "2")
        assertEquals("121.00", activity.text(R.id.input_result))
        val chart = activity.findViewById<LineChart>(R.id.line_chart)
        assertEquals(3, chart.data.dataSet.entries.size)

        activity.findViewById<ImageView>(R.id.icon_percent).performClick()
        activity.assertAdding(false)
        assertEquals("81.00", activity.text(R.id.input_result))
        activity.findViewById<ImageView>(R.id.icon_percent).performClick()
        assertEquals("121.00", activity.text(R.id.input_result))

        activity.lock(R.id.period_lock_button)
        activity.type(R.id.input_result, "133.1")
        assertEquals("3", activity.text(R.id.input_period))
        assertEquals(4, chart.data.dataSet.entries.size)
        // A zero start gives no period, rather than an endless chart.
        activity.type(R.id.input_from, "0")
        assertEquals("3", activity.text(R.id.input_period))
        activity.type(R.id.input_from, "100")

        activity.lock(R.id.percent_lock_button)
        assertEquals("10.00", activity.text(R.id.input_percent))
        activity.type(R.id.input_result, "72.9")
        assertEquals("10.00", activity.text(R.id.input_percent))
        activity.assertAdding(false)

        activity.lock(R.id.from_lock_button)
        activity.type(R.id.input_result, "81")
        activity.type(R.id.input_period, "2")
        assertEquals("100.00", activity.text(R.id.input_from))

        activity.type(R.id.input_period, "x")
        assertEquals("100.00", activity.text(R.id.input_from))

        activity.assertCleared(R.id.input_percent, R.id.input_period, R.id.input_from, R.id.input_result)
    }
}

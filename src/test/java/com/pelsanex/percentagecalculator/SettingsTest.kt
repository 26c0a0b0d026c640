package com.pelsanex.percentagecalculator

import android.view.KeyEvent
import android.widget.SeekBar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.pelsanex.percentagecalculator.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** Opens the settings from the main screen's toolbar. */
    private fun openSettings(): SettingsActivity {
        val main = launch()
        main.action(R.id.action_settings)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    private fun SettingsActivity.preferences() =
        supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat

    @Test
    fun decimalsSetInSettingsShowOnTheCalculatorsAfterARestart() {
        val settings = openSettings()
        // Two steps left on the decimals seek bar, from its default of 2, as the keys move it.
        val row = settings.preferences().listView.getChildAt(0)
        repeat(2) { row.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)) }
        assertEquals(0, row.findViewById<SeekBar>(androidx.preference.R.id.seekbar).progress)
        shadowOf(settings).clickMenuItem(android.R.id.home)
        assertTrue(settings.isFinishing)

        val main = launch()
        main.type(R.id.input_percent, "20")
        main.type(R.id.input_from, "80")
        assertEquals("25", main.text(R.id.input_result))
    }

    @Test
    fun adsCategoryIsHiddenWithoutAConsentForm() {
        val preferences = openSettings().preferences()
        assertFalse(preferences.findPreference<Preference>("ads_category")!!.isVisible)
        assertNotNull(preferences.findPreference<Preference>("personalized_ads")!!.onPreferenceClickListener)
    }
}

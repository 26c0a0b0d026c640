/*
 * Copies each new preference value, cast to Int, into Settings.decimals and returns true so the
 * change is kept.
 */
package com.pelsanex.percentagecalculator.ui.activities

import androidx.preference.Preference
import com.pelsanex.percentagecalculator.utils.Settings

internal object DecimalsChangeListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, value: Any): Boolean {
        Settings.decimals = value as Int
        return true
    }
}

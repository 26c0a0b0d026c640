/*
 * Hosts the settings screen: onCreate inflates the layout, swaps SettingsFragment into the
 * settings container, and installs the toolbar as action bar with an up arrow. The fragment loads
 * the preference tree from XML and wires three pieces to outside state. The ad category is shown
 * only when AdsConsent reports a consent form, and a click on personalized_ads opens that form.
 * The decimals slider starts at Settings.decimals, and DecimalsChangeListener writes later changes
 * back.
 */
package com.pelsanex.percentagecalculator.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import com.pelsanex.framework.ads.AdsConsent
import com.pelsanex.percentagecalculator.R
import com.pelsanex.percentagecalculator.utils.Settings

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats the toolbar up arrow like a Back press.
        onBackPressed()
        return true
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            // Set up ad preferences
            AdsConsent.isConsentFormAvailable(requireActivity()) {
                // The double-bang throws if the loaded XML has no ads_category preference.
                findPreference<Preference>("ads_category")!!.isVisible = it
            }

            findPreference<Preference>("personalized_ads")?.setOnPreferenceClickListener {
                AdsConsent.openConsentForm(requireActivity())
                true
            }

            // Set up decimals preference
            findPreference<SeekBarPreference>("decimals")?.apply {
                // The stored value is shown first; the listener then handles only the user's later
                // moves.
                value = Settings.decimals
                onPreferenceChangeListener = DecimalsChangeListener
            }
        }
    }
}

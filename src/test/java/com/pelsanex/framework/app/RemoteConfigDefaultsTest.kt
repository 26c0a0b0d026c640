package com.pelsanex.framework.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_AD_FIRST_OPEN
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_INTERSTITIAL_COOLDOWN
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_INTERSTITIAL_PER_DAY
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_PEOPLE_SUBSCRIBED
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_PROMOTE_PREMIUM
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_RATE_APP_ON_DAY
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_RATE_APP_ON_SESSION
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_REFERRER_SURVEY
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_RESUME_AD_FREQ_MINS
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_SHOW_BANNER
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_SHOW_ICON_AD
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_SKIP_FIRST_INTERSTITIAL_PER_DAY
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_SMART_BANNERS
import com.pelsanex.framework.app.PelsaNexConsts.REMOTE_PARAM_SPLASH_SKIP_IF_NO_AD
import com.pelsanex.percentagecalculator.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    @Test
    fun appStartAppliesTheDefaults() {
        launch()
        val expected = mapOf(
            // The manifest's versionCode.
            "required_version" to 1L,
            "newest_version" to 1L,
            REMOTE_PARAM_AD_FIRST_OPEN to false,
            REMOTE_PARAM_INTERSTITIAL_PER_DAY to 3,
            REMOTE_PARAM_SKIP_FIRST_INTERSTITIAL_PER_DAY to 0,
            REMOTE_PARAM_INTERSTITIAL_COOLDOWN to 35,
            REMOTE_PARAM_RATE_APP_ON_SESSION to 5,
            REMOTE_PARAM_RATE_APP_ON_DAY to 3,
            REMOTE_PARAM_RESUME_AD_FREQ_MINS to 10,
            REMOTE_PARAM_SMART_BANNERS to true,
            REMOTE_PARAM_SHOW_BANNER to true,
            REMOTE_PARAM_SHOW_ICON_AD to true,
            REMOTE_PARAM_PROMOTE_PREMIUM to false,
            REMOTE_PARAM_REFERRER_SURVEY to false,
            REMOTE_PARAM_PEOPLE_SUBSCRIBED to "4,258",
            REMOTE_PARAM_SPLASH_SKIP_IF_NO_AD to true
        )
        assertEquals(expected, PelsaNexConfig.remoteConfigDefaults)
        assertEquals(expected, FirebaseRemoteConfig.getInstance().defaults)
    }
}

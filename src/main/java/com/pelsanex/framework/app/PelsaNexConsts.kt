package com.pelsanex.framework.app

import com.pelsanex.framework.firebase.UpdateChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object PelsaNexConsts {

    /** Whether an interstitial is shown at startup on the first open */
    const val REMOTE_PARAM_AD_FIRST_OPEN = "interstitial_at_startup_on_first_open"
    /** How many startup interstitials to skip per day */
    const val REMOTE_PARAM_SKIP_FIRST_INTERSTITIAL_PER_DAY = "skip_interstitials_at_startup_per_day"
    /** Not to show more than that many ads at startup during a single day */
    const val REMOTE_PARAM_INTERSTITIAL_PER_DAY = "interstitial_at_startup_per_day"
    /** Minimal cooldown time between any 2 interstitial ads */
    const val REMOTE_PARAM_INTERSTITIAL_COOLDOWN = "interstitial_cooldown"
    /** How many sessions app should be run before asking to rate or review */
    const val REMOTE_PARAM_RATE_APP_ON_SESSION = "rate_app_on_session"
    /** From which day to start asking to rate or review */
    const val REMOTE_PARAM_RATE_APP_ON_DAY = "rate_app_on_day"
    /** Period (time in minutes) between resume dialog popups */
    const val REMOTE_PARAM_RESUME_AD_FREQ_MINS = "resume_dialog_freq_mins"
    /** Whether smart banners are used */
    const val REMOTE_PARAM_SMART_BANNERS = "smart_banners"
    /** Whether apps should show banners at all */
    const val REMOTE_PARAM_SHOW_BANNER = "show_banner"
    /** Whether should show the icon ad */
    const val REMOTE_PARAM_SHOW_ICON_AD = "icon_ad"
    /** Whether should promote premium */
    const val REMOTE_PARAM_PROMOTE_PREMIUM = "promote_premium"
    /** Whether should ask about referrer to determine install source */
    const val REMOTE_PARAM_REFERRER_SURVEY = "install_source_survey"
    /**
     * How many people joined the subscription
     * It may be a formatted number (string) like 4,258
     */
    const val REMOTE_PARAM_PEOPLE_SUBSCRIBED = "people_joined_subscription"

    /**
     * Whether splash should be skipped when no ad available.
     */
    const val REMOTE_PARAM_SPLASH_SKIP_IF_NO_AD = "splash_skip_if_no_ad"

    /**
     * Sets the default values used when a remote config parameter is not fetched
     */
    fun FirebaseRemoteConfig.setDefaults() {
        // Both version keys default to the running app's version, so with nothing fetched they
        // equal it.
        PelsaNexConfig.remoteConfigDefaults["required_version"] = UpdateChecker.appVersion
        PelsaNexConfig.remoteConfigDefaults["newest_version"] = UpdateChecker.appVersion
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_AD_FIRST_OPEN] = false
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_INTERSTITIAL_PER_DAY] = 3
        // Zero means no startup interstitial is skipped per day.
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_SKIP_FIRST_INTERSTITIAL_PER_DAY] = 0
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_INTERSTITIAL_COOLDOWN] = 35
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_RATE_APP_ON_SESSION] = 5
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_RATE_APP_ON_DAY] = 3
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_RESUME_AD_FREQ_MINS] = 10
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_SMART_BANNERS] = true
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_SHOW_BANNER] = true
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_SHOW_ICON_AD] = true
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_PROMOTE_PREMIUM] = false
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_REFERRER_SURVEY] = false
        // Kept as a string, not a number, because the fetched value may be formatted with
        // separators like this one.
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_PEOPLE_SUBSCRIBED] = "4,258"
        PelsaNexConfig.remoteConfigDefaults[REMOTE_PARAM_SPLASH_SKIP_IF_NO_AD] = true
        // This call must stay after every put so the map already holds all defaults. The defaults
        // are applied asynchronously and may not be in effect yet when this returns. The map is
        // shared in PelsaNexConfig, so calling this again resets these keys.
        setDefaultsAsync(PelsaNexConfig.remoteConfigDefaults)
    }
}

/*
 * Keeps app-wide settings in a single mutable object; its `var` fields can be reassigned at run
 * time, and the nullable ones stay null until something sets them.
 */
package com.pelsanex.framework.app

import com.pelsanex.framework.ui.activities.themes.Theme

object PelsaNexConfig {

    var appName: String? = null
    var appScheme: String? = null

    var privacyPolicyLink: String? = null
    var termsOfUseLink: String? = null
    var SUPPORT_EMAIL: String = "support@mail.example"

    var nativeAdUnitId: String? = null
    var bannerAdUnitId: String? = null
    var interstitialAdUnitId: String? = null
    var rewardedAdUnitId: String? = null

    var showDebugAds = true

    /**
     * PelsaNexConsts.setDefaults writes its keys into this shared map and then hands the whole map
     * to Firebase Remote Config, so entries added earlier are passed along too.
     */
    val remoteConfigDefaults = hashMapOf<String, Any>()
    var themes: List<Theme>? = null

    var firstActivity: Class<*>? = null

    const val SPLASH_MAX_TIME = 8000L
    const val SPLASH_BUTTON_LOAD_TIME = 5000L

    var skipSplashWhenDebug = false

}

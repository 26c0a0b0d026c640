// Stand-in for the ad consent service, which is not rebuilt here: it has no consent form to show.
package com.pelsanex.framework.ads

import android.app.Activity

object AdsConsent {

    /** Answers false: no consent form is available here. */
    fun isConsentFormAvailable(activity: Activity, callback: (Boolean) -> Unit) {
        callback(false)
    }

    /** There is no consent form to open. */
    fun openConsentForm(activity: Activity) {
    }
}

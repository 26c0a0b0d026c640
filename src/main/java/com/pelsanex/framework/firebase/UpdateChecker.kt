package com.pelsanex.framework.firebase

import androidx.core.content.pm.PackageInfoCompat
import com.pelsanex.percentagecalculator.app.AppController

object UpdateChecker {

    /** The running app's version code, read from its package. */
    val appVersion: Long
        get() {
            val context = AppController.instance
            return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        }
}

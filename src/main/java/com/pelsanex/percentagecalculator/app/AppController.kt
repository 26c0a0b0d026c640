package com.pelsanex.percentagecalculator.app

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsanex.framework.app.PelsaNexConsts.setDefaults

class AppController : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseRemoteConfig.getInstance().setDefaults()
    }

    companion object {
        lateinit var instance: AppController
    }
}

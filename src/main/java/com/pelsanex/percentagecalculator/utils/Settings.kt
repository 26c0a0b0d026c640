package com.pelsanex.percentagecalculator.utils

import com.pelsanex.percentagecalculator.app.AppController

object Settings {
    //number of decimal points
    var decimals: Int
        get() {
            val sharedPrefs = AppController.instance.getSharedPreferences("settings", 0)
            // Defaults to 2 decimals until a value is saved.
            return sharedPrefs.getInt("decimals", 2)
        }
        set(value) {
            val sharedPref = AppController.instance.getSharedPreferences("settings", 0).edit()
            sharedPref.putInt("decimals", value)
            // Saved in the background; reads see it at once.
            sharedPref.apply()
        }
}

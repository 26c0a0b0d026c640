/*
 * Keeps the decimal count in the private "settings" shared preferences, reading or writing them on
 * every access, so the object itself holds no value.
 */
package com.pelsanex.percentagecalculator.utils

import android.content.Context
import com.pelsanex.percentagecalculator.app.AppController

object Settings {
    //number of decimal points
    var decimals: Int
        get() {
            val sharedPrefs = AppController.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)
            // Gives 2 until a value has been saved.
            return sharedPrefs.getInt("decimals", 2)
        }
        set(value) {
            val editor = AppController.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            editor.putInt("decimals", value)
            // apply writes to disk in the background, but a following get already sees the new
            // value.
            editor.apply()
        }
}

package com.pelsanex.percentagecalculator

import android.app.Activity
import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as its launcher does: the activity that the manifest names for the launcher. */
fun launch(): AppCompatActivity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Chooses a bottom navigation item and lets the screen come up. */
fun Activity.show(itemId: Int) {
    findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = itemId
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.field(id: Int): TextInputEditText = findViewById(id)

fun Activity.type(id: Int, text: String) = field(id).setText(text)

fun Activity.text(id: Int) = field(id).text.toString()

/** Taps a lock button, making its field the computed one. */
fun Activity.lock(id: Int) = findViewById<RadioButton>(id).performClick()

/** Chooses an action of the toolbar. */
fun Activity.action(id: Int) = findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

/*
 * Turns the activity into a live input monitor that appends key presses, mouse hover, scroll and
 * button events, plus the input devices present at startup, as lines of a scrolling text log and
 * also writes them to Logcat. onCreate must run first because it binds eventLogTextView, which
 * every log update reads. It also loads a banner ad, wires the clear and Bluetooth buttons, and
 * pads the layout clear of system bars and cutouts. All entries pass through updateEventLog, which
 * scrolls to the end after each append.
 */
package com.weltera.keyboardmousetester

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MainActivity : AppCompatActivity() {

    private lateinit var eventLogTextView: TextView
    lateinit var mAdView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw behind the system bars (edge-to-edge)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)

        mAdView = findViewById(R.id.adView)
        // Initialization gets an empty completion callback, and the ad request below is issued
        // right away without waiting for it.
        MobileAds.initialize(this) {}

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        eventLogTextView = findViewById(R.id.eventLog)

        // Runs once here, so devices connected later are not listed until onCreate runs again.
        listInputDevices()

        // Set up the Clear Button
        val clearButton: Button = findViewById(R.id.clearButton)
        clearButton.setOnClickListener {
            clearEventLog()
        }

        // Set up the Bluetooth Settings FAB
        val fab: FloatingActionButton = findViewById(R.id.bluetoothSettingsFab)
        fab.setOnClickListener {
            // Check if the Android version is not 8 or 8.1
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                // Open the Bluetooth settings
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                startActivity(intent)
            } else {
                // Show a message on Android 8/8.1
                Toast.makeText(
                    this,
                    "Due to Android 8/8.1 limitations, you have to open Bluetooth settings manually",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        val contentView = findViewById<View>(android.R.id.content)
        val rootView = contentView.rootView
        val scrollView = rootView.findViewById<ScrollView>(R.id.scrollView)
        // Padding goes on the scroll view's grandparent rather than on the scroll view itself. The
        // cast assumes the scroll view sits at least two levels deep.
        val container = scrollView.parent.parent as View // grandparent of the scroll view

        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            // 1. Get system bars
            val statusAndNavInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 2. Get display cutout
            val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

            // 3. Use the max of both for each side
            val left = maxOf(statusAndNavInsets.left, cutoutInsets.left)
            // For example, a 24px status bar and a 40px top cutout give top = 40, so the cutout is
            // cleared as well as the status bar.
            val top = maxOf(statusAndNavInsets.top, cutoutInsets.top)
            val right = maxOf(statusAndNavInsets.right, cutoutInsets.right)
            val bottom = maxOf(statusAndNavInsets.bottom, cutoutInsets.bottom)

            view.setPadding(left, top, right, bottom)

            // Returning the insets unconsumed leaves them available to the rest of the dispatch.
            insets
        }
    }

    private fun clearEventLog() {
        // Resets to the header text rather than to empty, so the title line stays and later
        // entries are appended below it.
        eventLogTextView.text = "Event Log"
        Log.d("EventLog", "Event log cleared but initial text retained")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            // Prevent the ESC key from closing the app
            return true // Consume the key event
        }

        if (keyCode != KeyEvent.KEYCODE_BACK) { // Skip the Back key
            Log.d("KeyboardEvent", "Key down: ${KeyEvent.keyCodeToString(keyCode)}")
            updateEventLog("Key down: ${KeyEvent.keyCodeToString(keyCode)}")
        }
        // Every key except Escape is passed on after logging, so the key's default handling still
        // happens.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unlike onKeyDown, Escape is not intercepted here, so its release is logged and passed to
     * super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) { // Skip the Back key
            Log.d("KeyboardEvent", "Key up: ${KeyEvent.keyCodeToString(keyCode)}")
            updateEventLog("Key up: ${KeyEvent.keyCodeToString(keyCode)}")
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        // A null event matches no branch and is only forwarded to super. Only these four actions
        // are logged, and other actions pass through silently. Coordinates are in this view's
        // pixels, and buttonState is logged as its raw integer bit mask.
        when (event?.action) {
            MotionEvent.ACTION_HOVER_MOVE -> {
                Log.d("MouseEvent", "Mouse moved to x:${event.x}, y:${event.y}")
                updateEventLog("Mouse moved to x:${event.x}, y:${event.y}")
            }
            MotionEvent.ACTION_SCROLL -> {
                Log.d("MouseEvent", "Mouse scrolled")
                updateEventLog("Mouse scrolled")
            }
            MotionEvent.ACTION_BUTTON_PRESS -> {
                Log.d("MouseEvent", "Mouse button pressed: ${event.buttonState}")
                updateEventLog("Mouse button pressed: ${event.buttonState}")
            }
            MotionEvent.ACTION_BUTTON_RELEASE -> {
                Log.d("MouseEvent", "Mouse button released: ${event.buttonState}")
                updateEventLog("Mouse button released: ${event.buttonState}")
            }
        }
        return super.onGenericMotionEvent(event)
    }

    private fun listInputDevices() {
        val deviceIds = InputDevice.getDeviceIds()
        for (deviceId in deviceIds) {
            // getDevice can return null if a device is removed between the two calls, and such ids
            // are skipped.
            val device = InputDevice.getDevice(deviceId)
            if (device != null) {
                val deviceName = device.name
                val deviceIdString = device.id

                Log.d("InputDevice", "Device Name: $deviceName, Device ID: $deviceIdString")
                updateEventLog("Device Name: $deviceName, Device ID: $deviceIdString")
            }
        }
    }

    private fun updateEventLog(log: String) {
        // Each call reads the full current text and adds one line, so entries build up until
        // clearEventLog resets them.
        val currentText = eventLogTextView.text
        val updatedText = "$currentText\n$log" // Add a newline for formatting
        eventLogTextView.text = updatedText

        // Scroll to the bottom
        val scrollView = findViewById<ScrollView>(R.id.scrollView)
        // Posting delays the scroll until the new text has been laid out. Calling fullScroll
        // immediately would use the old content height and stop short of the new line.
        scrollView.post {
            scrollView.fullScroll(View.FOCUS_DOWN) // Scroll to the bottom
        }
    }
}

/*
 * Robolectric tests that start MainActivity on the JVM and check what it shows and does. Most
 * tests read the text of the eventLog view, which begins with the line "Event Log" and gains one
 * newline-separated line per logged event. Every test builds its own activity with start(), so no
 * log text or state carries over between tests. The key and mouse helpers send synthetic events
 * through the activity's normal dispatch path, and mouse also runs the main looper's pending work
 * so that posted updates have happened before a test asserts.
 */
package com.weltera.keyboardmousetester

import android.hardware.input.InputManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdView
import com.weltera.keyboardmousetester.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * layout is inflated and attached before a test touches any view.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun log(activity: MainActivity) = activity.findViewById<TextView>(R.id.eventLog).text.toString()

    @Test
    fun startListsInputDevicesUnderTheHeading() {
        // Devices are added to the shadow InputManager before start(), so they already exist when
        // the activity lists them. The list order 7 then 8 is the line order the assertion
        // expects.
        val inputManager = RuntimeEnvironment.getApplication().getSystemService(InputManager::class.java)
        for ((id, name) in listOf(7 to "Test Keyboard", 8 to "Test Mouse")) {
            shadowOf(inputManager).addInputDevice(
                InputDeviceBuilder.newBuilder().setId(id).setName(name).setSources(InputDevice.SOURCE_KEYBOARD).build()
            )
        }
        val activity = start()

        // The heading is followed by one line per device, with no trailing newline.
        assertEquals(
            "Event Log\nDevice Name: Test Keyboard, Device ID: 7\nDevice Name: Test Mouse, Device ID: 8",
            log(activity)
        )
        assertSame(activity.findViewById<AdView>(R.id.adView), activity.mAdView)
    }

    @Test
    fun activityMainBindingBindsItsViewsAndNamesAMissingOne() {
        // This inflates a second, detached copy of the layout, so changing it leaves the
        // activity's own views alone.
        val binding = ActivityMainBinding.inflate(start().layoutInflater)
        assertEquals(R.id.scrollView, binding.scrollView.id)
        assertSame(binding.eventLog, binding.scrollView.getChildAt(0))
        assertEquals(
            listOf(R.id.adView, R.id.bluetoothSettingsFab, R.id.clearButton),
            listOf(binding.adView.id, binding.bluetoothSettingsFab.id, binding.clearButton.id)
        )

        (binding.bluetoothSettingsFab.parent as ViewGroup).removeView(binding.bluetoothSettingsFab)
        // Once the fab is removed, bind() fails on that view. The message gives its full resource
        // name.
        val error = assertThrows(NullPointerException::class.java) { ActivityMainBinding.bind(binding.root) }
        assertEquals(
            "Missing required view with ID: com.weltera.keyboardmousetester:id/bluetoothSettingsFab",
            error.message
        )
    }

    @Test
    fun navigationGoesFromFirstToSecondFragmentAndBack() {
        val activity = start()
        assertNotNull(activity.findViewById(R.id.textview_first))

        activity.findViewById<TextView>(R.id.button_first).performClick()
        // The click only queues the navigation. Idling the looper lets the fragment transaction
        // finish before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(R.id.textview_second))
        assertNull(activity.findViewById(R.id.textview_first))

        activity.findViewById<TextView>(R.id.button_second).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(R.id.textview_first))
        assertNull(activity.findViewById(R.id.textview_second))
    }

    /**
     * Going through dispatchKeyEvent sends the key to the focused view first, so the focus setup
     * in the test decides whether the activity sees it.
     */
    private fun key(activity: MainActivity, action: Int, code: Int) = activity.dispatchKeyEvent(KeyEvent(action, code))

    /**
     * Builds a one-pointer mouse event. The scroll amount goes on AXIS_VSCROLL and is 0 unless
     * given.
     */
    private fun mouse(activity: MainActivity, action: Int, buttonState: Int, x: Float, y: Float, scroll: Float = 0f) {
        val properties = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_MOUSE }
        val coords = MotionEvent.PointerCoords().apply {
            this.x = x
            this.y = y
            setAxisValue(MotionEvent.AXIS_VSCROLL, scroll)
        }
        val now = SystemClock.uptimeMillis()
        // The arguments after the coordinates are metaState 0, buttonState, x/y precision 1,
        // deviceId 0, edgeFlags 0, source SOURCE_MOUSE and flags 0.
        val event = MotionEvent.obtain(
            now, now, action, 1, arrayOf(properties), arrayOf(coords), 0, buttonState, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0
        )
        // None of the hover, scroll or button actions used here is a touch action, so the decor
        // view passes them on as generic motion events.
        activity.window.decorView.dispatchPointerEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keysAreLoggedExceptBackAndEscape() {
        val activity = start()
        // At start the fragment's NestedScrollView holds focus and turns a key into focus navigation;
        // a focused button lets letter keys through to the activity.
        activity.findViewById<View>(R.id.clearButton).requestFocus()
        // The expected text uses the same key-code conversion as the log, so it does not depend on
        // that string's exact form.
        val a = KeyEvent.keyCodeToString(KeyEvent.KEYCODE_A)
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)
        assertEquals("Event Log\nKey down: $a\nKey up: $a", log(activity))

        // Escape is handled in onKeyDown and returns true, yet it adds no log line.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ESCAPE, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)))
        // Back adds no log line either, but it finishes the activity, as checked below.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        assertEquals("Event Log\nKey down: $a\nKey up: $a", log(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mouseMovesScrollsAndButtonsAreLoggedAndTheLogScrollsToItsBottom() {
        val activity = start()
        val log = activity.findViewById<TextView>(R.id.eventLog)
        // Window coordinates put the pointer inside the log view. For example, with at = (0, 200)
        // the point is x = 10.0, y = 205.0, and the logged line reads "x:10.0, y:205.0".
        val at = IntArray(2).also { log.getLocationInWindow(it) }
        val x = at[0] + 10f
        val y = at[1] + 5f
        mouse(activity, MotionEvent.ACTION_HOVER_MOVE, 0, x, y)
        mouse(activity, MotionEvent.ACTION_SCROLL, 0, x, y, scroll = -1f)
        // A press with BUTTON_PRIMARY is logged as button state 1. The release carries state 0 and
        // is logged as 0.
        mouse(activity, MotionEvent.ACTION_BUTTON_PRESS, MotionEvent.BUTTON_PRIMARY, x, y)
        mouse(activity, MotionEvent.ACTION_BUTTON_RELEASE, 0, x, y)
        assertEquals(
            "Event Log\nMouse moved to x:$x, y:$y\nMouse scrolled\nMouse button pressed: 1\nMouse button released: 0",
            log(activity)
        )

        // Thirty more moved lines make the log taller than its ScrollView.
        repeat(30) { mouse(activity, MotionEvent.ACTION_HOVER_MOVE, 0, x, y) }
        val scrollView = activity.findViewById<ScrollView>(R.id.scrollView)
        assertTrue(log.height > scrollView.height)
        // scrollY equal to the overflow means the log sits at its bottom. For example, a log 900
        // high in a 600-high view gives scrollY 300.
        assertEquals(log.height - scrollView.height, scrollView.scrollY)
    }

    @Test
    fun clearButtonResetsTheLogToItsHeading() {
        val activity = start()
        // A scroll with zero movement still logs "Mouse scrolled".
        mouse(activity, MotionEvent.ACTION_SCROLL, 0, 0f, 0f)
        assertEquals("Event Log\nMouse scrolled", log(activity))
        activity.findViewById<View>(R.id.clearButton).performClick()
        assertEquals("Event Log", log(activity))
    }

    @Test
    fun fabOpensBluetoothSettingsExceptOnAndroid8() {
        val activity = start()
        val fab = activity.findViewById<View>(R.id.bluetoothSettingsFab)
        fab.performClick()
        // On the default SDK a click starts an intent with the Bluetooth settings action.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to O only around this click. The finally block puts it back so the rest
        // of the test sees the configured SDK.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O)
        try {
            fab.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // On O no activity is started; a long toast explains the limitation instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Due to Android 8/8.1 limitations"))
    }

    @Test
    fun rootIsPaddedByTheLargerOfSystemBarsAndCutoutOnEachSide() {
        val activity = start()
        // The first child of the content frame is the root view of the activity's layout.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 40, 3, 20))
            .setInsets(WindowInsetsCompat.Type.displayCutout(), Insets.of(30, 10, 0, 25))
            .build()
        ViewCompat.dispatchApplyWindowInsets(root, insets)
        // Each side gets the larger of the two insets: left max(1,30)=30, top max(40,10)=40, right
        // max(3,0)=3, bottom max(20,25)=25.
        assertEquals(
            listOf(30, 40, 3, 25),
            listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom)
        )
    }
}

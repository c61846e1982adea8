package com.weltera.keyboardmousetester

import android.hardware.input.InputManager
import android.os.Looper
import android.view.InputDevice
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.weltera.keyboardmousetester.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun log(activity: MainActivity) = activity.findViewById<TextView>(R.id.eventLog).text.toString()

    @Test
    fun startListsInputDevicesUnderTheHeading() {
        val inputManager = RuntimeEnvironment.getApplication().getSystemService(InputManager::class.java)
        for ((id, name) in listOf(7 to "Test Keyboard", 8 to "Test Mouse")) {
            shadowOf(inputManager).addInputDevice(
                InputDeviceBuilder.newBuilder().setId(id).setName(name).setSources(InputDevice.SOURCE_KEYBOARD).build()
            )
        }
        val activity = start()

        assertEquals(
            "Event Log\nDevice Name: Test Keyboard, Device ID: 7\nDevice Name: Test Mouse, Device ID: 8",
            log(activity)
        )
        assertSame(activity.findViewById<AdView>(R.id.adView), activity.mAdView)
    }

    @Test
    fun activityMainBindingBindsItsViewsAndNamesAMissingOne() {
        val binding = ActivityMainBinding.inflate(start().layoutInflater)
        assertEquals(R.id.scrollView, binding.scrollView.id)
        assertSame(binding.eventLog, binding.scrollView.getChildAt(0))
        assertEquals(
            listOf(R.id.adView, R.id.bluetoothSettingsFab, R.id.clearButton),
            listOf(binding.adView.id, binding.bluetoothSettingsFab.id, binding.clearButton.id)
        )

        (binding.bluetoothSettingsFab.parent as ViewGroup).removeView(binding.bluetoothSettingsFab)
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
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(R.id.textview_second))
        assertNull(activity.findViewById(R.id.textview_first))

        activity.findViewById<TextView>(R.id.button_second).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(R.id.textview_first))
        assertNull(activity.findViewById(R.id.textview_second))
    }
}

package com.elravel.ttspintar.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import com.elravel.ttspintar.TestSupport
import com.elravel.ttspintar.ui.main.MainActivity
import levelserver.LevelServer
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * Each test starts the app on the level server stand-in and drives it from MainActivity.
 */
abstract class ScreenTestBase {
    private lateinit var server: LevelServer
    lateinit var activity: MainActivity

    @Before
    fun startApp() {
        // The server has to be up before launch, because launch waits for the downloaded levels.
        server = LevelServer.start()
        activity = TestSupport.launch().get()
    }

    @After
    fun stopServer() {
        // Closed after every test so that the next test starts its own server.
        server.close()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the scene as the app does, and returns its fragment once its view is up. */
    inline fun <reified T : Fragment> show(tag: String, bundle: android.os.Bundle? = null): T {
        // idle() lets the transaction commit and the view be created. The cast throws if a
        // different scene came up.
        activity.sceneManager.changeScene(tag, bundle, true)
        idle()
        return activity.sceneManager.currentFragment as T
    }

    inline fun <reified T : Fragment> dialog(): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded }
}

/*
 * Tests UpdateStatusHandler with the Play Core FakeAppUpdateManager in place of the activity's
 * update manager. The manager is swapped only after setup, so flowsStarted counts only the checks
 * made here. Each check registers a handler of the given kind and idles the main looper so the
 * fake's success listener runs. A delegating wrapper counts the calls to startUpdateFlowForResult.
 */
package app.store

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.kiw.calculator.allinone.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UpdateStatusHandlerTest {
    /**
     * setup() takes the activity through create, start and resume, so MainActivity's own checks
     * run before the swap.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val fake = FakeAppUpdateManager(activity)
    private var flowsStarted = 0

    init {
        // The library's fake, counting the update flows that the handlers start.
        activity.appUpdateManager = object : AppUpdateManager by fake {
            override fun startUpdateFlowForResult(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions, requestCode: Int): Boolean {
                flowsStarted++
                return fake.startUpdateFlowForResult(info, activity, options, requestCode)
            }
        }
    }

    @After
    fun finish() {
        // Ends the activity lifecycle after each test, since setup() leaves it resumed.
        controller.pause().stop().destroy()
    }

    /** Registers the handler of [kind] on the update check, as MainActivity does. */
    private fun check(kind: Int) {
        activity.appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateStatusHandler(activity, kind))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun availableUpdateStartsTheImmediateFlowAndAnUpdateInProgressIsResumed() {
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        // Kind 0 ignores an update that is only available. Kind 1 starts the immediate flow, which
        // the fake then reports as visible.
        check(0)
        assertEquals("kind 0 only resumes an update in progress", 0, flowsStarted)
        check(1)
        assertEquals(1, flowsStarted)
        assertTrue(fake.isImmediateFlowVisible)

        // Once the update is accepted, the fake reports it as in progress rather than available.
        // Kind 1 then ignores it, and kind 0 starts the flow again to resume it.
        fake.userAcceptsUpdate()
        check(1)
        assertEquals("kind 1 starts only an available update", 1, flowsStarted)
        check(0)
        assertEquals("the update in progress is resumed", 2, flowsStarted)
    }

    @Test
    fun noUpdateStartsNothing() {
        // With no update, neither kind starts a flow.
        fake.setUpdateNotAvailable()
        check(1)
        check(0)
        assertEquals(0, flowsStarted)
    }
}

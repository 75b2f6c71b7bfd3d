package app.store

import com.kiw.calculator.allinone.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Starts the immediate in-app update flow from an update info result.
 * Kind 0 resumes an update already in progress; any other kind starts one when an update is available.
 */
class UpdateStatusHandler(
    private val activity: MainActivity,
    private val kind: Int
) : (AppUpdateInfo) -> Unit {
        /**
         * Kind 0 acts only when the availability is 3 (update in progress); other kinds need 2 (update
         * available) and the immediate type allowed before starting the flow.
         */
        override fun invoke(info: AppUpdateInfo) {
            when (kind) {
                0 -> {
                    if (info.updateAvailability() == 3) {
                        // Fails fast if the update manager was never initialized
                        activity.appUpdateManager
                        activity.appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(), activity.updateRequestCode)
                    }
                }
                else -> {
                    if (info.updateAvailability() == 2) {
                        val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            // Read for its side effect, as in kind 0.
                            activity.appUpdateManager
                            activity.appUpdateManager.startUpdateFlowForResult(info, activity, options, activity.updateRequestCode)
                        }
                    }
                }
            }
        }
    }

package app.store

import com.kiw.calculator.allinone.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts the immediate in-app update flow from an update info result.
 * Kind 0 resumes an update already in progress; any other kind starts one when an update is available.
 */
class UpdateStatusHandler(
    private val activity: MainActivity,
    private val kind: Int
) : (AppUpdateInfo) -> Unit {
        /**
         * Kind 0 acts only when an update is in progress; other kinds need an update available and the
         * immediate type allowed before starting the flow.
         */
        override fun invoke(info: AppUpdateInfo) {
            when (kind) {
                0 -> {
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        activity.appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(), activity.updateRequestCode)
                    }
                }
                else -> {
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            activity.appUpdateManager.startUpdateFlowForResult(info, activity, options, activity.updateRequestCode)
                        }
                    }
                }
            }
        }
    }

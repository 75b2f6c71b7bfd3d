package app.store

import com.kiw.calculator.allinone.MainActivity
import s2.a_2
import s2.d_2
import s2.k_2

/**
 * Starts the immediate in-app update flow from an update info result.
 * Kind 0 resumes an update already in progress; any other kind starts one when an update is available.
 */
class UpdateStatusHandler(
    private val activity: MainActivity,
    private val kind: Int
) : (a_2) -> Unit {
        /**
         * Kind 0 acts only when info.a is 3; other kinds need info.a of 2 and a non-null info.b
         * before calling d_2.b.
         */
        override fun invoke(info: a_2) {
            when (kind) {
                0 -> {
                    if (info.a == 3) {
                        // Fails fast if the update manager was never initialized
                        activity.appUpdateManager
                        d_2.b(info, activity, k_2.a().a(), activity.updateRequestCode)
                    }
                }
                else -> {
                    if (info.a == 2) {
                        k_2.a().a()
                        if (info.b != null) {
                            // Read for its side effect, as in kind 0.
                            activity.appUpdateManager
                            d_2.b(info, activity, k_2.a().a(), activity.updateRequestCode)
                        }
                    }
                }
            }
        }
    }

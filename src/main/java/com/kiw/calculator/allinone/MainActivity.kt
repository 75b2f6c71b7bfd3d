package com.kiw.calculator.allinone

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.store.UpdateStatusHandler
import calc.ui.theme.AppTheme
import calculator.ui.AppScaffold
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * The app's start: checks Play for an in-app update, then shows the scaffold inside the app theme.
 */
class MainActivity : ComponentActivity() {
    lateinit var appUpdateManager: AppUpdateManager

    /** Request code of the immediate update flow. */
    val updateRequestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateStatusHandler(this, 1))
        setContent { AppTheme { AppScaffold() } }
    }

    override fun onResume() {
        super.onResume()
        // An immediate update that was already started is resumed when the app comes back.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateStatusHandler(this, 0))
    }
}

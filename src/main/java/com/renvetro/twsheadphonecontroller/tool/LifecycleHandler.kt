package com.renvetro.twsheadphonecontroller.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController

/**
 * Counts live activities and stops the Bluetooth connection once the last one is destroyed.
 */
class LifecycleHandler : Application.ActivityLifecycleCallbacks {
    private var mDestroyedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mDestroyedCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        // <= 0 also covers the count going negative. An activity recreated for a configuration
        // change is destroyed before its new instance is created, so it keeps the connection.
        if (--mDestroyedCount <= 0 && !activity.isChangingConfigurations) {
            BluetoothController.stopConnection()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

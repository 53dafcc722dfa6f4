package com.zenvezo.entsearch.init

import android.app.Application
import android.content.Context

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        // ScreenStateMonitor.instance.install(this) (which registers unnamed.LifecycleCallbacks) is left out: the
        // callbacks look up the power service by a hidden name, get null and throw at every activity's resume.
    }

    companion object {
        lateinit var context: Context
    }
}

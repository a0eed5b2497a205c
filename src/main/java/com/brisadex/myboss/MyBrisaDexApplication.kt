package com.brisadex.myboss

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * With no Hilt Gradle plugin, the application names its hand-written base Hilt_MyBrisaDexApplication.
 */
@HiltAndroidApp(Application::class)
class MyBrisaDexApplication : Hilt_MyBrisaDexApplication()

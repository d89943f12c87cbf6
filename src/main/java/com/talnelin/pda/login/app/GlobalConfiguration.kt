/*
 * Registers this module with the MVP framework as a ConfigModule by adding AppLifecyclesImpl to
 * the app lifecycle list. Global options and fragment callbacks are left unchanged.
 */
package com.talnelin.pda.login.app

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.talnelin.mvp.app.AppLifecycles
import com.talnelin.mvp.di.module.GlobalConfigModule
import com.talnelin.mvp.integration.ConfigModule

class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(AppLifecyclesImpl())
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>) {

    }
}

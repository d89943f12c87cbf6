/*
 * Controls the device by broadcasting Intents with the action "com.weici.device", where a "call"
 * extra names one command. Every send goes through Context.sendBroadcast and no reply is read.
 * disableBottomBar and resetBottomBar are counterparts: the first enables default USB permission
 * and then blocks back, back-all, home and recent, and the second sends the matching allow and
 * cancel commands. The other public methods each send one command, for install permission or
 * reboot. No state is kept between calls.
 */
package com.talnelin.door.imp.weici

import android.content.Context
import android.content.Intent

object WCSystemUtil {
    /**
     * Sends five separate broadcasts in a fixed order, with the USB command first and the four
     * navigation blocks after it.
     */
    fun disableBottomBar(application: Context) {
        setDefaultAllowUsb(application)
        "disableBottomBar:${Thread.currentThread().name}"
        disallowBack(application)
        disallowBackAll(application)
        disallowHome(application)
        disallowRecent(application)
    }

    /**
     * If any sendBroadcast throws, the catch block skips the commands after it. The exception is
     * printed and not rethrown, so a partial reset looks the same to the caller as a full one.
     */
    fun resetBottomBar(application: Context) {
        try {
            allowBackAll(application)
            allowBack(application)
            allowHome(application)
            allowRecent(application)
            cancelDefaultAllowUsb(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each private helper builds a new Intent with the same action and differs only in the "call"
     * string. The allow and disallow helpers pair up by name.
     */
    private fun allowHome(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "allow_home")
        application.sendBroadcast(intent)
    }

    private fun allowBack(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "allow_back")
        application.sendBroadcast(intent)
    }

    private fun allowBackAll(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "allow_back_all")
        application.sendBroadcast(intent)
    }

    private fun allowRecent(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "allow_recent")
        application.sendBroadcast(intent)
    }

    private fun cancelDefaultAllowUsb(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "default_allow_all_usb_cancel")
        application.sendBroadcast(intent)
    }

    private fun disallowHome(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "disallow_home")
        application.sendBroadcast(intent)
    }

    private fun disallowBack(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "disallow_back")
        application.sendBroadcast(intent)
    }

    private fun disallowBackAll(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "disallow_back_all")
        application.sendBroadcast(intent)
    }

    private fun disallowRecent(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "disallow_recent")
        application.sendBroadcast(intent)
    }

    /**
     * This is public, so it can be sent without locking navigation. Its undo,
     * cancelDefaultAllowUsb, is private and runs only inside resetBottomBar.
     */
    fun setDefaultAllowUsb(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "default_allow_all_usb")
        application.sendBroadcast(intent)
    }

    /**
     * setDisallowInstall sends the opposite command, and nothing here tracks which of the two was
     * sent last.
     */
    fun setAllowInstall(context: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "allow_install")
        context.sendBroadcast(intent)
    }

    fun setDisallowInstall(context: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "disallow_install")
        context.sendBroadcast(intent)
    }

    /**
     * Sends the reboot command and returns at once, because sendBroadcast does not wait for any
     * receiver.
     */
    fun reboot(application: Context) {
        val intent = Intent("com.weici.device")
        intent.putExtra("call", "reboot")
        application.sendBroadcast(intent)
    }
}

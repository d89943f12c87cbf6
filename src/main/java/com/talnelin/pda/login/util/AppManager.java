/*
 * Tracks the app's activities on one static stack and finishes them one at a time, by class, from
 * the top or all at once; it also formats the app's signing certificate as a SHA-1 fingerprint.
 * Activities enter only through addActivity, which pushes onto the top. finishAllActivity creates
 * the stack on demand, but the other finish and lookup methods read the field directly, so
 * addActivity or getActivityStack must have run first. appExit finishes every tracked activity and
 * then ends the process.
 */
package com.talnelin.pda.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Stack;

public class AppManager {
   /**
    * Shared by every caller through the static field and created lazily by getActivityStack or
    * addActivity; index 0 holds the oldest activity and the last element holds the newest.
    */
   private static Stack<Activity> activityStack;
   private static AppManager instance;
   private final String tag = "AppManager";

   private AppManager() {
   }

   /**
    * 获取Activity堆栈
    */
   public static Stack<Activity> getActivityStack() {
      if (activityStack == null) {
         activityStack = new Stack<Activity>();
      }
      return activityStack;
   }

   /**
    * 单例模式
    */
   public static AppManager getInstance() {
      if (instance == null) {
         instance = new AppManager();
      }
      return instance;
   }

   /**
    * Hashes only the first signing certificate with SHA-1 and writes each digest byte as two
    * uppercase hex digits joined by colons, so bytes 0x0A and 0xFF give 0A:FF and a 20-byte digest
    * gives 59 characters. It returns null if the package lookup or the algorithm lookup fails.
    */
   public static String sHA1(Context cxt) {
      try {
         PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(),
               PackageManager.GET_SIGNATURES);

         byte[] cert = packageInfo.signatures[0].toByteArray();
         MessageDigest md = MessageDigest.getInstance("SHA1");
         byte[] publicKey = md.digest(cert);
         StringBuffer hexString = new StringBuffer();
         for (int i = 0; i < publicKey.length; i++) {
            String appendString = Integer.toHexString(0xFF & publicKey[i])
                  .toUpperCase(Locale.US);
            // Pads a single hex digit to two characters, so 0x0A turns "A" into "0A" and every
            // byte takes the same width.
            if (appendString.length() == 1)
               hexString.append("0");
            hexString.append(appendString);
            hexString.append(":");
         }
         String result = hexString.toString();
         // Drops the colon that was appended after the last byte.
         return result.substring(0, result.length() - 1);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }
      return null;
   }

   /**
    * 将Activity加入栈顶
    */
   public void addActivity(Activity activity) {
      if (activityStack == null) {
         activityStack = new Stack<>();
      }
      activityStack.add(activity);
   }

   /**
    * 退出程序
    */
   public void appExit() {
      try {
         // Finishes the tracked activities before the process is terminated; any exception along
         // the way is logged under the tag rather than propagated.
         finishAllActivity();
         System.exit(0);
         Process.killProcess(Process.myPid());
      } catch (Exception e) {
         Log.e(tag, new StringBuilder().append("退出App异常:").append(e.getMessage()).toString());
      }
   }

   /**
    * 移除统一Class Activity
    */
   public void finishActivity(Class<?> cls) {
      // Uses the iterator's remove so entries can be dropped during the loop; a match needs the
      // exact class, not a subclass, and every match is removed and finished.
      Iterator<Activity> it = activityStack.iterator();
      while (it.hasNext()) {
         Activity activity = it.next();
         if (activity.getClass().equals(cls)) {
            it.remove();
            activity.finish();
         }
      }
   }

   /**
    * 移除所有Activity
    */
   public void finishAllActivity() {
      // getActivityStack creates the stack if needed, so this also works before any activity was
      // added; null entries are skipped, and the stack is emptied afterwards.
      int size = getActivityStack().size();
      for (int i = 0; i < size; i++) {
         if (null != activityStack.get(i)) {
            activityStack.get(i).finish();
         }
      }
      activityStack.clear();
   }

   /**
    * 弹栈栈顶Activity
    */
   public void finishTopActivity() {
      // The top is the most recently added activity; on an empty stack, lastElement throws
      // NoSuchElementException.
      Activity activity = activityStack.lastElement();
      finishActivity(activity);
   }

   /**
    * 获取指定Class的Activity
    */
   public Activity getActivity(Class<?> cls) {
      // Scans from the bottom, so when several instances of one class are tracked the oldest is
      // returned; returns null when none matches.
      Iterator<Activity> it = activityStack.iterator();
      while (it.hasNext()) {
         Activity activity = it.next();
         if (activity.getClass().equals(cls)) {
            return activity;
         }
      }
      return null;
   }

   /**
    * 移除指定的Activity
    */
   public void finishActivity(Activity activity) {
      if (activity != null) {
         activityStack.remove(activity);
         activity.finish();
      }
   }

   /**
    * 获取栈顶Activity
    */
   public Activity getTopActivity() {
      return activityStack.lastElement();
   }
}

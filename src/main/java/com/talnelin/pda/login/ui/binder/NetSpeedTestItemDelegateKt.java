/*
 * Holds one shared int constant, 100, for other code to read.
 */
package com.talnelin.pda.login.ui.binder;

public final class NetSpeedTestItemDelegateKt {
   public static final int PERFECT_BOUNDARY = 100;
}

/*
 * An activity that closes itself straight away: setupActivityComponent is empty, so nothing is
 * injected, and initData does nothing but call finish.
 */
package com.talnelin.pda.login.ui.activity;

import android.os.Bundle;

import com.talnelin.mvp.base.IPresenter;
import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.pda.login.databinding.ActivityDoorDialogBinding;
import com.talnelin.station.view.base.BaseYzAppTitleBarActivity;

import org.jetbrains.annotations.Nullable;

public final class DoorDialogActivity extends BaseYzAppTitleBarActivity<ActivityDoorDialogBinding, IPresenter> {

   @Override
   public void setupActivityComponent(@Nullable AppComponent appComponent) {
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
      finish();
   }
}

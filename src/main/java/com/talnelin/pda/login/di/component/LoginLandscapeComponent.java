/*
 * Declares the login module's injection targets: four activities and six fragments each get an
 * inject method. AppComponent supplies the shared services, and OperationModule and DataModule
 * supply the rest. ActivityScope ties the cached bindings to one component instance, so screens
 * injected by the same instance share the scoped presenters.
 */
package com.talnelin.pda.login.di.component;

import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.pda.login.di.moudle.OperationModule;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadLedActivity;
import com.talnelin.pda.login.ui.activity.QRCodeILoginActivity;
import com.talnelin.pda.login.ui.activity.SplashActivity;
import com.talnelin.pda.login.ui.fragment.ExceptionFragment;
import com.talnelin.pda.login.ui.fragment.ExpressManagerFragment;
import com.talnelin.pda.login.ui.fragment.LedSettingFragment;
import com.talnelin.pda.login.ui.fragment.NetSpeedFragment;
import com.talnelin.pda.login.ui.fragment.NobodySettingFragment;
import com.talnelin.pda.login.ui.fragment.QueryHistoryFragment;
import com.talnelin.station.data.di.DataModule;

import dagger.Component;

/**
 * 登录页面
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {OperationModule.class, DataModule.class})
public interface LoginLandscapeComponent {
    //查一查首页
    void inject(HomeQueryCodePadActivity QueryCodeActivity);

    //登录页
    void inject(QRCodeILoginActivity activity);
    //查一查首页 Led
    void inject(HomeQueryCodePadLedActivity QueryCodeActivity);

    // Dagger matches each method by parameter type, so the caller must pass the concrete fragment
    // type for its field to be filled.
    void inject(ExpressManagerFragment expressManagerFragment);

    void inject(NetSpeedFragment netSpeedFragment);

    void inject(NobodySettingFragment nobodySetting);

    void inject(QueryHistoryFragment queryHistoryFragment);

    void inject(ExceptionFragment exceptionFragment);

    void inject(LedSettingFragment ledSettingFragment);

    void inject(SplashActivity splashActivity);

}

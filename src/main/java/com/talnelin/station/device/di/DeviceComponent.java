/*
 * Dagger component interface at activity scope that lists the device and data modules and depends
 * on AppComponent, but declares no provision or injection methods.
 */
package com.talnelin.station.device.di;

import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.station.data.di.DataModule;

import dagger.Component;

@ActivityScope
@Component(
    modules = {DeviceModule.class, DataModule.class},
    dependencies = AppComponent.class
)
public interface DeviceComponent{
}

/*
 * Dagger-built factory for DeviceComponent: builder() hands out a Builder, appComponent() must be
 * supplied, and build() turns it into a DeviceComponentImpl. The module setters only null-check
 * their arguments and then drop them, because the component declares no bindings that would need
 * them.
 */
package com.talnelin.station.device.di;

import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.station.data.di.DataModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerDeviceComponent {
  private DaggerDeviceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {
    }


    public DeviceComponent build() {
      // Throws IllegalStateException when appComponent() was never called, so that call is
      // required before build().
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DeviceComponentImpl(component);
    }

    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      // Passing null still fails here even though the module is not kept.
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Deprecated
    public Builder deviceModule(DeviceModule deviceModule) {
      Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class DeviceComponentImpl implements DeviceComponent {
    private final DeviceComponentImpl deviceComponentImpl = this;

    /**
     * The AppComponent argument is not stored, since the component interface exposes nothing that
     * would be provided from it.
     */
    private DeviceComponentImpl(AppComponent appComponent) {


    }
  }
}

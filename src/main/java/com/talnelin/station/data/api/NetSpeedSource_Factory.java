/*
 * Dagger factory for NetSpeedSource, which has no dependencies, so one shared factory serves all
 * callers and each get() constructs a new source.
 */
package com.talnelin.station.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetSpeedSource_Factory implements Factory<NetSpeedSource> {
  @Override
  public NetSpeedSource get() {
    return newInstance();
  }

  public static NetSpeedSource_Factory create() {
    // The holder class creates the shared factory lazily on first use, with thread-safe
    // initialization guaranteed by Java class loading.
    return InstanceHolder.INSTANCE;
  }

  public static NetSpeedSource newInstance() {
    return new NetSpeedSource();
  }

  private static final class InstanceHolder {
    private static final NetSpeedSource_Factory INSTANCE = new NetSpeedSource_Factory();
  }
}

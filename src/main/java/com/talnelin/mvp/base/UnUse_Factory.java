/*
 * Dagger factory for UnUse. create returns one shared factory kept in a holder class, and every
 * get builds a new UnUse through newInstance.
 */
package com.talnelin.mvp.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnUse_Factory implements Factory<UnUse> {
  @Override
  public UnUse get() {
    return newInstance();
  }

  public static UnUse_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnUse newInstance() {
    return new UnUse();
  }

  // JVM class initialization runs once, on the first create call, so a single factory is
  // constructed only when first needed.
  private static final class InstanceHolder {
    private static final UnUse_Factory INSTANCE = new UnUse_Factory();
  }
}

/*
 * Creates TimelinesDao objects for dependency injection. get() forwards to createInstance(), which
 * asks the provider for an OrmaDatabase on each call and wraps it in a new dao. The assert
 * guarding the provider takes effect only when assertions are enabled.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public final class TimelinesDao_Factory implements Factory<TimelinesDao> {
  private final Provider<OrmaDatabase> provider;

  @Override
  public TimelinesDao get() {
    return createInstance();
  }

  public TimelinesDao_Factory(Provider<OrmaDatabase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public TimelinesDao createInstance() {
    return new TimelinesDao(provider.get());
  }

  public static Factory<TimelinesDao> create(Provider<OrmaDatabase> provider) {
    return new TimelinesDao_Factory(provider);
  }
}

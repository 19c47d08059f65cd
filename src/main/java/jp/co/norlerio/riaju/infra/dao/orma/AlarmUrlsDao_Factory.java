/*
 * Builds AlarmUrlsDao objects for dependency injection. get() delegates to createInstance(), which
 * asks the provider for an OrmaDatabase on each call and constructs a new dao, so this factory
 * does no caching of its own. The assert runs only when Java assertions are enabled.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public final class AlarmUrlsDao_Factory implements Factory<AlarmUrlsDao> {
  private final Provider<OrmaDatabase> provider;

  @Override
  public AlarmUrlsDao get() {
    return createInstance();
  }

  public AlarmUrlsDao_Factory(Provider<OrmaDatabase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public AlarmUrlsDao createInstance() {
    return new AlarmUrlsDao(provider.get());
  }

  public static Factory<AlarmUrlsDao> create(Provider<OrmaDatabase> provider) {
    return new AlarmUrlsDao_Factory(provider);
  }
}

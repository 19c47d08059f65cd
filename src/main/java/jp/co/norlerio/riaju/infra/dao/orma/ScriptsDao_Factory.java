/*
 * Creates ScriptsDao objects for the injection framework. get() delegates to createInstance(), and
 * each call constructs a new dao from the provider's current OrmaDatabase. The provider null check
 * runs only when assertions are enabled.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public final class ScriptsDao_Factory implements Factory<ScriptsDao> {
  private final Provider<OrmaDatabase> provider;

  @Override
  public ScriptsDao get() {
    return createInstance();
  }

  public ScriptsDao_Factory(Provider<OrmaDatabase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public ScriptsDao createInstance() {
    return new ScriptsDao(provider.get());
  }

  public static Factory<ScriptsDao> create(Provider<OrmaDatabase> provider) {
    return new ScriptsDao_Factory(provider);
  }
}

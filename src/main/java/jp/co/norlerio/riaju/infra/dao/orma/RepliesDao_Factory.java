/*
 * Supplies RepliesDao instances to the injection graph. Each get() goes through createInstance(),
 * which pulls an OrmaDatabase from the provider and builds a new dao. The null check on the
 * provider applies only when assertions are enabled.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public final class RepliesDao_Factory implements Factory<RepliesDao> {
  private final Provider<OrmaDatabase> provider;

  @Override
  public RepliesDao get() {
    return createInstance();
  }

  public RepliesDao_Factory(Provider<OrmaDatabase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public RepliesDao createInstance() {
    return new RepliesDao(provider.get());
  }

  public static Factory<RepliesDao> create(Provider<OrmaDatabase> provider) {
    return new RepliesDao_Factory(provider);
  }
}

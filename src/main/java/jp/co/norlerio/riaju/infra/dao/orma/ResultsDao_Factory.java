/*
 * Supplies ResultsDao instances for injection. get() calls createInstance(), which builds a new
 * dao around whatever OrmaDatabase the provider returns on that call. The null check on the
 * provider is active only when assertions are enabled.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public final class ResultsDao_Factory implements Factory<ResultsDao> {
  private final Provider<OrmaDatabase> provider;

  @Override
  public ResultsDao get() {
    return createInstance();
  }

  public ResultsDao_Factory(Provider<OrmaDatabase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public ResultsDao createInstance() {
    return new ResultsDao(provider.get());
  }

  public static Factory<ResultsDao> create(Provider<OrmaDatabase> provider) {
    return new ResultsDao_Factory(provider);
  }
}

/*
 * Adapts InfraModule.provideOrmaDatabase to Dagger's Factory. get() fetches a Context, builds the
 * database through the module and rejects null. This class keeps no instance, so get() called
 * twice yields two database objects for the same file unless the caller keeps one.
 */
package jp.co.norlerio.riaju.infra;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public final class InfraModule_ProvideOrmaDatabaseFactory implements Factory<OrmaDatabase> {
  private final InfraModule module;
  private final Provider<Context> contextProvider;

  public InfraModule_ProvideOrmaDatabaseFactory(
      InfraModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrmaDatabase get() {
    // A null result fails here with this message instead of propagating to the DAOs.
    return Preconditions.checkNotNull(
        module.provideOrmaDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrmaDatabase> create(
      InfraModule module, Provider<Context> contextProvider) {
    return new InfraModule_ProvideOrmaDatabaseFactory(module, contextProvider);
  }
}

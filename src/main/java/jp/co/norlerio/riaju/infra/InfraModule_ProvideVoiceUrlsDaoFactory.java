/*
 * Supplies a VoiceUrlsDao to Dagger, built by InfraModule.provideVoiceUrlsDao from the
 * OrmaDatabase that the injected provider returns.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;

public final class InfraModule_ProvideVoiceUrlsDaoFactory
    implements Factory<VoiceUrlsDao> {
  private final InfraModule module;

  private final Provider<OrmaDatabase> ormaDatabaseProvider;

  public InfraModule_ProvideVoiceUrlsDaoFactory(
      InfraModule module, Provider<OrmaDatabase> ormaDatabaseProvider) {
    assert module != null;
    this.module = module;
    assert ormaDatabaseProvider != null;
    this.ormaDatabaseProvider = ormaDatabaseProvider;
  }

  @Override
  public VoiceUrlsDao get() {
    // The provider is asked for the database on every call, before the module runs. A null from
    // the module becomes a NullPointerException with the message below, and the result is not
    // kept.
    return Preconditions.checkNotNull(
        module.provideVoiceUrlsDao(ormaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoiceUrlsDao> create(
      InfraModule module, Provider<OrmaDatabase> ormaDatabaseProvider) {
    return new InfraModule_ProvideVoiceUrlsDaoFactory(module, ormaDatabaseProvider);
  }
}

/*
 * Exposes InfraModule.provideCheckVoicesDao through Dagger's Factory interface. get() needs only
 * the module, calls it once per request and refuses a null result.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;

public final class InfraModule_ProvideCheckVoicesDaoFactory implements Factory<CheckVoicesDao> {
  private final InfraModule module;

  public InfraModule_ProvideCheckVoicesDaoFactory(InfraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CheckVoicesDao get() {
    // A null from the module throws with this message rather than reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideCheckVoicesDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckVoicesDao> create(InfraModule module) {
    return new InfraModule_ProvideCheckVoicesDaoFactory(module);
  }
}

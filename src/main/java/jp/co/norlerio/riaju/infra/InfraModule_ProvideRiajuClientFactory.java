/*
 * Supplies a RiajuClient to Dagger. get() pulls an OkHttpClient from the injected provider, passes
 * it to InfraModule.provideRiajuClient, and turns a null result into a NullPointerException with
 * the given message.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.network.RiajuClient;

import okhttp3.OkHttpClient;

public final class InfraModule_ProvideRiajuClientFactory
    implements Factory<RiajuClient> {
  private final InfraModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public InfraModule_ProvideRiajuClientFactory(
      InfraModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The asserts run only when the JVM enables assertions. Otherwise a null argument is stored as
    // is and fails later, inside get(). This class caches nothing, so every get() asks the
    // provider and the module again.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RiajuClient get() {
    return Preconditions.checkNotNull(
        module.provideRiajuClient(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RiajuClient> create(
      InfraModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new InfraModule_ProvideRiajuClientFactory(module, okHttpClientProvider);
  }
}

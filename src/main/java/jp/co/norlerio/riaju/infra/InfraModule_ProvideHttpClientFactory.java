/*
 * Exposes InfraModule.provideHttpClient through Dagger's Factory. get() reads a Context from its
 * provider and returns a new OkHttpClient with cache and logging. Calling get() twice builds two
 * clients, each with its own Cache over the same directory, so sharing one client depends on the
 * caller keeping a single result.
 */
package jp.co.norlerio.riaju.infra;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InfraModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final InfraModule module;
  private final Provider<Context> contextProvider;

  public InfraModule_ProvideHttpClientFactory(
      InfraModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Throws with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      InfraModule module, Provider<Context> contextProvider) {
    return new InfraModule_ProvideHttpClientFactory(module, contextProvider);
  }
}

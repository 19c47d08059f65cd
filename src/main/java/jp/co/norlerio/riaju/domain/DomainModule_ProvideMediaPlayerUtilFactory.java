/*
 * Supplies MediaPlayerUtil by passing the Context from its provider to
 * DomainModule.provideMediaPlayerUtil. The factory keeps nothing, so every get() builds through
 * the module again.
 */
package jp.co.norlerio.riaju.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

public final class DomainModule_ProvideMediaPlayerUtilFactory
    implements Factory<MediaPlayerUtil> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideMediaPlayerUtilFactory(
      DomainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayerUtil get() {  
    // Resolves the Context again on every call, and throws with the given message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideMediaPlayerUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayerUtil> create(
      DomainModule module, Provider<Context> contextProvider) {
    return new DomainModule_ProvideMediaPlayerUtilFactory(module, contextProvider);
  }
}

/*
 * Supplies ChatHistoryUtil by calling DomainModule.provideChatHistory, which takes no
 * dependencies. Every get() calls the module again.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;

public final class DomainModule_ProvideChatHistoryFactory
    implements Factory<ChatHistoryUtil> {
  private final DomainModule module;

  public DomainModule_ProvideChatHistoryFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatHistoryUtil get() {  
    // A null result from the module throws with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideChatHistory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatHistoryUtil> create(DomainModule module) {
    return new DomainModule_ProvideChatHistoryFactory(module);
  }
}

/*
 * Sets a VoiceDownloadService's database field from an OrmaDatabase provider, either through
 * injectMembers on an instance or through the static injectDatabase, which has no null check.
 */
package jp.co.norlerio.riaju.common.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public final class VoiceDownloadService_MembersInjector implements MembersInjector<VoiceDownloadService> {
  private final Provider<OrmaDatabase> databaseProvider;

  public VoiceDownloadService_MembersInjector(Provider<OrmaDatabase> databaseProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<VoiceDownloadService> create(Provider<OrmaDatabase> databaseProvider) {
      return new VoiceDownloadService_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(VoiceDownloadService instance) {
    // A null instance fails here with a message, before the provider is asked for a database.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = databaseProvider.get();
  }

  public static void injectDatabase(VoiceDownloadService instance, Provider<OrmaDatabase> databaseProvider) {
    instance.database = databaseProvider.get();
  }
}

/*
 * Creates TaggstarRepository objects from three providers: a TaggstarConfig, a Taggstar remote
 * data source and the SessionRepository. The factory stores only the providers. get() resolves all
 * three in the order config, service, session and forwards them to newInstance, the one place the
 * repository constructor is called. A change to that constructor's parameters must therefore be
 * mirrored in newInstance, get(), create and this factory's constructor.
 */
package com.garbelio.domain.repository.search.taggstar;

import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.search.tagstar.ITaggstarRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class TaggstarRepository_Factory implements Factory<TaggstarRepository> {
  private final Provider<TaggstarConfig> configProvider;

  private final Provider<ITaggstarRemoteDataSource> serviceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TaggstarRepository_Factory(Provider<TaggstarConfig> configProvider,
      Provider<ITaggstarRemoteDataSource> serviceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TaggstarRepository get() {
    // No instance is cached here, so every call builds a new repository and asks each of the three
    // providers again.
    return newInstance(configProvider.get(), serviceProvider.get(), sessionRepositoryProvider.get());
  }

  public static TaggstarRepository_Factory create(Provider<TaggstarConfig> configProvider,
      Provider<ITaggstarRemoteDataSource> serviceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TaggstarRepository_Factory(configProvider, serviceProvider, sessionRepositoryProvider);
  }

  public static TaggstarRepository newInstance(TaggstarConfig config,
      ITaggstarRemoteDataSource service, SessionRepository sessionRepository) {
    return new TaggstarRepository(config, service, sessionRepository);
  }
}

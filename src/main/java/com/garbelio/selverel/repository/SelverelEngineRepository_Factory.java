/*
 * Builds SelverelEngineRepository through its constructor, taking its one INavigationRepository
 * dependency from a provider on each get call. create wraps the provider, get resolves it and
 * forwards to newInstance, and newInstance is the only place that calls the constructor. A change
 * to the constructor's parameters must be mirrored there.
 */
package com.garbelio.selverel.repository;

import com.garbelio.domain.repository.navigation.INavigationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SelverelEngineRepository_Factory implements Factory<SelverelEngineRepository> {
    private final Provider<INavigationRepository> navigationRepositoryProvider;

    public SelverelEngineRepository_Factory(
            Provider<INavigationRepository> navigationRepositoryProvider) {
        this.navigationRepositoryProvider = navigationRepositoryProvider;
    }

    @Override
    public SelverelEngineRepository get() {
        // No null check is needed here, unlike the module-based factories, because a constructor
        // call cannot yield null.
        return newInstance(navigationRepositoryProvider.get());
    }

    public static SelverelEngineRepository_Factory create(
            Provider<INavigationRepository> navigationRepositoryProvider) {
        return new SelverelEngineRepository_Factory(navigationRepositoryProvider);
    }

    // Also usable directly, without a provider, when the caller already holds the navigation
    // repository.
    public static SelverelEngineRepository newInstance(INavigationRepository navigationRepository) {
        return new SelverelEngineRepository(navigationRepository);
    }
}

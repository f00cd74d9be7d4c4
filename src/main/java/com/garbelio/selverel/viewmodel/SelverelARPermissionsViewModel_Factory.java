/*
 * Creates SelverelARPermissionsViewModel from an IToolbarRepository and an INavigationRepository,
 * each taken from its own provider. create stores both providers, and get resolves them, toolbar
 * first, before newInstance calls the constructor. The empty scope metadata marks the binding as
 * unscoped, so every get call yields a new view model.
 */
package com.garbelio.selverel.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SelverelARPermissionsViewModel_Factory implements Factory<SelverelARPermissionsViewModel> {
    // Providers are stored instead of resolved values, so lookups happen only when a view model is
    // requested.
    private final Provider<IToolbarRepository> toolbarRepositoryProvider;

    private final Provider<INavigationRepository> navigationRepositoryProvider;

    public SelverelARPermissionsViewModel_Factory(
            Provider<IToolbarRepository> toolbarRepositoryProvider,
            Provider<INavigationRepository> navigationRepositoryProvider) {
        this.toolbarRepositoryProvider = toolbarRepositoryProvider;
        this.navigationRepositoryProvider = navigationRepositoryProvider;
    }

    @Override
    public SelverelARPermissionsViewModel get() {
        // If the toolbar provider throws, the navigation provider is never queried and no view
        // model is built.
        return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get());
    }

    public static SelverelARPermissionsViewModel_Factory create(
            Provider<IToolbarRepository> toolbarRepositoryProvider,
            Provider<INavigationRepository> navigationRepositoryProvider) {
        return new SelverelARPermissionsViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider);
    }

    public static SelverelARPermissionsViewModel newInstance(
            IToolbarRepository toolbarRepository, INavigationRepository navigationRepository) {
        // Argument order must match the constructor: toolbar repository first, then navigation
        // repository.
        return new SelverelARPermissionsViewModel(toolbarRepository, navigationRepository);
    }
}

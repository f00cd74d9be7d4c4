/*
 * Creates SelverelARViewModel from three dependencies, an ISelverelARRepository, an
 * ISelverelEngineRepository and an INavigationRepository, each held as a provider. get resolves
 * the three providers in that order and hands the results to newInstance, the only caller of the
 * constructor. The scope metadata is empty, so each get call builds a new view model. How long the
 * repositories live depends on their own bindings, not on this factory.
 */
package com.garbelio.selverel.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.selverel.repository.ISelverelARRepository;
import com.garbelio.selverel.repository.ISelverelEngineRepository;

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
public final class SelverelARViewModel_Factory implements Factory<SelverelARViewModel> {
    // Each provider is resolved on every get call, not when the factory is built.
    private final Provider<ISelverelARRepository> selverelARRepositoryProvider;

    private final Provider<ISelverelEngineRepository> selverelEngineRepositoryProvider;

    private final Provider<INavigationRepository> navigationRepositoryProvider;

    public SelverelARViewModel_Factory(Provider<ISelverelARRepository> selverelARRepositoryProvider,
            Provider<ISelverelEngineRepository> selverelEngineRepositoryProvider,
            Provider<INavigationRepository> navigationRepositoryProvider) {
        this.selverelARRepositoryProvider = selverelARRepositoryProvider;
        this.selverelEngineRepositoryProvider = selverelEngineRepositoryProvider;
        this.navigationRepositoryProvider = navigationRepositoryProvider;
    }

    @Override
    public SelverelARViewModel get() {
        // The AR repository is resolved first, then the engine repository, then the navigation
        // repository. Any provider that throws stops creation before the constructor runs.
        return newInstance(selverelARRepositoryProvider.get(), selverelEngineRepositoryProvider.get(), navigationRepositoryProvider.get());
    }

    public static SelverelARViewModel_Factory create(
            Provider<ISelverelARRepository> selverelARRepositoryProvider,
            Provider<ISelverelEngineRepository> selverelEngineRepositoryProvider,
            Provider<INavigationRepository> navigationRepositoryProvider) {
        // Only wires the three providers; nothing is resolved until get.
        return new SelverelARViewModel_Factory(selverelARRepositoryProvider, selverelEngineRepositoryProvider, navigationRepositoryProvider);
    }

    public static SelverelARViewModel newInstance(ISelverelARRepository selverelARRepository,
            ISelverelEngineRepository selverelEngineRepository,
            INavigationRepository navigationRepository) {
        // Parameter order here must match the SelverelARViewModel constructor, so a reordering
        // there must be mirrored here.
        return new SelverelARViewModel(selverelARRepository, selverelEngineRepository, navigationRepository);
    }
}

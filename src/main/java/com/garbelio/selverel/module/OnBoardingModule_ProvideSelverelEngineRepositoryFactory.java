/*
 * Supplies the ISelverelEngineRepository binding by delegating to
 * OnBoardingModule.provideSelverelEngineRepository. The component builds one factory through
 * create and then calls get. Each get call fetches an INavigationRepository from its provider
 * right then and passes it to the module method. The navigation dependency is therefore resolved
 * at lookup time, not when the factory is built. The Singleton scope metadata marks the binding as
 * scoped, and any caching is left to the component.
 */
package com.garbelio.selverel.module;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.selverel.repository.ISelverelEngineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class OnBoardingModule_ProvideSelverelEngineRepositoryFactory implements Factory<ISelverelEngineRepository> {
    // Kept as a provider, not as an instance, so the lookup happens only inside get.
    private final Provider<INavigationRepository> navigationRepositoryProvider;

    private final OnBoardingModule module;

    public OnBoardingModule_ProvideSelverelEngineRepositoryFactory(OnBoardingModule module,
            Provider<INavigationRepository> navigationRepositoryProvider) {
        this.module = module;
        this.navigationRepositoryProvider = navigationRepositoryProvider;
    }

    @Override
    public ISelverelEngineRepository get() {
        // The provider is queried on every call and nothing is cached here.
        return provideSelverelEngineRepository(module, navigationRepositoryProvider.get());
    }

    // Only wires the module and the provider; no dependency is resolved until get runs.
    public static OnBoardingModule_ProvideSelverelEngineRepositoryFactory create(OnBoardingModule module,
            Provider<INavigationRepository> navigationRepositoryProvider) {
        return new OnBoardingModule_ProvideSelverelEngineRepositoryFactory(module, navigationRepositoryProvider);
    }

    public static ISelverelEngineRepository provideSelverelEngineRepository(OnBoardingModule instance,
            INavigationRepository navigationRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null repository never enters the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideSelverelEngineRepository(navigationRepository));
    }
}

/*
 * Supplies the ISelverelARRepository binding by calling
 * OnBoardingModule.provideSelverelRepository. That method takes no dependencies, so the factory
 * holds only the module instance. get forwards to the static provideSelverelRepository, which can
 * also be called directly with any module instance.
 */
package com.garbelio.selverel.module;

import com.garbelio.selverel.repository.ISelverelARRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnBoardingModule_ProvideSelverelRepositoryFactory implements Factory<ISelverelARRepository> {
    private final OnBoardingModule module;

    public OnBoardingModule_ProvideSelverelRepositoryFactory(OnBoardingModule module) {
        this.module = module;
    }

    @Override
    public ISelverelARRepository get() {
        // Nothing is cached, so each call invokes the module method again.
        return provideSelverelRepository(module);
    }

    public static OnBoardingModule_ProvideSelverelRepositoryFactory create(
            OnBoardingModule module) {
        return new OnBoardingModule_ProvideSelverelRepositoryFactory(module);
    }

    public static ISelverelARRepository provideSelverelRepository(OnBoardingModule instance) {
        // A null result from the module raises a NullPointerException here rather than passing on
        // a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideSelverelRepository());
    }
}

/*
 * Declares the app's Hilt component tree as plain Dagger types. SingletonC is the root, with
 * ServiceC and ActivityRetainedC under it; ActivityC and ViewModelC sit under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent reaches
 * its child through a small module that names the subcomponent and binds its Builder to Hilt's
 * builder interface, which is how Hilt's managers create child components at runtime. Components
 * also implement entry-point and injector interfaces, so code holding a component can cast it and
 * fetch builders, factories or inject methods.
 */
package com.garbelio.application;


import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/* The modules are listed here as Hilt's aggregation would list them (no hilt-compiler here): every @InstallIn module in the
   build and each ViewModel's _HiltModules; dagger-compiler turns this into DaggerTVGApp_HiltComponents_SingletonC.
   WebModule is left out: its @ApplicationContext Context provider would bind that key twice (ApplicationContextModule). */
public final class TVGApp_HiltComponents {
  /**
   * The class only serves as a namespace for the nested component and module types, so it is never
   * instantiated.
   */
  private TVGApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this module makes ServiceC a child of the root. The subcomponents
   * attribute is what lets the root hand out ServiceC.Builder at all.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Binds Hilt's ServiceComponentBuilder type to ServiceC.Builder, so code that asks the
     * component for the Hilt interface receives the builder for exactly this subcomponent. Each
     * builder module below follows the same pattern for its own component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC its child. The root exposes this bound
   * builder through the activity-retained builder entry point it implements.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Hilt's activity-retained manager asks for ActivityRetainedComponentBuilder, so without this
     * binding it could not obtain ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created beneath an activity-retained
   * component and can use its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. ViewModel
   * bindings can therefore reach activity-retained and singleton bindings, but not activity-scoped
   * ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a ViewC is a child of its activity's component and can see activity
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is a child of the activity component that creates
   * it.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, giving views inside fragments a ViewWithFragmentC. Unlike ViewC, it
   * can see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Service-level component with no modules of its own. ServiceScoped bindings get one instance
   * per ServiceC; its other bindings come from SingletonC or from Inject constructors.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Dagger implements this builder. Its methods are inherited from Hilt's
     * ServiceComponentBuilder, so none are declared here; the other Builder interfaces below
     * follow the same pattern.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-retained component: ActivityRetainedScoped bindings exist once per instance of it,
   * and Hilt keeps that instance across an activity's configuration changes. Its modules include
   * the KeyModule of each Hilt ViewModel, which marks the class as one Hilt's ViewModel factory
   * should build. Each ViewModel listed here also needs its BindsModule in ViewModelC, which
   * supplies the actual provider. The two lists hold the same ViewModels in the same order, though
   * order within these arrays has no effect on the bindings.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      com.garbelio.MainViewModel_HiltModules.KeyModule.class,
      com.garbelio.banners.viewmodel.BannersViewModel_HiltModules.KeyModule.class,
      com.garbelio.calendar.viewmodel.CalendarItemViewModel_HiltModules.KeyModule.class,
      com.garbelio.calendar.viewmodel.CalenderViewModel_HiltModules.KeyModule.class,
      com.garbelio.cui.viewmodel.CUIViewModel_HiltModules.KeyModule.class,
      com.garbelio.departments.amplience.NewCategoryViewModel_HiltModules.KeyModule.class,
      com.garbelio.departments.amplience.NewDepartmentsViewModel_HiltModules.KeyModule.class,
      com.garbelio.departments.viewmodel.CategoryViewModel_HiltModules.KeyModule.class,
      com.garbelio.departments.viewmodel.ContinueBrowsingViewModel_HiltModules.KeyModule.class,
      com.garbelio.departments.viewmodel.DepartmentsViewModel_HiltModules.KeyModule.class,
      com.garbelio.domain.error.ErrorPromptViewModel_HiltModules.KeyModule.class,
      com.garbelio.domain.viewmodel.MainScreenViewModel_HiltModules.KeyModule.class,
      com.garbelio.fuse.components.viewmodels.SearchBarViewModel_HiltModules.KeyModule.class,
      com.garbelio.fuse.components.viewmodels.ToolbarViewModel_HiltModules.KeyModule.class,
      com.garbelio.home.amplience.viewmodel.NewHomeScreenViewModel_HiltModules.KeyModule.class,
      com.garbelio.home.viewmodel.HomeScreenViewModel_HiltModules.KeyModule.class,
      com.garbelio.help.viewmodel.HelpAccountCloserViewModel_HiltModules.KeyModule.class,
      com.garbelio.help.viewmodel.HelpQuestionsViewModel_HiltModules.KeyModule.class,
      com.garbelio.help.viewmodel.HelpSectionViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.BiometricsOnboardingViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.FindMoreViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.LoginPagerViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.RegistrationViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.SignInDOBViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.SignInMultiAccountViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.SignInViewModel_HiltModules.KeyModule.class,
      com.garbelio.myaccount.viewmodel.AccountSettingsViewModel_HiltModules.KeyModule.class,
      com.garbelio.myaccount.viewmodel.AuthRequiredViewModel_HiltModules.KeyModule.class,
      com.garbelio.offers.viewmodel.OffersDetailScreenViewModel_HiltModules.KeyModule.class,
      com.garbelio.offers.viewmodel.OffersListScreenViewModel_HiltModules.KeyModule.class,
      com.garbelio.onboarding.viewmodel.OnBoardingViewModel_HiltModules.KeyModule.class,
      com.garbelio.product.viewmodel.AddedToBasketViewModel_HiltModules.KeyModule.class,
      com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel_HiltModules.KeyModule.class,
      com.garbelio.save.viewmodel.SflProductViewModel_HiltModules.KeyModule.class,
      com.garbelio.login.viewmodel.SignInWebViewModel_HiltModules.KeyModule.class,
      com.garbelio.myaccount.viewmodel.MyAccountViewModel_HiltModules.KeyModule.class,
      com.garbelio.save.viewmodel.SaveForLaterViewModel_HiltModules.KeyModule.class,
      com.garbelio.save.viewmodel.WishlistItemsViewModel_HiltModules.KeyModule.class,
      com.garbelio.save.viewmodel.CreateWishlistViewModel_HiltModules.KeyModule.class,
      com.garbelio.search.old.viewmodel.SearchViewModel_HiltModules.KeyModule.class,
      com.garbelio.search.search.viewmodel.FilterCategoryViewModel_HiltModules.KeyModule.class,
      com.garbelio.search.search.viewmodel.SearchFilterDetailsViewModel_HiltModules.KeyModule.class,
      com.garbelio.search.search.viewmodel.SearchResultsViewModel_HiltModules.KeyModule.class,
      com.garbelio.search.suggestion.viewmodel.SearchSuggestionsViewModel_HiltModules.KeyModule.class,
      com.garbelio.selverel.viewmodel.SelverelARPermissionsViewModel_HiltModules.KeyModule.class,
      com.garbelio.selverel.viewmodel.SelverelARViewModel_HiltModules.KeyModule.class,
      com.garbelio.services.config.ConfigViewModel_HiltModules.KeyModule.class,
      com.garbelio.toppicks.viewmodel.TopPicksViewModel_HiltModules.KeyModule.class,
      com.garbelio.basket.viewmodel.BasketViewModel_HiltModules.KeyModule.class,
      com.garbelio.product.viewmodel.ProductViewModel_HiltModules.KeyModule.class,
      com.garbelio.help.viewmodel.HelpWebViewModel_HiltModules.KeyModule.class,
      com.garbelio.help.viewmodel.HelpAnswerViewModel_HiltModules.KeyModule.class,
      com.garbelio.webview.viewmodel.TVGModalViewModel_HiltModules.KeyModule.class,
      com.garbelio.webview.viewmodel.ModalWebViewModel_HiltModules.KeyModule.class,
      com.garbelio.webview.viewmodel.WebViewModel_HiltModules.KeyModule.class,
      garbelio.criteo.viewmodel.CriteoViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Ties the builder methods of Hilt's ActivityRetainedComponentBuilder to ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity component. Besides Hilt's activity and default-ViewModel-factory modules, it installs
   * the builder modules for FragmentC and ViewC. It implements the injector interfaces of
   * MainActivity and CUIActivity, so those activities are injected from it; another injected
   * activity would need its injector interface added here in the same way.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, com.garbelio.MainActivity_GeneratedInjector, com.garbelio.cui.CUIActivity_GeneratedInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ViewModel component, one instance per Hilt ViewModel, so ViewModelScoped bindings are shared
   * only within that ViewModel's own graph. Each BindsModule adds its ViewModel's provider to the
   * map that the ViewModelFactoriesEntryPoint exposes. A ViewModel therefore has to appear both
   * here and in ActivityRetainedC's key modules to be built through this component.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      com.garbelio.MainViewModel_HiltModules.BindsModule.class,
      com.garbelio.banners.viewmodel.BannersViewModel_HiltModules.BindsModule.class,
      com.garbelio.calendar.viewmodel.CalendarItemViewModel_HiltModules.BindsModule.class,
      com.garbelio.calendar.viewmodel.CalenderViewModel_HiltModules.BindsModule.class,
      com.garbelio.cui.viewmodel.CUIViewModel_HiltModules.BindsModule.class,
      com.garbelio.departments.amplience.NewCategoryViewModel_HiltModules.BindsModule.class,
      com.garbelio.departments.amplience.NewDepartmentsViewModel_HiltModules.BindsModule.class,
      com.garbelio.departments.viewmodel.CategoryViewModel_HiltModules.BindsModule.class,
      com.garbelio.departments.viewmodel.ContinueBrowsingViewModel_HiltModules.BindsModule.class,
      com.garbelio.departments.viewmodel.DepartmentsViewModel_HiltModules.BindsModule.class,
      com.garbelio.domain.error.ErrorPromptViewModel_HiltModules.BindsModule.class,
      com.garbelio.domain.viewmodel.MainScreenViewModel_HiltModules.BindsModule.class,
      com.garbelio.fuse.components.viewmodels.SearchBarViewModel_HiltModules.BindsModule.class,
      com.garbelio.fuse.components.viewmodels.ToolbarViewModel_HiltModules.BindsModule.class,
      com.garbelio.home.amplience.viewmodel.NewHomeScreenViewModel_HiltModules.BindsModule.class,
      com.garbelio.home.viewmodel.HomeScreenViewModel_HiltModules.BindsModule.class,
      com.garbelio.help.viewmodel.HelpAccountCloserViewModel_HiltModules.BindsModule.class,
      com.garbelio.help.viewmodel.HelpQuestionsViewModel_HiltModules.BindsModule.class,
      com.garbelio.help.viewmodel.HelpSectionViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.BiometricsOnboardingViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.FindMoreViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.LoginPagerViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.RegistrationViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.SignInDOBViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.SignInMultiAccountViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.SignInViewModel_HiltModules.BindsModule.class,
      com.garbelio.myaccount.viewmodel.AccountSettingsViewModel_HiltModules.BindsModule.class,
      com.garbelio.myaccount.viewmodel.AuthRequiredViewModel_HiltModules.BindsModule.class,
      com.garbelio.offers.viewmodel.OffersDetailScreenViewModel_HiltModules.BindsModule.class,
      com.garbelio.offers.viewmodel.OffersListScreenViewModel_HiltModules.BindsModule.class,
      com.garbelio.onboarding.viewmodel.OnBoardingViewModel_HiltModules.BindsModule.class,
      com.garbelio.product.viewmodel.AddedToBasketViewModel_HiltModules.BindsModule.class,
      com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel_HiltModules.BindsModule.class,
      com.garbelio.save.viewmodel.SflProductViewModel_HiltModules.BindsModule.class,
      com.garbelio.login.viewmodel.SignInWebViewModel_HiltModules.BindsModule.class,
      com.garbelio.myaccount.viewmodel.MyAccountViewModel_HiltModules.BindsModule.class,
      com.garbelio.save.viewmodel.SaveForLaterViewModel_HiltModules.BindsModule.class,
      com.garbelio.save.viewmodel.WishlistItemsViewModel_HiltModules.BindsModule.class,
      com.garbelio.save.viewmodel.CreateWishlistViewModel_HiltModules.BindsModule.class,
      com.garbelio.search.old.viewmodel.SearchViewModel_HiltModules.BindsModule.class,
      com.garbelio.search.search.viewmodel.FilterCategoryViewModel_HiltModules.BindsModule.class,
      com.garbelio.search.search.viewmodel.SearchFilterDetailsViewModel_HiltModules.BindsModule.class,
      com.garbelio.search.search.viewmodel.SearchResultsViewModel_HiltModules.BindsModule.class,
      com.garbelio.search.suggestion.viewmodel.SearchSuggestionsViewModel_HiltModules.BindsModule.class,
      com.garbelio.selverel.viewmodel.SelverelARPermissionsViewModel_HiltModules.BindsModule.class,
      com.garbelio.selverel.viewmodel.SelverelARViewModel_HiltModules.BindsModule.class,
      com.garbelio.services.config.ConfigViewModel_HiltModules.BindsModule.class,
      com.garbelio.toppicks.viewmodel.TopPicksViewModel_HiltModules.BindsModule.class,
      com.garbelio.basket.viewmodel.BasketViewModel_HiltModules.BindsModule.class,
      com.garbelio.product.viewmodel.ProductViewModel_HiltModules.BindsModule.class,
      com.garbelio.help.viewmodel.HelpWebViewModel_HiltModules.BindsModule.class,
      com.garbelio.help.viewmodel.HelpAnswerViewModel_HiltModules.BindsModule.class,
      com.garbelio.webview.viewmodel.TVGModalViewModel_HiltModules.BindsModule.class,
      com.garbelio.webview.viewmodel.ModalWebViewModel_HiltModules.BindsModule.class,
      com.garbelio.webview.viewmodel.WebViewModel_HiltModules.BindsModule.class,
      garbelio.criteo.viewmodel.CriteoViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View component under ActivityC with no modules of its own. Views see activity bindings plus
   * their own ViewScoped ones.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment component that installs only the builder module for ViewWithFragmentC. It implements
   * the injector interfaces of the four CUI fragment types, including the nested
   * QuickMenuDialogSheet, so each of them can be injected from it.
   */
  @Subcomponent(
      modules = {
      ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent, com.garbelio.cui.view.CUIFragment_GeneratedInjector, com.garbelio.cui.view.CUIInputFragment_GeneratedInjector, com.garbelio.cui.view.CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector, com.garbelio.cui.view.CUIWebViewFragment_GeneratedInjector, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, DefaultViewModelFactories.FragmentEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Shares ViewScoped with ViewC, but its parent is FragmentC, so views created inside fragments
   * can see fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component, built in Hilt_TVGApp with an ApplicationContextModule that supplies the
   * application context. It installs the builder modules for ServiceC and ActivityRetainedC plus
   * the app's own modules, and any key bound by two of them fails the Dagger build as a duplicate
   * binding. Two different OnBoardingModule classes are listed, told apart only by their package.
   * Implementing TVGApp_GeneratedInjector gives it the injectApp method that Hilt_TVGApp calls
   * after its cast.
   */
  @Component(
      modules = {
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      com.garbelio.calendar.module.CalendarModule.class,
      com.garbelio.webview.module.WebModule.ProvideBind.class,
      com.garbelio.consent.di.ConsentModule.class,
      com.garbelio.cui.di.CUIModule.class,
      com.garbelio.cui.di.CUIModule.CUIProvides.class,
      com.garbelio.data.module.DataModule.class,
      com.garbelio.database.DatabaseModule.class,
      com.garbelio.domain.DomainModule.class,
      com.garbelio.domain.ProvideBind.class,
      com.garbelio.domain.repository.module.RepositoryModule.class,
      com.garbelio.domain.repository.module.RepositoryModule.ProvideBind.class,
      com.garbelio.injection.module.AppModule.class,
      com.garbelio.login.module.LoginModule.class,
      com.garbelio.notifications.module.NotificationsModule.class,
      com.garbelio.onboarding.module.OnBoardingModule.class,
      com.garbelio.platform.injection.PlatformModule.class,
      com.garbelio.selverel.module.OnBoardingModule.class,
      com.garbelio.services.module.ProvideBind.class,
      com.garbelio.services.module.ServicesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TVGApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent, GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }
}

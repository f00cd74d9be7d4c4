package com.garbelio.application;

import com.garbelio.MainActivity_GeneratedInjector;
import com.garbelio.cui.CUIActivity_GeneratedInjector;
import com.garbelio.cui.view.CUIFragment_GeneratedInjector;
import com.garbelio.cui.view.CUIInputFragment_GeneratedInjector;
import com.garbelio.cui.view.CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector;
import com.garbelio.cui.view.CUIWebViewFragment_GeneratedInjector;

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
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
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

public final class TVGApp_HiltComponents {
  private TVGApp_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, CUIActivity_GeneratedInjector, MainActivity_GeneratedInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent, CUIFragment_GeneratedInjector, CUIInputFragment_GeneratedInjector, CUIWebViewFragment_GeneratedInjector, CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, DefaultViewModelFactories.FragmentEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = ApplicationContextModule.class
  )
  @Singleton
  public abstract static class SingletonC implements TVGApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent, GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }
}

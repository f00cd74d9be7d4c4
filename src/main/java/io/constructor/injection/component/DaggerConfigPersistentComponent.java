/*
 * Builds a component layered on an existing AppComponent. It takes PreferencesHelper from that
 * parent and uses it to create a SuggestionsPresenter, which is memoized for the lifetime of this
 * component. Fragment subcomponents created here inject that same presenter into each
 * BaseSuggestionFragment, so all fragments injected through one instance share a presenter. The
 * parent component must be supplied through Builder before build() is called.
 */
package io.constructor.injection.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.constructor.data.local.PreferencesHelper;
import io.constructor.features.base.BaseActivity;
import io.constructor.injection.module.ActivityModule;
import io.constructor.injection.module.FragmentModule;
import io.constructor.ui.base.BaseSuggestionFragment;
import io.constructor.ui.base.BaseSuggestionFragment_MembersInjector;
import io.constructor.ui.suggestion.SuggestionsPresenter;
import io.constructor.ui.suggestion.SuggestionsPresenter_Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  private Provider<PreferencesHelper> preferenceHelperProvider;

  // Wrapped in DoubleCheck, so the presenter is created on first request and the same instance is
  // returned afterwards.
  private Provider<SuggestionsPresenter> suggestionsPresenterProvider;

  private DaggerConfigPersistentComponent(AppComponent appComponentParam) {

    initialize(appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam) {
    // Adapts the parent's getPreferencesHelper() to a Provider. The parent is called each time
    // get() runs, not once at this point.
    this.preferenceHelperProvider = new io_constructor_injection_component_AppComponent_preferenceHelper(appComponentParam);
    this.suggestionsPresenterProvider = DoubleCheck.provider(SuggestionsPresenter_Factory.create(preferenceHelperProvider));
  }

  @Override
  public ActivityComponent createActivityComponent(ActivityModule activityModule) {
    // A null module is rejected before any subcomponent is created.
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public FragmentComponent createFragmentComponent(FragmentModule fragmentModule) {
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentComponentImpl(fragmentModule);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConfigPersistentComponent build() {
      // Throws if appComponent() was never called. The setter has already rejected null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfigPersistentComponent(appComponent);
    }
  }

  private final class FragmentComponentImpl implements FragmentComponent {
    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {

    }

    /**
     * Injects the outer component's memoized presenter, so every fragment injected through this
     * component receives the same object.
     */
    private BaseSuggestionFragment injectFragment(BaseSuggestionFragment instance) {
      BaseSuggestionFragment_MembersInjector.injectPresenter(instance, suggestionsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(BaseSuggestionFragment baseSuggestionFragment) {
      injectFragment(baseSuggestionFragment);
    }
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl(ActivityModule activityModuleParam) {

    }

    @Override
    public void inject(BaseActivity baseActivity) {
    }
  }

  // Bridges to the parent component. checkNotNullFromComponent throws if the parent returns null,
  // so null is never handed on to the presenter factory.
  private static final class io_constructor_injection_component_AppComponent_preferenceHelper implements Provider<PreferencesHelper> {
    private final AppComponent appComponent;

    io_constructor_injection_component_AppComponent_preferenceHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesHelper get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesHelper());
    }
  }
}

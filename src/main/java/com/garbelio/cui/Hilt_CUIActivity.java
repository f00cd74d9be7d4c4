/*
 * Connects CUIActivity to Hilt. A context-available listener registered in the constructor injects
 * the activity's members during onCreate, and the component manager is created lazily under
 * double-checked locking. The default view model factory is wrapped by Hilt's activity factory.
 * The saved-state holder is prepared in onCreate and cleared in onDestroy.
 */
package com.garbelio.cui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CUIActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked read in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run once even if the listener fires again.
   */
  private boolean injected = false;

  Hilt_CUIActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches these listeners at the start of its onCreate, so injected
    // fields are ready once the subclass's super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Runs only when the application holds a Hilt component; otherwise the holder stays null and
    // onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder is given the default view model creation extras so a SavedStateHandle
        // can be created from them.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Provides access to the component manager for this Activity. You should only use this if you need to provide
   * the component manually to other classes.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check keeps later calls lock-free, and the inner one stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation behavior.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested through the activity, such as CUIActivity's viewModels delegate, are
    // built by Hilt's factory, which wraps the default one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CUIActivity_GeneratedInjector) generatedComponent()).injectCUIActivity(UnsafeCasts.<CUIActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the listener has already injected the activity.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder found no Hilt application.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}

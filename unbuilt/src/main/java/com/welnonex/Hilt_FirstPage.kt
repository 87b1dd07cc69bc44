/*
 * Base activity that lazily creates a ComponentManager and supplies the generated component and a
 * ViewModel factory that wraps the default one. onCreate gets RetainedComponentViewModel through a
 * provider built from the manager's target and keeps its savedStateHandle holder. It gives that
 * holder the default creation extras when it has none, and onDestroy clears them, so each new
 * instance's onCreate sets them again.
 */
package com.welnonex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.j
import androidx.lifecycle.ViewModelProvider
import app.ActivityComponentImpl
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.common.collect.ImmutableMap
import components.ComponentBuilder
import hiltcomponent.ComponentHolder
import hiltfactory.FactoryEntryPoint
import hiltfactory.ViewModelFactory
import hiltmanager.ComponentManager
import hiltmanager.RetainedComponentViewModel
import java.util.Objects

// This class is never instantiated directly.
abstract class Hilt_FirstPage : AppCompatActivity(), ComponentHolder {
  // Holds the SavedStateHandle holder taken from the retained component.
  @JvmField
  var savedStateHandleHolder: k4_2? = null

  /**
   * Volatile so that the unlocked first check in componentManager() sees a manager written by
   * another thread inside the lock.
   */
  @Volatile
  @JvmField
  var componentManager: ComponentManager? = null

  @JvmField
  val componentManagerLock: Any = Any()

  @JvmField
  var injected: Boolean = false

  init {
    addOnContextAvailableListener(j(this, 1))
  }

  final override fun generatedComponent(): Any = componentManager().generatedComponent()

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
      val defaultProviderFactory = super.defaultViewModelProviderFactory
      // The result is not kept; a value that is not an ActivityComponentImpl throws
      // ClassCastException.
      e_2.m(FactoryEntryPoint::class.java, this) as ActivityComponentImpl
      val viewModelKeys = ImmutableMap.of<Class<*>, Boolean>()
      val viewModelComponentBuilder = ComponentBuilder(15)
      return ViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultProviderFactory), viewModelComponentBuilder)
    }

  fun componentManager(): ComponentManager {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        // Rechecked inside the lock so that two threads which both saw null create only one
        // manager.
        if (componentManager == null) {
          componentManager = ComponentManager(this, 0)
        }
      }
    }
    return componentManager!!
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val applicationComponentManager = componentManager().target as ComponentManager
    val creator = ComponentManager.viewModelProvider(
      applicationComponentManager.owner,
      applicationComponentManager.target as Hilt_FirstPage
    )
    this.savedStateHandleHolder =
      (creator.get(RetainedComponentViewModel::class) as RetainedComponentViewModel).savedStateHandleHolder
    val savedStateHandleHolder = this.savedStateHandleHolder
    // The holder's c field is null on first creation and again after onDestroy, so the extras are
    // written once per activity instance.
    if (savedStateHandleHolder!!.c == null) {
      val defaultViewModelCreationExtras = this.defaultViewModelCreationExtras
      // When the holder's b flag is false, this throws IllegalStateException and onCreate fails.
      if (!savedStateHandleHolder.b) {
        throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
      }
      savedStateHandleHolder.c = defaultViewModelCreationExtras
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    val savedStateHandleHolder = this.savedStateHandleHolder
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.c = null
    }
  }
}

/*
 * Declares the dependency-injection component tree for the app. SingletonC is the root, and each
 * builder module near the end makes one component the parent of another: SingletonC builds
 * ActivityRetainedC and ServiceC, ActivityRetainedC builds ActivityC and ViewModelC, ActivityC
 * builds FragmentC and ViewC, and FragmentC builds ViewWithFragmentC. A child can use its
 * ancestors' bindings plus its own modules. The injector interfaces each component implements
 * decide which app classes are injected at which level.
 */
package com.norlefen.wgt;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.norlefen.wgt.core.broadcast.KernelReceiver_GeneratedInjector;
import com.norlefen.wgt.core.broadcast.NotificationActionReceiver_GeneratedInjector;
import com.norlefen.wgt.core.broadcast.RemoteControlReceiver_GeneratedInjector;
import com.norlefen.wgt.core.broadcast.RestartReceiver_GeneratedInjector;
import com.norlefen.wgt.core.service.BaseTunnelForegroundService_GeneratedInjector;
import com.norlefen.wgt.core.service.TunnelForegroundService_GeneratedInjector;
import com.norlefen.wgt.core.service.VpnForegroundService_GeneratedInjector;
import com.norlefen.wgt.core.service.autotunnel.AutoTunnelService_GeneratedInjector;
import com.norlefen.wgt.core.service.tile.AutoTunnelControlTile_GeneratedInjector;
import com.norlefen.wgt.core.service.tile.TunnelControlTile_GeneratedInjector;
import com.norlefen.wgt.core.shortcut.ShortcutsActivity_GeneratedInjector;
import com.norlefen.wgt.core.worker.ServiceWorker_HiltModule;
import com.norlefen.wgt.di.AppModule;
import com.norlefen.wgt.di.CoroutinesDispatchersModule;
import com.norlefen.wgt.di.RepositoryModule;
import com.norlefen.wgt.di.TunnelModule;
import com.norlefen.wgt.di.ViewModelModule;
import com.norlefen.wgt.viewmodel.AutoTunnelViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.LoggerViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.ProxySettingsViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SettingsViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SharedAppViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SplitTunnelViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SupportViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.TunnelsViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.WarpGeneratorViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * A collection of Hilt components and modules that construct a correct
 * component hierarchy.
 */
public final class WireGuardAutoTunnel_HiltComponents {
  /**
   * Private so the class is never instantiated and only serves as a holder for the nested
   * declarations.
   */
  private WireGuardAutoTunnel_HiltComponents() {
  }

  /**
   * A leaf with no modules and no children, so it sees only the bindings inherited through
   * FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extends the library builder type so that ViewWithFragmentCBuilderModule can bind it under
     * that base type for the library's view managers to request.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installing ViewWithFragmentCBuilderModule is what makes ViewWithFragmentC a child of this
   * component. The entry-point interfaces let the library fetch the default view model factories
   * and that child's builder from a fragment's component.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf for views attached directly to an activity, built through ViewCBuilderModule installed on
   * ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each view model contributes a BindsModule here, and each has a matching KeyModule on
   * ActivityRetainedC. The factory entry point lets HiltViewModelFactory pull those bindings when
   * a view model is requested. A view model added to the app needs both modules listed for the
   * factory to find it.
   */
  @Subcomponent(modules = {
      AutoTunnelViewModel_HiltModules.BindsModule.class,
      GlobalSplitTunnelViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      LoggerViewModel_HiltModules.BindsModule.class,
      ProxySettingsViewModel_HiltModules.BindsModule.class,
      SettingsViewModel_HiltModules.BindsModule.class,
      SharedAppViewModel_HiltModules.BindsModule.class,
      SplitTunnelViewModel_HiltModules.BindsModule.class,
      SupportViewModel_HiltModules.BindsModule.class,
      TunnelsViewModel_HiltModules.BindsModule.class,
      ViewModelModule.class,
      WarpGeneratorViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * MainActivity and ShortcutsActivity are injected here through their injector interfaces. The
   * two builder modules make FragmentC and ViewC children of this component. The
   * ActivityCreatorEntryPoint lets the view model factory reach ActivityRetainedC's bindings from
   * an activity.
   */
  @Subcomponent(modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
  })
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ShortcutsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the singleton root and each activity, so its children ActivityC and ViewModelC
   * share one instance across activity recreation. The lifecycle and SavedStateHandle modules
   * supply the retained lifecycle and saved state that view models may depend on.
   */
  @Subcomponent(modules = {
      AutoTunnelViewModel_HiltModules.KeyModule.class,
      GlobalSplitTunnelViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      LoggerViewModel_HiltModules.KeyModule.class,
      ProxySettingsViewModel_HiltModules.KeyModule.class,
      SettingsViewModel_HiltModules.KeyModule.class,
      SharedAppViewModel_HiltModules.KeyModule.class,
      SplitTunnelViewModel_HiltModules.KeyModule.class,
      SupportViewModel_HiltModules.KeyModule.class,
      TunnelsViewModel_HiltModules.KeyModule.class,
      WarpGeneratorViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the three foreground services, AutoTunnelService and both quick-settings tiles. It
   * installs no modules, so everything they receive comes from SingletonC's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements BaseTunnelForegroundService_GeneratedInjector,
      TunnelForegroundService_GeneratedInjector,
      VpnForegroundService_GeneratedInjector,
      AutoTunnelService_GeneratedInjector,
      AutoTunnelControlTile_GeneratedInjector,
      TunnelControlTile_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {
      AppModule.class,
      ApplicationContextModule.class,
      CoroutinesDispatchersModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      RepositoryModule.class,
      ServiceWorker_HiltModule.class,
      TunnelModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class
  })
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements WireGuardAutoTunnel_GeneratedInjector,
      KernelReceiver_GeneratedInjector,
      NotificationActionReceiver_GeneratedInjector,
      RemoteControlReceiver_GeneratedInjector,
      RestartReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes FragmentC its child.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC alongside FragmentCBuilderModule, so views and fragments are siblings
   * under the activity.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC, which is why view models outlive a
   * single activity instance.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, giving each activity component that retained component as its
   * parent.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, linking the retained branch to the root.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, so services are built straight from the root without passing through
   * any activity component.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

/*
 * Builds and holds the application's dependency graph for Hilt. A singleton component creates each
 * app-wide service once, on first request. Child components for retained activities, activities,
 * fragments, views, view models and services keep references to their parents and take shared
 * instances from them. Each component is created by a small builder that rejects null inputs and
 * fails on missing required ones. Objects are produced by per-component SwitchingProvider classes,
 * which map an integer id to one constructor or module call. Injection methods then copy the
 * resulting instances into Android entry points such as the application, activities, foreground
 * services, tiles and broadcast receivers.
 */
package com.norlefen.wgt;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.norlefen.wgt.core.broadcast.KernelReceiver;
import com.norlefen.wgt.core.broadcast.KernelReceiver_MembersInjector;
import com.norlefen.wgt.core.broadcast.NotificationActionReceiver;
import com.norlefen.wgt.core.broadcast.NotificationActionReceiver_MembersInjector;
import com.norlefen.wgt.core.broadcast.RemoteControlReceiver;
import com.norlefen.wgt.core.broadcast.RemoteControlReceiver_MembersInjector;
import com.norlefen.wgt.core.broadcast.RestartReceiver;
import com.norlefen.wgt.core.broadcast.RestartReceiver_MembersInjector;
import com.norlefen.wgt.core.notification.NotificationManager;
import com.norlefen.wgt.core.notification.NotificationMonitor;
import com.norlefen.wgt.core.service.BaseTunnelForegroundService;
import com.norlefen.wgt.core.service.BaseTunnelForegroundService_MembersInjector;
import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.core.service.TunnelForegroundService;
import com.norlefen.wgt.core.service.VpnForegroundService;
import com.norlefen.wgt.core.service.autotunnel.AutoTunnelService;
import com.norlefen.wgt.core.service.autotunnel.AutoTunnelService_MembersInjector;
import com.norlefen.wgt.core.service.tile.AutoTunnelControlTile;
import com.norlefen.wgt.core.service.tile.AutoTunnelControlTile_MembersInjector;
import com.norlefen.wgt.core.service.tile.TunnelControlTile;
import com.norlefen.wgt.core.service.tile.TunnelControlTile_MembersInjector;
import com.norlefen.wgt.core.shortcut.ShortcutManager;
import com.norlefen.wgt.core.shortcut.ShortcutsActivity;
import com.norlefen.wgt.core.shortcut.ShortcutsActivity_MembersInjector;
import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.core.tunnel.TunnelMonitor;
import com.norlefen.wgt.core.tunnel.TunnelProvider;
import com.norlefen.wgt.core.worker.ServiceWorker;
import com.norlefen.wgt.core.worker.ServiceWorker_AssistedFactory;
import com.norlefen.wgt.data.AppDatabase;
import com.norlefen.wgt.data.DataStoreManager;
import com.norlefen.wgt.data.DatabaseCallback;
import com.norlefen.wgt.data.dao.ProxySettingsDao;
import com.norlefen.wgt.data.dao.SettingsDao;
import com.norlefen.wgt.data.dao.TunnelConfigDao;
import com.norlefen.wgt.data.network.GitHubApi;
import com.norlefen.wgt.di.AppModule;
import com.norlefen.wgt.di.AppModule_ProvideLogCollectFactory;
import com.norlefen.wgt.di.AppModule_ProvideNetworkUtilsFactory;
import com.norlefen.wgt.di.AppModule_ProvideNotificationMonitorFactory;
import com.norlefen.wgt.di.AppModule_ProvideNotificationServiceFactory;
import com.norlefen.wgt.di.AppModule_ProvideShortcutManagerFactory;
import com.norlefen.wgt.di.AppModule_ProvidesApplicationScopeFactory;
import com.norlefen.wgt.di.CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory;
import com.norlefen.wgt.di.CoroutinesDispatchersModule_ProvidesIoDispatcherFactory;
import com.norlefen.wgt.di.CoroutinesDispatchersModule_ProvidesMainDispatcherFactory;
import com.norlefen.wgt.di.RepositoryModule;
import com.norlefen.wgt.di.RepositoryModule_ProvideDatabaseFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideGeneralStateRepositoryFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideGitHubApiFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideGlobalEffectRepositoryFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideHttpClientFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideInstalledPackageRepositoryFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvidePreferencesDataStoreFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideProxyDoaFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideProxySettingsRepositoryFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideSettingsDoaFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideSettingsRepositoryFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideTunnelConfigDoaFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideTunnelConfigRepositoryFactory;
import com.norlefen.wgt.di.RepositoryModule_ProvideUpdateRepositoryFactory;
import com.norlefen.wgt.di.TunnelModule;
import com.norlefen.wgt.di.TunnelModule_ProvideAmneziaBackendFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideAmneziaProxyBackendFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideAppRootShellFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideKernelBackendFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideKernelProviderFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideNetworkMonitorFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideProxyUserspaceProviderFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideServiceManagerFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideTunnelManagerFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideTunnelMonitorFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideTunnelRootShellFactory;
import com.norlefen.wgt.di.TunnelModule_ProvideUserspaceProviderFactory;
import com.norlefen.wgt.di.ViewModelModule;
import com.norlefen.wgt.di.ViewModelModule_ProvideFileUtilsFactory;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.domain.repository.InstalledPackageRepository;
import com.norlefen.wgt.domain.repository.ProxySettingsRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;
import com.norlefen.wgt.domain.repository.UpdateRepository;
import com.norlefen.wgt.service.WarpConfigGenerator;
import com.norlefen.wgt.util.FileUtils;
import com.norlefen.wgt.util.network.NetworkUtils;
import com.norlefen.wgt.viewmodel.AutoTunnelViewModel;
import com.norlefen.wgt.viewmodel.AutoTunnelViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.AutoTunnelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.AutoTunnelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel;
import com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.LoggerViewModel;
import com.norlefen.wgt.viewmodel.LoggerViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.LoggerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.LoggerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.ProxySettingsViewModel;
import com.norlefen.wgt.viewmodel.ProxySettingsViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.ProxySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.ProxySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.SettingsViewModel;
import com.norlefen.wgt.viewmodel.SettingsViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.SharedAppViewModel;
import com.norlefen.wgt.viewmodel.SharedAppViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SharedAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.SharedAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.SplitTunnelViewModel;
import com.norlefen.wgt.viewmodel.SplitTunnelViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SplitTunnelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.SplitTunnelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.SupportViewModel;
import com.norlefen.wgt.viewmodel.SupportViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.TunnelsViewModel;
import com.norlefen.wgt.viewmodel.TunnelsViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.TunnelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.TunnelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlefen.wgt.viewmodel.WarpGeneratorViewModel;
import com.norlefen.wgt.viewmodel.WarpGeneratorViewModel_HiltModules;
import com.norlefen.wgt.viewmodel.WarpGeneratorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlefen.wgt.viewmodel.WarpGeneratorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.wireguard.android.util.RootShell;
import com.zaneschepke.logcatter.LogReader;
import com.zaneschepke.networkmonitor.NetworkMonitor;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import org.amnezia.awg.backend.Backend;

/**
 * The class holds no state, and its private constructor means it is never instantiated. Callers
 * obtain the root component only through builder(), and every other component in this class is
 * reached from the one SingletonCImpl returned by Builder.build().
 */
public final class DaggerWireGuardAutoTunnel_HiltComponents_SingletonC {
  private DaggerWireGuardAutoTunnel_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four module instances that the singleton component reads while building objects.
   * Each field stays null until its setter is called or build() fills in a default. Each setter
   * rejects a null argument immediately, so a null can never reach build() through a setter.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private RepositoryModule repositoryModule;

    private TunnelModule tunnelModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder tunnelModule(TunnelModule tunnelModule) {
      this.tunnelModule = Preconditions.checkNotNull(tunnelModule);
      return this;
    }

    /**
     * Of the four modules, only the application-context module has no fallback, because it carries
     * the Android Context that many bindings below need. For example, a caller that supplies only
     * applicationContextModule gets a component with fresh AppModule, RepositoryModule and
     * TunnelModule instances. A caller that omits it gets a failure at the checkBuilderRequirement
     * call instead of a component.
     */
    public WireGuardAutoTunnel_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (tunnelModule == null) {
        this.tunnelModule = new TunnelModule();
      }
      // The modules are passed once into SingletonCImpl and kept there for the component's
      // lifetime. Every singleton binding below reads these same module objects, so replacing a
      // module here changes the source of all instances built from it.
      return new SingletonCImpl(appModule, applicationContextModule, repositoryModule, tunnelModule);
    }
  }

  /**
   * Builds the view-with-fragment component. It is created only by FragmentCImpl, which passes in
   * the whole parent chain, so the resulting component can resolve bindings from its singleton,
   * retained-activity, activity and fragment ancestors.
   */
  private static final class ViewWithFragmentCBuilder implements WireGuardAutoTunnel_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WireGuardAutoTunnel_HiltComponents.ViewWithFragmentC build() {
      // The View is mandatory. If view() was never called, build() fails here rather than
      // returning a component with no view attached.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Declares no bindings or injection methods of its own. It only keeps its four ancestors, so
   * anything it provides must come from those parent components.
   */
  private static final class ViewWithFragmentCImpl extends WireGuardAutoTunnel_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builds a fragment component beneath a given activity component. Instances come only from
   * ActivityCImpl.fragmentComponentBuilder(), and the fragment must be set before build()
   * succeeds.
   */
  private static final class FragmentCBuilder implements WireGuardAutoTunnel_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public WireGuardAutoTunnel_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Keeps references to the singleton, retained-activity and activity components. Fragments have
   * no injection methods here, so this component mainly serves as the parent for
   * view-with-fragment components and as a route to the view model factory.
   */
  private static final class FragmentCImpl extends WireGuardAutoTunnel_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Forwards to the owning activity component, so fragment-scoped view model lookups use the
     * same view model key set and the same kind of ViewModelCBuilder as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component, through its self-reference field, as the parent of the new
      // view component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builds a plain view component under an activity. Like the fragment variant, it refuses to
   * build until a non-null View has been supplied.
   */
  private static final class ViewCBuilder implements WireGuardAutoTunnel_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WireGuardAutoTunnel_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds only its three ancestor components and offers no bindings of its own.
   */
  private static final class ViewCImpl extends WireGuardAutoTunnel_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builds an activity component as a child of a retained-activity component. An Activity must be
   * supplied before build(), and the Activity is then handed to the ActivityCImpl constructor.
   */
  private static final class ActivityCBuilder implements WireGuardAutoTunnel_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WireGuardAutoTunnel_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Injects MainActivity and ShortcutsActivity from singleton-scoped providers. It is also the
   * source of the view model factory and of the builders for fragment, view and view model
   * components. All instances it injects come from SingletonCImpl, so two activities receive the
   * very same repository and manager objects.
   */
  private static final class ActivityCImpl extends WireGuardAutoTunnel_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method only forwards to a private helper. The helper sets fields on the
     * already-constructed instance and returns it.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectShortcutsActivity(ShortcutsActivity shortcutsActivity) {
      injectShortcutsActivity2(shortcutsActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call. The factory pairs the ten registered view model keys
      // with a fresh ViewModelCBuilder, so every view model it creates gets its own
      // ViewModelCImpl, built from the SavedStateHandle and lifecycle that are supplied at
      // creation time.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Registers the ten view models that Hilt may create. The map is keyed by class-name
      // strings, which LazyClassKeyMap matches against Class lookups. The expected size of 10
      // equals the number of put calls. A new view model needs an entry here and a matching entry
      // in ViewModelCImpl.getHiltViewModelMap, or it will not be found.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(10).put(AutoTunnelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutoTunnelViewModel_HiltModules.KeyModule.provide()).put(GlobalSplitTunnelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GlobalSplitTunnelViewModel_HiltModules.KeyModule.provide()).put(LoggerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoggerViewModel_HiltModules.KeyModule.provide()).put(ProxySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProxySettingsViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SharedAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SharedAppViewModel_HiltModules.KeyModule.provide()).put(SplitTunnelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplitTunnelViewModel_HiltModules.KeyModule.provide()).put(SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SupportViewModel_HiltModules.KeyModule.provide()).put(TunnelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TunnelsViewModel_HiltModules.KeyModule.provide()).put(WarpGeneratorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WarpGeneratorViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * All four values come from DoubleCheck providers on the singleton. The first get() anywhere
     * in the app builds the object, and every later activity receives that same instance. For
     * example, the tunnel manager injected here is the same object that ShortcutsActivity and the
     * services receive.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAppStateRepository(instance, singletonCImpl.provideGeneralStateRepositoryProvider.get());
      MainActivity_MembersInjector.injectTunnelManager(instance, singletonCImpl.provideTunnelManagerProvider.get());
      MainActivity_MembersInjector.injectNetworkMonitor(instance, singletonCImpl.provideNetworkMonitorProvider.get());
      MainActivity_MembersInjector.injectAppDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }

    private ShortcutsActivity injectShortcutsActivity2(ShortcutsActivity instance) {
      ShortcutsActivity_MembersInjector.injectSettingsRepository(instance, singletonCImpl.provideSettingsRepositoryProvider.get());
      ShortcutsActivity_MembersInjector.injectTunnelsRepository(instance, singletonCImpl.provideTunnelConfigRepositoryProvider.get());
      ShortcutsActivity_MembersInjector.injectTunnelManager(instance, singletonCImpl.provideTunnelManagerProvider.get());
      // The application scope is a singleton CoroutineScope, so work launched on it from this
      // activity outlives the activity itself.
      ShortcutsActivity_MembersInjector.injectApplicationScope(instance, singletonCImpl.providesApplicationScopeProvider.get());
      return instance;
    }
  }

  /**
   * Creates a view model component for one view model. Both the SavedStateHandle and the
   * ViewModelLifecycle are required, and each is null-checked when it is set.
   */
  private static final class ViewModelCBuilder implements WireGuardAutoTunnel_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public WireGuardAutoTunnel_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelModule is created for each view model component. FileUtils is therefore
      // built from a module instance that belongs to this component alone.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ViewModelModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Holds one provider per view model, plus a FileUtils provider that is scoped to this component.
   * Each provider is a SwitchingProvider whose id selects the branch in get(). The parent
   * references let those branches reach singleton instances.
   */
  private static final class ViewModelCImpl extends WireGuardAutoTunnel_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelModule viewModelModule;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The view model providers are not wrapped in DoubleCheck or SingleCheck, so each get()
     * constructs a new view model. Any reuse across configuration changes must come from the
     * Android ViewModelStore, not from this component.
     */
    Provider<AutoTunnelViewModel> autoTunnelViewModelProvider;

    Provider<FileUtils> provideFileUtilsProvider;

    Provider<GlobalSplitTunnelViewModel> globalSplitTunnelViewModelProvider;

    Provider<LoggerViewModel> loggerViewModelProvider;

    Provider<ProxySettingsViewModel> proxySettingsViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SharedAppViewModel> sharedAppViewModelProvider;

    Provider<SplitTunnelViewModel> splitTunnelViewModelProvider;

    Provider<SupportViewModel> supportViewModelProvider;

    Provider<TunnelsViewModel> tunnelsViewModelProvider;

    Provider<WarpGeneratorViewModel> warpGeneratorViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ViewModelModule viewModelModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.viewModelModule = viewModelModuleParam;
      // The constructor calls initialize last, after the parent and module fields are set, because
      // SwitchingProvider branches read those fields when get() runs.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Only assigns provider fields and calls no get(), so the order of these statements has no
     * effect on construction. The one requirement is that every field is set before the first view
     * model is requested through getHiltViewModelMap.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.autoTunnelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.globalSplitTunnelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      // FileUtils is the only scoped binding here. LoggerViewModel, SharedAppViewModel and
      // TunnelsViewModel all read it, and within one ViewModelCImpl it is built once and then
      // reused. A different view model component builds its own.
      this.provideFileUtilsProvider = DoubleCheck.provider(new SwitchingProvider<FileUtils>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.loggerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.proxySettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.sharedAppViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.splitTunnelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.tunnelsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.warpGeneratorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps the same ten class-name keys as getViewModelKeys to the providers that create each
      // view model. The raw Provider casts let the typed providers be stored as providers of
      // ViewModel.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(10).put(AutoTunnelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) autoTunnelViewModelProvider)).put(GlobalSplitTunnelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) globalSplitTunnelViewModelProvider)).put(LoggerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loggerViewModelProvider)).put(ProxySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) proxySettingsViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(SharedAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sharedAppViewModelProvider)).put(SplitTunnelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splitTunnelViewModelProvider)).put(SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) supportViewModelProvider)).put(TunnelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tunnelsViewModelProvider)).put(WarpGeneratorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) warpGeneratorViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map because no view model here is registered for assisted creation. Every
      // view model is built only from bindings.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A single provider class that serves every binding in this component. The int id chosen in
     * initialize decides which object get() constructs, and the parent references supply the
     * dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids follow no order of field declaration. For example, id 3 is FileUtils and sits
        // between the logger (2) and proxy settings (4) view models. A new binding needs a new
        // case here and a matching id in initialize.
        switch (id) {
          case 0: // com.norlefen.wgt.viewmodel.AutoTunnelViewModel 
          // The Context passed in comes from the application-context module, so it is the
          // application Context, not an activity. All the other arguments are singleton-scoped
          // instances shared app-wide.
          return (T) new AutoTunnelViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.provideServiceManagerProvider.get(), singletonCImpl.provideNetworkMonitorProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get(), singletonCImpl.provideGeneralStateRepositoryProvider.get());

          case 1: // com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel 
          return (T) new GlobalSplitTunnelViewModel(singletonCImpl.provideTunnelConfigRepositoryProvider.get(), singletonCImpl.provideInstalledPackageRepositoryProvider.get(), singletonCImpl.provideGeneralStateRepositoryProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get());

          case 2: // com.norlefen.wgt.viewmodel.LoggerViewModel 
          // Reads FileUtils through this component's DoubleCheck provider. Creating the logger
          // view model therefore either builds the component's FileUtils or reuses the one already
          // built.
          return (T) new LoggerViewModel(singletonCImpl.provideLogCollectProvider.get(), singletonCImpl.provideGeneralStateRepositoryProvider.get(), viewModelCImpl.provideFileUtilsProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get());

          case 3: // com.norlefen.wgt.util.FileUtils 
          // This case is reached only through the DoubleCheck wrapper assigned in initialize. It
          // gets the IO dispatcher by calling the dispatcher module directly each time, with no
          // provider field in between.
          return (T) ViewModelModule_ProvideFileUtilsFactory.provideFileUtils(viewModelCImpl.viewModelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 4: // com.norlefen.wgt.viewmodel.ProxySettingsViewModel 
          return (T) new ProxySettingsViewModel(singletonCImpl.provideProxySettingsRepositoryProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get());

          case 5: // com.norlefen.wgt.viewmodel.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.provideShortcutManagerProvider.get(), singletonCImpl.provideGeneralStateRepositoryProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get());

          case 6: // com.norlefen.wgt.viewmodel.SharedAppViewModel 
          // The app root shell is passed as a provider, not an instance. The shell is therefore
          // not built when this view model is created, only when the view model calls get() on it,
          // and after that the singleton DoubleCheck returns the same shell.
          return (T) new SharedAppViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGeneralStateRepositoryProvider.get(), singletonCImpl.provideServiceManagerProvider.get(), singletonCImpl.provideTunnelManagerProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get(), singletonCImpl.provideTunnelConfigRepositoryProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), viewModelCImpl.provideFileUtilsProvider.get(), singletonCImpl.provideAppRootShellProvider, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 7: // com.norlefen.wgt.viewmodel.SplitTunnelViewModel 
          return (T) new SplitTunnelViewModel(singletonCImpl.provideTunnelConfigRepositoryProvider.get(), singletonCImpl.provideInstalledPackageRepositoryProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get());

          case 8: // com.norlefen.wgt.viewmodel.SupportViewModel 
          // Receives the update repository as a provider as well. Building SupportViewModel
          // therefore does not build the HTTP client, the GitHub API or the update repository
          // until the view model asks for them.
          return (T) new SupportViewModel(singletonCImpl.provideUpdateRepositoryProvider, CoroutinesDispatchersModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), singletonCImpl.provideGlobalEffectRepositoryProvider.get());

          case 9: // com.norlefen.wgt.viewmodel.TunnelsViewModel 
          return (T) new TunnelsViewModel(singletonCImpl.provideTunnelConfigRepositoryProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.provideGeneralStateRepositoryProvider.get(), viewModelCImpl.provideFileUtilsProvider.get(), singletonCImpl.provideGlobalEffectRepositoryProvider.get(), singletonCImpl.provideTunnelManagerProvider.get(), singletonCImpl.warpConfigGeneratorProvider.get());

          case 10: // com.norlefen.wgt.viewmodel.WarpGeneratorViewModel 
          // Takes no dependencies, so every request simply constructs a new instance.
          return (T) new WarpGeneratorViewModel();

          // An id outside 0 to 10 can only come from a mismatch between initialize and this
          // switch, and it fails fast with the offending id in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a retained-activity component from a SavedStateHandleHolder. The holder is required,
   * and build() fails if it was never set.
   */
  private static final class ActivityRetainedCBuilder implements WireGuardAutoTunnel_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public WireGuardAutoTunnel_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * The parent of activity components. Its only binding is an ActivityRetainedLifecycle, which is
   * created once per instance of this component.
   */
  private static final class ActivityRetainedCImpl extends WireGuardAutoTunnel_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the lifecycle object, so every getActivityRetainedLifecycle() call on
      // the same component returns the same lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes this component to each new activity builder. Activities built from it share this
      // component and, through it, the singleton component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // There is only one binding, id 0. Any other id fails with an AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a service component from the running Service, which is required. The component is
   * created by SingletonCImpl.serviceComponentBuilder().
   */
  private static final class ServiceCBuilder implements WireGuardAutoTunnel_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WireGuardAutoTunnel_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Injects the foreground services, the auto-tunnel service and both quick-settings tiles. Every
   * value comes from the singleton component or the dispatcher module, so services and activities
   * share the same tunnel manager and repositories.
   */
  private static final class ServiceCImpl extends WireGuardAutoTunnel_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectBaseTunnelForegroundService(BaseTunnelForegroundService baseTunnelForegroundService) {
      injectBaseTunnelForegroundService2(baseTunnelForegroundService);
    }

    @Override
    public void injectTunnelForegroundService(TunnelForegroundService tunnelForegroundService) {
      injectTunnelForegroundService2(tunnelForegroundService);
    }

    @Override
    public void injectVpnForegroundService(VpnForegroundService vpnForegroundService) {
      injectVpnForegroundService2(vpnForegroundService);
    }

    @Override
    public void injectAutoTunnelService(AutoTunnelService autoTunnelService) {
      injectAutoTunnelService2(autoTunnelService);
    }

    @Override
    public void injectAutoTunnelControlTile(AutoTunnelControlTile autoTunnelControlTile) {
      injectAutoTunnelControlTile2(autoTunnelControlTile);
    }

    @Override
    public void injectTunnelControlTile(TunnelControlTile tunnelControlTile) {
      injectTunnelControlTile2(tunnelControlTile);
    }

    /**
     * These six fields are set through the base class injector. Of the subclass methods that
     * follow, the two foreground-service variants make the same six calls in the same order,
     * because those fields are declared on the base class.
     */
    private BaseTunnelForegroundService injectBaseTunnelForegroundService2(
        BaseTunnelForegroundService instance) {
      BaseTunnelForegroundService_MembersInjector.injectNotificationManager(instance, singletonCImpl.provideNotificationServiceProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectServiceManager(instance, singletonCImpl.provideServiceManagerProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectTunnelManager(instance, singletonCImpl.provideTunnelManagerProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectTunnelMonitor(instance, singletonCImpl.provideTunnelMonitorProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectIoDispatcher(instance, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      BaseTunnelForegroundService_MembersInjector.injectTunnelsRepository(instance, singletonCImpl.provideTunnelConfigRepositoryProvider.get());
      return instance;
    }

    /**
     * Uses BaseTunnelForegroundService_MembersInjector rather than a subclass injector, so it sets
     * only the fields that the base class declares.
     */
    private TunnelForegroundService injectTunnelForegroundService2(TunnelForegroundService instance) {
      BaseTunnelForegroundService_MembersInjector.injectNotificationManager(instance, singletonCImpl.provideNotificationServiceProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectServiceManager(instance, singletonCImpl.provideServiceManagerProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectTunnelManager(instance, singletonCImpl.provideTunnelManagerProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectTunnelMonitor(instance, singletonCImpl.provideTunnelMonitorProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectIoDispatcher(instance, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      BaseTunnelForegroundService_MembersInjector.injectTunnelsRepository(instance, singletonCImpl.provideTunnelConfigRepositoryProvider.get());
      return instance;
    }

    private VpnForegroundService injectVpnForegroundService2(VpnForegroundService instance) {
      BaseTunnelForegroundService_MembersInjector.injectNotificationManager(instance, singletonCImpl.provideNotificationServiceProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectServiceManager(instance, singletonCImpl.provideServiceManagerProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectTunnelManager(instance, singletonCImpl.provideTunnelManagerProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectTunnelMonitor(instance, singletonCImpl.provideTunnelMonitorProvider.get());
      BaseTunnelForegroundService_MembersInjector.injectIoDispatcher(instance, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      BaseTunnelForegroundService_MembersInjector.injectTunnelsRepository(instance, singletonCImpl.provideTunnelConfigRepositoryProvider.get());
      return instance;
    }

    /**
     * The settings repository is injected as a provider rather than an instance. The service
     * resolves it through get() when it needs it, and receives the same singleton as everyone
     * else.
     */
    private AutoTunnelService injectAutoTunnelService2(AutoTunnelService instance) {
      AutoTunnelService_MembersInjector.injectNetworkMonitor(instance, singletonCImpl.provideNetworkMonitorProvider.get());
      AutoTunnelService_MembersInjector.injectNotificationManager(instance, singletonCImpl.provideNotificationServiceProvider.get());
      AutoTunnelService_MembersInjector.injectIoDispatcher(instance, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      AutoTunnelService_MembersInjector.injectServiceManager(instance, singletonCImpl.provideServiceManagerProvider.get());
      AutoTunnelService_MembersInjector.injectTunnelManager(instance, singletonCImpl.provideTunnelManagerProvider.get());
      AutoTunnelService_MembersInjector.injectSettingsRepository(instance, singletonCImpl.provideSettingsRepositoryProvider);
      AutoTunnelService_MembersInjector.injectTunnelsRepository(instance, singletonCImpl.provideTunnelConfigRepositoryProvider.get());
      return instance;
    }

    /**
     * The tile receives the settings repository, the tunnel repository and the service manager,
     * all of them shared singletons.
     */
    private AutoTunnelControlTile injectAutoTunnelControlTile2(AutoTunnelControlTile instance) {
      AutoTunnelControlTile_MembersInjector.injectSettingsRepository(instance, singletonCImpl.provideSettingsRepositoryProvider.get());
      AutoTunnelControlTile_MembersInjector.injectTunnelsRepository(instance, singletonCImpl.provideTunnelConfigRepositoryProvider.get());
      AutoTunnelControlTile_MembersInjector.injectServiceManager(instance, singletonCImpl.provideServiceManagerProvider.get());
      return instance;
    }

    private TunnelControlTile injectTunnelControlTile2(TunnelControlTile instance) {
      TunnelControlTile_MembersInjector.injectTunnelsRepository(instance, singletonCImpl.provideTunnelConfigRepositoryProvider.get());
      TunnelControlTile_MembersInjector.injectServiceManager(instance, singletonCImpl.provideServiceManagerProvider.get());
      TunnelControlTile_MembersInjector.injectTunnelManager(instance, singletonCImpl.provideTunnelManagerProvider.get());
      return instance;
    }
  }

  /**
   * Owns every app-wide binding as a field holding a lazily evaluated provider. Most providers are
   * wrapped in DoubleCheck, so each object is built on the first get() and then reused. The
   * serviceWorker factory is the exception, using SingleCheck. Dependencies are resolved only when
   * get() runs, so the constructor itself builds no services.
   */
  private static final class SingletonCImpl extends WireGuardAutoTunnel_HiltComponents.SingletonC {
    private final TunnelModule tunnelModule;

    private final ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    private final RepositoryModule repositoryModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field is assigned exactly once, in initialize or initialize2, and must not be
     * read before the constructor returns.
     */
    Provider<CoroutineScope> providesApplicationScopeProvider;

    Provider<AppDatabase> provideDatabaseProvider;

    Provider<SettingsDao> provideSettingsDoaProvider;

    Provider<GeneralSettingRepository> provideSettingsRepositoryProvider;

    Provider<ServiceManager> provideServiceManagerProvider;

    Provider<ServiceWorker_AssistedFactory> serviceWorker_AssistedFactoryProvider;

    Provider<LogReader> provideLogCollectProvider;

    Provider<TunnelConfigDao> provideTunnelConfigDoaProvider;

    Provider<TunnelRepository> provideTunnelConfigRepositoryProvider;

    Provider<DataStoreManager> providePreferencesDataStoreProvider;

    Provider<AppStateRepository> provideGeneralStateRepositoryProvider;

    Provider<RootShell> provideTunnelRootShellProvider;

    Provider<com.wireguard.android.backend.Backend> provideKernelBackendProvider;

    Provider<TunnelProvider> provideKernelProvider;

    Provider<ProxySettingsDao> provideProxyDoaProvider;

    Provider<ProxySettingsRepository> provideProxySettingsRepositoryProvider;

    Provider<Backend> provideAmneziaBackendProvider;

    Provider<TunnelProvider> provideUserspaceProvider;

    Provider<Backend> provideAmneziaProxyBackendProvider;

    Provider<TunnelProvider> provideProxyUserspaceProvider;

    Provider<TunnelManager> provideTunnelManagerProvider;

    Provider<NotificationManager> provideNotificationServiceProvider;

    Provider<NotificationMonitor> provideNotificationMonitorProvider;

    Provider<RootShell> provideAppRootShellProvider;

    Provider<NetworkMonitor> provideNetworkMonitorProvider;

    Provider<GlobalEffectRepository> provideGlobalEffectRepositoryProvider;

    Provider<InstalledPackageRepository> provideInstalledPackageRepositoryProvider;

    Provider<ShortcutManager> provideShortcutManagerProvider;

    Provider<UpdateRepository> provideUpdateRepositoryProvider;

    Provider<GitHubApi> provideGitHubApiProvider;

    Provider<HttpClient> provideHttpClientProvider;

    Provider<WarpConfigGenerator> warpConfigGeneratorProvider;

    Provider<NetworkUtils> provideNetworkUtilsProvider;

    Provider<TunnelMonitor> provideTunnelMonitorProvider;

    SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        RepositoryModule repositoryModuleParam, TunnelModule tunnelModuleParam) {
      this.tunnelModule = tunnelModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.repositoryModule = repositoryModuleParam;
      // The assignments are split across two methods, but together they run as one sequence inside
      // the constructor. No get() is called in either, so the split has no effect on what gets
      // built or when.
      initialize(appModuleParam, applicationContextModuleParam, repositoryModuleParam, tunnelModuleParam);
      initialize2(appModuleParam, applicationContextModuleParam, repositoryModuleParam, tunnelModuleParam);

    }

    /**
     * Returns a new DatabaseCallback on every call. The callback is given the database provider
     * itself, not the database, which lets it be created while the database is still being built.
     */
    DatabaseCallback databaseCallback() {
      return new DatabaseCallback(provideDatabaseProvider);
    }

    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // The key is the worker's fully qualified class name as a string, and the worker factory
      // looks workers up by that name. Renaming or moving ServiceWorker without changing this
      // string would leave the worker unresolved.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.norlefen.wgt.core.worker.ServiceWorker", ((Provider) serviceWorker_AssistedFactoryProvider));
    }

    HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new HiltWorkerFactory on each call from the one-entry map above. The map itself
      // is also rebuilt each time, but it always points to the same cached assisted-factory
      // provider.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final RepositoryModule repositoryModuleParam, final TunnelModule tunnelModuleParam) {
      // The application scope is built first in this list, but because every binding is lazy, what
      // makes it shared is the DoubleCheck wrapper, not its position.
      this.providesApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 2));
      // The database binding is a cycle. Building it calls databaseCallback(), which needs
      // provideDatabaseProvider. The DelegateFactory gives the field a value before the real
      // DoubleCheck provider exists, and setDelegate then installs the real provider. The callback
      // thus holds the field's provider, and a later get() on it returns the one cached database.
      this.provideDatabaseProvider = new DelegateFactory<>();
      DelegateFactory.setDelegate(provideDatabaseProvider, DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 5)));
      this.provideSettingsDoaProvider = DoubleCheck.provider(new SwitchingProvider<SettingsDao>(singletonCImpl, 4));
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeneralSettingRepository>(singletonCImpl, 3));
      this.provideServiceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ServiceManager>(singletonCImpl, 1));
      // SingleCheck caches the assisted factory without locking, so concurrent first calls could
      // each build one before a single instance is kept. Each factory only captures this
      // component, so the copies behave the same.
      this.serviceWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ServiceWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideLogCollectProvider = DoubleCheck.provider(new SwitchingProvider<LogReader>(singletonCImpl, 6));
      this.provideTunnelConfigDoaProvider = DoubleCheck.provider(new SwitchingProvider<TunnelConfigDao>(singletonCImpl, 8));
      this.provideTunnelConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TunnelRepository>(singletonCImpl, 7));
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 10));
      this.provideGeneralStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppStateRepository>(singletonCImpl, 9));
      this.provideTunnelRootShellProvider = DoubleCheck.provider(new SwitchingProvider<RootShell>(singletonCImpl, 15));
      this.provideKernelBackendProvider = DoubleCheck.provider(new SwitchingProvider<com.wireguard.android.backend.Backend>(singletonCImpl, 14));
      this.provideKernelProvider = DoubleCheck.provider(new SwitchingProvider<TunnelProvider>(singletonCImpl, 13));
      this.provideProxyDoaProvider = DoubleCheck.provider(new SwitchingProvider<ProxySettingsDao>(singletonCImpl, 18));
      this.provideProxySettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProxySettingsRepository>(singletonCImpl, 17));
      this.provideAmneziaBackendProvider = DoubleCheck.provider(new SwitchingProvider<Backend>(singletonCImpl, 19));
      this.provideUserspaceProvider = DoubleCheck.provider(new SwitchingProvider<TunnelProvider>(singletonCImpl, 16));
      this.provideAmneziaProxyBackendProvider = DoubleCheck.provider(new SwitchingProvider<Backend>(singletonCImpl, 21));
      this.provideProxyUserspaceProvider = DoubleCheck.provider(new SwitchingProvider<TunnelProvider>(singletonCImpl, 20));
      // The tunnel manager is the most widely injected binding. Its first get() builds the kernel
      // and both userspace tunnel providers, with their backends and root shell, the service
      // manager, the tunnel and settings repositories, and the scope.
      this.provideTunnelManagerProvider = DoubleCheck.provider(new SwitchingProvider<TunnelManager>(singletonCImpl, 12));
      this.provideNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(singletonCImpl, 22));
      this.provideNotificationMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NotificationMonitor>(singletonCImpl, 11));
      // This is the second RootShell binding, separate from provideTunnelRootShellProvider. The
      // network monitor and SharedAppViewModel use this one, while the kernel backend uses the
      // tunnel shell, so the two are different instances.
      this.provideAppRootShellProvider = DoubleCheck.provider(new SwitchingProvider<RootShell>(singletonCImpl, 24));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final RepositoryModule repositoryModuleParam, final TunnelModule tunnelModuleParam) {
      this.provideNetworkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 23));
      this.provideGlobalEffectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GlobalEffectRepository>(singletonCImpl, 25));
      this.provideInstalledPackageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InstalledPackageRepository>(singletonCImpl, 26));
      this.provideShortcutManagerProvider = DoubleCheck.provider(new SwitchingProvider<ShortcutManager>(singletonCImpl, 27));
      // The HTTP client is assigned before the GitHub API that uses it, but since each provider
      // resolves its dependencies only inside get(), any order among these assignments would work.
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 30));
      this.provideGitHubApiProvider = DoubleCheck.provider(new SwitchingProvider<GitHubApi>(singletonCImpl, 29));
      this.provideUpdateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UpdateRepository>(singletonCImpl, 28));
      // WarpConfigGenerator has a no-argument constructor. It is still DoubleCheck-wrapped, so
      // TunnelsViewModel instances all share one generator.
      this.warpConfigGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<WarpConfigGenerator>(singletonCImpl, 31));
      this.provideNetworkUtilsProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUtils>(singletonCImpl, 33));
      this.provideTunnelMonitorProvider = DoubleCheck.provider(new SwitchingProvider<TunnelMonitor>(singletonCImpl, 32));
    }

    @Override
    public void injectWireGuardAutoTunnel(WireGuardAutoTunnel wireGuardAutoTunnel) {
      injectWireGuardAutoTunnel2(wireGuardAutoTunnel);
    }

    @Override
    public void injectNotificationActionReceiver(NotificationActionReceiver notificationActionReceiver) {
      injectNotificationActionReceiver2(notificationActionReceiver);
    }

    @Override
    public void injectKernelReceiver(KernelReceiver kernelReceiver) {
      injectKernelReceiver2(kernelReceiver);
    }

    @Override
    public void injectRestartReceiver(RestartReceiver restartReceiver) {
      injectRestartReceiver2(restartReceiver);
    }

    @Override
    public void injectRemoteControlReceiver(RemoteControlReceiver remoteControlReceiver) {
      injectRemoteControlReceiver2(remoteControlReceiver);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no value is bound for this Hilt option, so Hilt falls back to its
      // default behavior for fragment contexts.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and each retained-activity component built from it refers
      // back to this same singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Receivers are injected directly from the singleton because they have no component of their
     * own. The application scope injected here keeps running after the receiver returns.
     */
    private RemoteControlReceiver injectRemoteControlReceiver2(
        RemoteControlReceiver instance) {
      RemoteControlReceiver_MembersInjector.injectApplicationScope(instance, providesApplicationScopeProvider.get());
      RemoteControlReceiver_MembersInjector.injectAppStateRepository(instance, provideGeneralStateRepositoryProvider.get());
      RemoteControlReceiver_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      RemoteControlReceiver_MembersInjector.injectTunnelsRepository(instance, provideTunnelConfigRepositoryProvider.get());
      RemoteControlReceiver_MembersInjector.injectTunnelManager(instance, provideTunnelManagerProvider.get());
      return instance;
    }

    private RestartReceiver injectRestartReceiver2(RestartReceiver instance) {
      RestartReceiver_MembersInjector.injectApplicationScope(instance, providesApplicationScopeProvider.get());
      RestartReceiver_MembersInjector.injectTunnelManager(instance, provideTunnelManagerProvider.get());
      RestartReceiver_MembersInjector.injectLogReader(instance, provideLogCollectProvider.get());
      // The IO dispatcher comes from a direct call to the dispatcher module, not from a cached
      // field, so there is no provider to initialize before this point.
      RestartReceiver_MembersInjector.injectIoDispatcher(instance, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      return instance;
    }

    private KernelReceiver injectKernelReceiver2(KernelReceiver instance) {
      KernelReceiver_MembersInjector.injectApplicationScope(instance, providesApplicationScopeProvider.get());
      KernelReceiver_MembersInjector.injectTunnelRepository(instance, provideTunnelConfigRepositoryProvider.get());
      KernelReceiver_MembersInjector.injectTunnelManager(instance, provideTunnelManagerProvider.get());
      return instance;
    }

    private NotificationActionReceiver injectNotificationActionReceiver2(
        NotificationActionReceiver instance) {
      NotificationActionReceiver_MembersInjector.injectTunnelManager(instance, provideTunnelManagerProvider.get());
      NotificationActionReceiver_MembersInjector.injectTunnelRepository(instance, provideTunnelConfigRepositoryProvider.get());
      NotificationActionReceiver_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      NotificationActionReceiver_MembersInjector.injectApplicationScope(instance, providesApplicationScopeProvider.get());
      return instance;
    }

    /**
     * The worker factory is built fresh for the application, but it resolves ServiceWorker through
     * the singleton's cached assisted factory. The notification monitor's first get() also builds
     * the tunnel manager and the notification manager.
     */
    private WireGuardAutoTunnel injectWireGuardAutoTunnel2(WireGuardAutoTunnel instance) {
      WireGuardAutoTunnel_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      WireGuardAutoTunnel_MembersInjector.injectApplicationScope(instance, providesApplicationScopeProvider.get());
      WireGuardAutoTunnel_MembersInjector.injectLogReader(instance, provideLogCollectProvider.get());
      WireGuardAutoTunnel_MembersInjector.injectIoDispatcher(instance, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      WireGuardAutoTunnel_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      WireGuardAutoTunnel_MembersInjector.injectTunnelsRepository(instance, provideTunnelConfigRepositoryProvider.get());
      WireGuardAutoTunnel_MembersInjector.injectAppStateRepository(instance, provideGeneralStateRepositoryProvider.get());
      WireGuardAutoTunnel_MembersInjector.injectNotificationMonitor(instance, provideNotificationMonitorProvider.get());
      WireGuardAutoTunnel_MembersInjector.injectTunnelManager(instance, provideTunnelManagerProvider.get());
      return instance;
    }

    /**
     * The singleton counterpart of the view model SwitchingProvider, covering ids 0 to 33. Each
     * case calls one module method or constructor, reading dependencies from the component's
     * provider fields at call time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.hilt.work.WorkerAssistedFactory<com.norlefen.wgt.core.worker.ServiceWorker> 
          // Returns an anonymous assisted factory. Each create() builds a new ServiceWorker from
          // the Context and WorkerParameters that the worker framework passes in, plus the shared
          // service manager, settings repository and IO dispatcher.
          return (T) new ServiceWorker_AssistedFactory() {
            @Override
            public ServiceWorker create(Context appContext, WorkerParameters workerParams) {
              return new ServiceWorker(appContext, workerParams, singletonCImpl.provideServiceManagerProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
            }
          };

          case 1: // com.norlefen.wgt.core.service.ServiceManager 
          // The service manager receives both the IO and main dispatchers, along with the
          // application scope and the settings repository. It is therefore built only after those
          // two singletons exist.
          return (T) TunnelModule_ProvideServiceManagerFactory.provideServiceManager(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), CoroutinesDispatchersModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), singletonCImpl.providesApplicationScopeProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get());

          case 2: // kotlinx.coroutines.CoroutineScope 
          // The application scope is built on the default dispatcher, not the IO dispatcher.
          // Coroutines launched in it without an explicit dispatcher run on the default
          // dispatcher.
          return (T) AppModule_ProvidesApplicationScopeFactory.providesApplicationScope(singletonCImpl.appModule, CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 3: // com.norlefen.wgt.domain.repository.GeneralSettingRepository 
          return (T) RepositoryModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(singletonCImpl.repositoryModule, singletonCImpl.provideSettingsDoaProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 4: // com.norlefen.wgt.data.dao.SettingsDao 
          // The settings DAO needs the database, so the first settings repository request (id 3)
          // goes DAO, then the database provider, then case 5, building the database before the
          // DAO.
          return (T) RepositoryModule_ProvideSettingsDoaFactory.provideSettingsDoa(singletonCImpl.repositoryModule, singletonCImpl.provideDatabaseProvider.get());

          case 5: // com.norlefen.wgt.data.AppDatabase 
          // The database is built from the application Context and a new DatabaseCallback. That
          // callback holds the DelegateFactory, so it can reach this same database later without
          // rebuilding it.
          return (T) RepositoryModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.databaseCallback());

          case 6: // com.zaneschepke.logcatter.LogReader 
          return (T) AppModule_ProvideLogCollectFactory.provideLogCollect(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.norlefen.wgt.domain.repository.TunnelRepository 
          return (T) RepositoryModule_ProvideTunnelConfigRepositoryFactory.provideTunnelConfigRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTunnelConfigDoaProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 8: // com.norlefen.wgt.data.dao.TunnelConfigDao 
          return (T) RepositoryModule_ProvideTunnelConfigDoaFactory.provideTunnelConfigDoa(singletonCImpl.repositoryModule, singletonCImpl.provideDatabaseProvider.get());

          case 9: // com.norlefen.wgt.domain.repository.AppStateRepository 
          // The app state repository depends on the preferences DataStore (id 10), not on the Room
          // database. Building it does not open the database.
          return (T) RepositoryModule_ProvideGeneralStateRepositoryFactory.provideGeneralStateRepository(singletonCImpl.repositoryModule, singletonCImpl.providePreferencesDataStoreProvider.get(), singletonCImpl.providesApplicationScopeProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 10: // com.norlefen.wgt.data.DataStoreManager 
          return (T) RepositoryModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 11: // com.norlefen.wgt.core.notification.NotificationMonitor 
          return (T) AppModule_ProvideNotificationMonitorFactory.provideNotificationMonitor(singletonCImpl.appModule, singletonCImpl.provideTunnelManagerProvider.get(), singletonCImpl.provideNotificationServiceProvider.get());

          case 12: // com.norlefen.wgt.core.tunnel.TunnelManager 
          // A trace of the first get(): the kernel provider (13) pulls in the kernel backend (14)
          // and the tunnel root shell (15). The userspace provider (16) pulls in proxy settings
          // (17, 18) and the first Amnezia backend (19). The proxy userspace provider (20) pulls
          // in the second Amnezia backend (21). Later calls return the cached TunnelManager.
          return (T) TunnelModule_ProvideTunnelManagerFactory.provideTunnelManager(singletonCImpl.tunnelModule, singletonCImpl.provideKernelProvider.get(), singletonCImpl.provideUserspaceProvider.get(), singletonCImpl.provideProxyUserspaceProvider.get(), singletonCImpl.provideServiceManagerProvider.get(), singletonCImpl.provideTunnelConfigRepositoryProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.providesApplicationScopeProvider.get());

          case 13: // com.norlefen.wgt.core.tunnel.TunnelProvider 
          // Ids 13, 16 and 20 all produce TunnelProvider. They are told apart only by which field
          // they are assigned to, so swapping the fields would hand the tunnel manager the wrong
          // providers.
          return (T) TunnelModule_ProvideKernelProviderFactory.provideKernelProvider(singletonCImpl.tunnelModule, singletonCImpl.providesApplicationScopeProvider.get(), singletonCImpl.provideKernelBackendProvider.get());

          case 14: // com.wireguard.android.backend.Backend 
          // The kernel backend is built with the tunnel root shell from id 15, not the app root
          // shell from id 24.
          return (T) TunnelModule_ProvideKernelBackendFactory.provideKernelBackend(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTunnelRootShellProvider.get());

          case 15: // com.wireguard.android.util.RootShell 
          return (T) TunnelModule_ProvideTunnelRootShellFactory.provideTunnelRootShell(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.norlefen.wgt.core.tunnel.TunnelProvider 
          // The userspace and proxy userspace providers take the same repositories, but in a
          // different argument order. Each is built with its own Amnezia backend instance, from
          // ids 19 and 21.
          return (T) TunnelModule_ProvideUserspaceProviderFactory.provideUserspaceProvider(singletonCImpl.tunnelModule, singletonCImpl.providesApplicationScopeProvider.get(), singletonCImpl.provideProxySettingsRepositoryProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.provideAmneziaBackendProvider.get());

          case 17: // com.norlefen.wgt.domain.repository.ProxySettingsRepository 
          return (T) RepositoryModule_ProvideProxySettingsRepositoryFactory.provideProxySettingsRepository(singletonCImpl.repositoryModule, singletonCImpl.provideProxyDoaProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 18: // com.norlefen.wgt.data.dao.ProxySettingsDao 
          return (T) RepositoryModule_ProvideProxyDoaFactory.provideProxyDoa(singletonCImpl.repositoryModule, singletonCImpl.provideDatabaseProvider.get());

          case 19: // org.amnezia.awg.backend.Backend 
          return (T) TunnelModule_ProvideAmneziaBackendFactory.provideAmneziaBackend(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.norlefen.wgt.core.tunnel.TunnelProvider 
          // Uses the second Amnezia backend binding (21). Even though both return
          // org.amnezia.awg.backend.Backend, the two providers never share one backend.
          return (T) TunnelModule_ProvideProxyUserspaceProviderFactory.provideProxyUserspaceProvider(singletonCImpl.tunnelModule, singletonCImpl.providesApplicationScopeProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.provideProxySettingsRepositoryProvider.get(), singletonCImpl.provideAmneziaProxyBackendProvider.get());

          case 21: // org.amnezia.awg.backend.Backend 
          return (T) TunnelModule_ProvideAmneziaProxyBackendFactory.provideAmneziaProxyBackend(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.norlefen.wgt.core.notification.NotificationManager 
          return (T) AppModule_ProvideNotificationServiceFactory.provideNotificationService(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.zaneschepke.networkmonitor.NetworkMonitor 
          // The network monitor needs the settings repository, the application scope and the app
          // root shell. Its first get() may therefore build all three.
          return (T) TunnelModule_ProvideNetworkMonitorFactory.provideNetworkMonitor(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.providesApplicationScopeProvider.get(), singletonCImpl.provideAppRootShellProvider.get());

          case 24: // com.wireguard.android.util.RootShell 
          return (T) TunnelModule_ProvideAppRootShellFactory.provideAppRootShell(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.norlefen.wgt.domain.repository.GlobalEffectRepository 
          // Only the repository module is needed. The single cached instance is shared by every
          // view model that receives it.
          return (T) RepositoryModule_ProvideGlobalEffectRepositoryFactory.provideGlobalEffectRepository(singletonCImpl.repositoryModule);

          case 26: // com.norlefen.wgt.domain.repository.InstalledPackageRepository 
          return (T) RepositoryModule_ProvideInstalledPackageRepositoryFactory.provideInstalledPackageRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesApplicationScopeProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 27: // com.norlefen.wgt.core.shortcut.ShortcutManager 
          return (T) AppModule_ProvideShortcutManagerFactory.provideShortcutManager(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 28: // com.norlefen.wgt.domain.repository.UpdateRepository 
          // The update repository and the GitHub API (29) both read the same cached HttpClient
          // (30), so only one client is ever built for the two.
          return (T) RepositoryModule_ProvideUpdateRepositoryFactory.provideUpdateRepository(singletonCImpl.repositoryModule, singletonCImpl.provideGitHubApiProvider.get(), singletonCImpl.provideHttpClientProvider.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // com.norlefen.wgt.data.network.GitHubApi 
          return (T) RepositoryModule_ProvideGitHubApiFactory.provideGitHubApi(singletonCImpl.repositoryModule, singletonCImpl.provideHttpClientProvider.get());

          case 30: // io.ktor.client.HttpClient 
          return (T) RepositoryModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.repositoryModule);

          case 31: // com.norlefen.wgt.service.WarpConfigGenerator 
          // This case is reached only through warpConfigGeneratorProvider, whose DoubleCheck keeps
          // the first instance.
          return (T) new WarpConfigGenerator();

          case 32: // com.norlefen.wgt.core.tunnel.TunnelMonitor 
          // Has the widest dependency set of any singleton here. A first get() can build the
          // tunnel manager chain, the network monitor, NetworkUtils (33), the log reader and both
          // repositories, and BaseTunnelForegroundService and its subclasses trigger this when
          // they are injected.
          return (T) TunnelModule_ProvideTunnelMonitorFactory.provideTunnelMonitor(singletonCImpl.tunnelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTunnelManagerProvider.get(), singletonCImpl.provideNetworkMonitorProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get(), singletonCImpl.provideLogCollectProvider.get(), singletonCImpl.provideTunnelConfigRepositoryProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get());

          case 33: // com.norlefen.wgt.util.network.NetworkUtils 
          return (T) AppModule_ProvideNetworkUtilsFactory.provideNetworkUtils(singletonCImpl.appModule, CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          // Ids above 33 or below 0 can only come from a mismatch with initialize or initialize2,
          // and they fail fast, reporting the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

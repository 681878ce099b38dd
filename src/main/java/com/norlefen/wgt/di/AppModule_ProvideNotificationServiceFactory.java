/*
 * Supplies the app's own NotificationManager from core.notification, not the Android system class,
 * by passing a Context to AppModule.provideNotificationService.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.core.notification.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideNotificationServiceFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideNotificationServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Fetches the context on each get and keeps no instance, so repeated calls invoke the module
    // method again.
    return provideNotificationService(module, contextProvider.get());
  }

  public static AppModule_ProvideNotificationServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationServiceFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationService(AppModule instance,
      Context context) {
    // A null result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService(context));
  }
}

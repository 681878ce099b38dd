/*
 * Supplies DatabaseCallback instances, each built around the AppDatabase provider itself rather
 * than a resolved database.
 */
package com.norlefen.wgt.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DatabaseCallback_Factory implements Factory<DatabaseCallback> {
  private final Provider<AppDatabase> databaseProvider;

  private DatabaseCallback_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseCallback get() {
    // Passes the provider rather than its value because provideDatabase needs a DatabaseCallback
    // to build AppDatabase, so resolving the database here would require it before the callback
    // exists.
    return newInstance(databaseProvider);
  }

  public static DatabaseCallback_Factory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseCallback_Factory(databaseProvider);
  }

  public static DatabaseCallback newInstance(javax.inject.Provider<AppDatabase> database) {
    return new DatabaseCallback(database);
  }
}

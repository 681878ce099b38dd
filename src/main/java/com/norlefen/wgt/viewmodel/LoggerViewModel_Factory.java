/*
 * Builds LoggerViewModel objects for Dagger from providers of a log reader, app state, file
 * utilities and global effects. get resolves each provider and forwards the values to newInstance,
 * which calls the constructor in matching order.
 */
package com.norlefen.wgt.viewmodel;

import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.util.FileUtils;
import com.zaneschepke.logcatter.LogReader;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoggerViewModel_Factory implements Factory<LoggerViewModel> {
  private final Provider<LogReader> logReaderProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  // Reachable only through create; it stores the four providers unchanged.
  private LoggerViewModel_Factory(Provider<LogReader> logReaderProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    this.logReaderProvider = logReaderProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
  }

  @Override
  public LoggerViewModel get() {
    // Queries every provider once per call, left to right. A failing provider stops the call
    // before construction.
    return newInstance(logReaderProvider.get(), appStateRepositoryProvider.get(), fileUtilsProvider.get(), globalEffectRepositoryProvider.get());
  }

  public static LoggerViewModel_Factory create(Provider<LogReader> logReaderProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    // Returns a new factory each time rather than a shared one.
    return new LoggerViewModel_Factory(logReaderProvider, appStateRepositoryProvider, fileUtilsProvider, globalEffectRepositoryProvider);
  }

  // Bypasses the providers for callers that hold resolved dependencies; the argument order must
  // match the constructor's.
  public static LoggerViewModel newInstance(LogReader logReader,
      AppStateRepository appStateRepository, FileUtils fileUtils,
      GlobalEffectRepository globalEffectRepository) {
    return new LoggerViewModel(logReader, appStateRepository, fileUtils, globalEffectRepository);
  }
}

/*
 * Provides FileUtils to view models, built from the application context and the IO dispatcher.
 */
package com.norlefen.wgt.di

import android.content.Context
import com.norlefen.wgt.util.FileUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(ViewModelComponent::class)
class ViewModelModule {

    /**
     * Scoped to the view model, so two different view models each get their own FileUtils.
     */
    @ViewModelScoped
    @Provides
    fun provideFileUtils(
        @ApplicationContext context: Context,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): FileUtils = FileUtils(context = context, ioDispatcher = ioDispatcher)
}

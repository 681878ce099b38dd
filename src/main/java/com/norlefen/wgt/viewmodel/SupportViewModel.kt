package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import com.norlefen.wgt.di.MainDispatcher
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.UpdateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val updateRepository: Provider<UpdateRepository>,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel()

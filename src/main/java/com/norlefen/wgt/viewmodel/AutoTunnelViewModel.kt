package com.norlefen.wgt.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.zaneschepke.networkmonitor.NetworkMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class AutoTunnelViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsRepository: GeneralSettingRepository,
    private val serviceManager: ServiceManager,
    private val networkMonitor: NetworkMonitor,
    private val globalEffectRepository: GlobalEffectRepository,
    private val appStateRepository: AppStateRepository,
) : ViewModel()

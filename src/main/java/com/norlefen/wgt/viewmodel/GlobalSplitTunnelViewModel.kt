package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.InstalledPackageRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GlobalSplitTunnelViewModel @Inject constructor(
    private val tunnelRepository: TunnelRepository,
    private val packageRepository: InstalledPackageRepository,
    private val appStateRepository: AppStateRepository,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel()

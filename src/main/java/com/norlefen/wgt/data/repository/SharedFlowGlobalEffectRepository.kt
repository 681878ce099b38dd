package com.norlefen.wgt.data.repository

import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SharedFlowGlobalEffectRepository : GlobalEffectRepository {
    private val effects = MutableSharedFlow<GlobalSideEffect>()

    override val flow: SharedFlow<GlobalSideEffect> = effects.asSharedFlow()

    override suspend fun post(effect: GlobalSideEffect) {
        effects.emit(effect)
    }
}

package com.norlefen.wgt.domain.repository

import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import kotlinx.coroutines.flow.SharedFlow

/** A shared stream of one-off effects; effects posted while nobody collects are dropped. */
interface GlobalEffectRepository {
    /**
     * Exposed read-only, so effects can only be sent through post.
     */
    val flow: SharedFlow<GlobalSideEffect>

    suspend fun post(effect: GlobalSideEffect)
}

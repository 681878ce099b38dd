/*
 * Models each stage of an update check; Available and Downloading carry the found update, and
 * Failed carries its reason text.
 */
package com.norlefen.wgt.ui.state

import com.norlefen.wgt.domain.model.AppUpdate

/** Where the support screen's update check stands. */
sealed interface UpdateState {
    data object NotChecked : UpdateState
    data object Checking : UpdateState
    data object UpToDate : UpdateState
    data class Available(val update: AppUpdate) : UpdateState
    data class Downloading(val update: AppUpdate) : UpdateState
    data class Failed(val reason: String) : UpdateState
}

/*
 * Runs WARP config generation in the view-model scope and exposes progress, errors and the result
 * through one StateFlow of WarpGeneratorState. Each call first checks a cooldown against
 * lastGenerationTime and then resets the state. After that, the generator's progress and error
 * callbacks and its return value write back into the same state.
 */
package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlefen.wgt.service.WarpConfigGenerator

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WarpGeneratorViewModel @Inject constructor() : ViewModel() {

    private val warpGenerator = WarpConfigGenerator()

    private val _state = MutableStateFlow(WarpGeneratorState())
    val state = _state.asStateFlow()

    companion object {
        private const val COOLDOWN_PERIOD = 300_000L // 5 минут в миллисекундах
    }

    fun generateWarpConfig() {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastGeneration = currentTime - _state.value.lastGenerationTime
        
        // The lastGenerationTime > 0 check lets the first attempt through; only onError sets that
        // time, so the cooldown follows a failed attempt.
        if (timeSinceLastGeneration < COOLDOWN_PERIOD && _state.value.lastGenerationTime > 0) {
            // Integer division truncates, so 60,000 ms elapsed gives (300,000 − 60,000) / 1000 =
            // 240 seconds.
            val remainingTime = (COOLDOWN_PERIOD - timeSinceLastGeneration) / 1000
            _state.value = _state.value.copy(
                errorMessage = "Подождите еще $remainingTime секунд перед следующей попыткой"
            )
            return
        }

        // Clears old messages and any earlier result, and disables further generation before the
        // coroutine starts.
        _state.value = _state.value.copy(
            isGenerating = true,
            progressMessage = "",
            errorMessage = "",
            generatedConfig = null,
            canGenerate = false
        )

        viewModelScope.launch {
            val onProgress: (String) -> Unit = { message ->
                _state.value = _state.value.copy(progressMessage = message)
            }

            // currentTime is the time captured when this call began, not when the error arrived.
            val onError: (String) -> Unit = { error ->
                _state.value = _state.value.copy(
                    isGenerating = false,
                    errorMessage = error,
                    canGenerate = true,
                    lastGenerationTime = currentTime
                )
            }

            val result = warpGenerator.generateWarpConfig(onProgress, onError)

            // A null result adds no update here; any error state comes from onError.
            if (result != null) {
                _state.value = _state.value.copy(
                    isGenerating = false,
                    progressMessage = "Конфиг готов к импорту!",
                    generatedConfig = result,
                    canGenerate = true
                )
            }
        }
    }

    fun clearMessages() {
        _state.value = _state.value.copy(
            progressMessage = "",
            errorMessage = ""
        )
    }

    fun clearGeneratedConfig() {
        _state.value = _state.value.copy(
            generatedConfig = null,
            progressMessage = "",
            errorMessage = ""
        )
    }
}

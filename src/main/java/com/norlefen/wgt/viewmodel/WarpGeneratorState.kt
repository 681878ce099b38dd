/*
 * Immutable snapshot of the WARP generator screen, replaced as a whole through copy on each
 * change.
 */
package com.norlefen.wgt.viewmodel

import com.norlefen.wgt.service.WarpConfig

data class WarpGeneratorState(
    val isGenerating: Boolean = false,
    val progressMessage: String = "",
    val errorMessage: String = "",
    val generatedConfig: WarpConfig? = null,
    val canGenerate: Boolean = true,
    val lastGenerationTime: Long = 0L // Время последней генерации в миллисекундах
)

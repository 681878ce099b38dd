package com.norlefen.wgt.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The fields of the release API's answer that the update check reads. */
@Serializable
data class GitHubRelease(
    @SerialName("tag_name") val tagName: String,
    val assets: List<GitHubAsset> = emptyList(),
)

@Serializable
data class GitHubAsset(
    val name: String,
    @SerialName("browser_download_url") val browserDownloadUrl: String,
)

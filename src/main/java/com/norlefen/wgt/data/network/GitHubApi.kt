package com.norlefen.wgt.data.network

import io.ktor.client.HttpClient

/** Client of the release API that the update check reads. */
class GitHubApi(private val client: HttpClient)

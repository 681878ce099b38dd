package com.norlefen.wgt.domain.repository

import com.norlefen.wgt.domain.model.AppUpdate

/** Checks for and fetches app updates. */
interface UpdateRepository {
    /** The latest release when it is newer than [currentVersion], null when it is not; a failure holds the reason. */
    suspend fun checkForUpdate(currentVersion: String): Result<AppUpdate?>

    /** Downloads the update's APK to the app's cache and hands it to the system installer. */
    suspend fun downloadAndInstall(update: AppUpdate): Result<Unit>
}

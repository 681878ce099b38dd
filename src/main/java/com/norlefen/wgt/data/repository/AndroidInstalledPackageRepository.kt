package com.norlefen.wgt.data.repository

import android.content.Context
import com.norlefen.wgt.domain.model.InstalledPackage
import com.norlefen.wgt.domain.repository.InstalledPackageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Lists the installed apps through the PackageManager. */
class AndroidInstalledPackageRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : InstalledPackageRepository {

    override suspend fun getInstalledPackages(): List<InstalledPackage> = withContext(ioDispatcher) {
        val packageManager = context.packageManager
        packageManager.getInstalledApplications(0).map {
            InstalledPackage(name = it.loadLabel(packageManager).toString(), packageName = it.packageName)
        }
    }
}

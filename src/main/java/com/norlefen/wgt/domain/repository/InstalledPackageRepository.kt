/*
 * Declares a one-shot, suspending lookup of installed packages as a list.
 */
package com.norlefen.wgt.domain.repository

import com.norlefen.wgt.domain.model.InstalledPackage

interface InstalledPackageRepository {
    suspend fun getInstalledPackages(): List<InstalledPackage>
}

package com.norlefen.wgt.di

import javax.inject.Qualifier

// The generated component tells same-typed bindings apart by position only; these qualifiers name
// them in the Kotlin modules and in @Inject constructors.

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope

/** The RootShell that the kernel backend runs wg-quick in. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TunnelShell

/** The RootShell for the app's own root commands (network monitor, settings). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppShell

/** The kernel TunnelProvider (WgQuickBackend). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Kernel

/** The userspace TunnelProvider and its AmneziaWG backend (VPN and lock-down modes). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Userspace

/** The proxy TunnelProvider and its AmneziaWG proxy backend (proxy mode). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProxyUserspace

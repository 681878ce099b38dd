package com.norlefen.wgt;

/**
 * Injects dependencies into generated application classes.
 */
public interface WireGuardAutoTunnel_GeneratedInjector {
    /**
     * Injects dependencies into the marked class.
     */
    void injectWireGuardAutoTunnel(WireGuardAutoTunnel wireGuardAutoTunnel);
}

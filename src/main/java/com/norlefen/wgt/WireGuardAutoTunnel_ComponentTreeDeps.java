/*
 * Declares an empty final class that has no members, fields or behavior.
 */
package com.norlefen.wgt;

public final class WireGuardAutoTunnel_ComponentTreeDeps {
}

// Stand-in for the host (Fabric Loader): physical sides.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}

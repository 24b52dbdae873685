// Stand-in for the host (Fabric Loader): the loader's state, set by the host when it loads the mod.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final Set<String> mods = new HashSet<>();
    /**
     * CLIENT unless the host sets it; Fabric Loader reports the side actually running.
     */
    public EnvType environmentType = EnvType.CLIENT;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }
}

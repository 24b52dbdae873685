/*
 * Answers the mod's platform questions through the Fabric Loader singleton: a fixed loader name,
 * whether a mod id is loaded, the loader's config folder, and whether the environment is the
 * client.
 */
package zentalin.fabric.platform;

import zentalin.platform.Platform;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Platform services answered by Fabric Loader.
 */
public final class FabricPlatform implements Platform {
    @Override
    public String getLoaderName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modid) {
        return FabricLoader.getInstance().isModLoaded(modid);
    }

    @Override
    public Path getConfigDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public boolean isClient() {
        // Only the CLIENT environment type gives true, so a dedicated server gives false.
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }
}

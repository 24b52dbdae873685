/*
 * Answers the mod's platform questions through FML: a fixed loader name, whether a mod id is in
 * the mod list, the config path held by FMLPaths, and whether the loading environment's dist is
 * the client.
 */
package zentalin.neoforge.platform;

import zentalin.platform.Platform;

import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Platform services answered by FML.
 */
public final class NeoForgePlatform implements Platform {
    @Override
    public String getLoaderName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modid) {
        return ModList.get().isLoaded(modid);
    }

    @Override
    public Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public boolean isClient() {
        return FMLEnvironment.getDist() == Dist.CLIENT;
    }
}

package zentalin.platform;

import java.nio.file.Path;

/**
 * Loader-specific services, handed to the shared code through ZentaLin.init.
 */
public interface Platform {
    String getLoaderName();

    boolean isModLoaded(String modid);

    Path getConfigDir();

    boolean isClient();
}

/*
 * Holds the loader platform handed in at startup and gives it to other code; init must run before
 * any call to platform(), and only the first init call takes effect.
 */
package zentalin;

import zentalin.platform.Platform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ZentaLin {
    public static final String MOD_ID = ModConstants.MOD_ID;
    public static final String MOD_NAME = ModConstants.MOD_NAME;
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static Platform platform;

    private ZentaLin() {
    }

    public static void init(Platform loaderPlatform) {
        // A repeat init keeps the platform stored by the first call and only logs, so a different
        // platform passed later is ignored.
        if (platform != null) {
            LOGGER.debug("{} has already been initialized.", MOD_NAME);
            return;
        }
        platform = loaderPlatform;
        LOGGER.info("{} initialized on {}.", MOD_NAME, platform.getLoaderName());
    }

    public static Platform platform() {
        // Failing here makes any use before startup show up at once instead of as a null later on.
        if (platform == null) {
            throw new IllegalStateException(MOD_NAME + " has not been initialized yet.");
        }
        return platform;
    }
}

package zentalin.registry;

import zentalin.ZentaLin;

import net.minecraft.resources.Identifier;

public final class ZentaLinIds {
    private ZentaLinIds() {
    }

    public static Identifier id(String path) {
        // Every id of the mod lives in the zentalin namespace.
        return Identifier.fromNamespaceAndPath(ZentaLin.MOD_ID, path);
    }
}

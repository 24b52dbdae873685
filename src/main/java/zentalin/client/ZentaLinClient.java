/*
 * Builds a lookup table once, when the class is loaded, pairing seven phantom entity types with
 * texture identifiers made through ZentaLinIds.id. The table is exposed through textures().
 */
package zentalin.client;

import zentalin.registry.ZentaLinEntityTypes;
import zentalin.registry.ZentaLinIds;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Phantom;

public final class ZentaLinClient {
    /**
     * LinkedHashMap keeps the put order below, so callers iterating the table see the types in
     * that fixed order; putting the same type twice would overwrite its earlier texture.
     */
    private static final Map<EntityType<? extends Phantom>, Identifier> TEXTURES = new LinkedHashMap<>();

    static {
        TEXTURES.put(ZentaLinEntityTypes.SNATCHER_PHANTOM, ZentaLinIds.id("textures/entity/snatcher_phantom.png"));
        TEXTURES.put(ZentaLinEntityTypes.WITCH_PHANTOM, ZentaLinIds.id("textures/entity/witch_phantom.png"));
        TEXTURES.put(ZentaLinEntityTypes.EXPLODING_PHANTOM, ZentaLinIds.id("textures/entity/exploding_phantom.png"));
        TEXTURES.put(ZentaLinEntityTypes.ENDER_PHANTOM, ZentaLinIds.id("textures/entity/ender_phantom.png"));
        TEXTURES.put(ZentaLinEntityTypes.WITHER_PHANTOM, ZentaLinIds.id("textures/entity/wither_phantom.png"));
        TEXTURES.put(ZentaLinEntityTypes.BLAZE_PHANTOM, ZentaLinIds.id("textures/entity/blaze_phantom.png"));
        TEXTURES.put(ZentaLinEntityTypes.HAPPY_PHANTOM, ZentaLinIds.id("textures/entity/happy_phantom.png"));
    }

    private ZentaLinClient() {
    }

    /**
     * Returns the backing map itself, not a copy, so a change made by one caller is seen by every
     * later caller.
     */
    public static Map<EntityType<? extends Phantom>, Identifier> textures() {
        return TEXTURES;
    }
}

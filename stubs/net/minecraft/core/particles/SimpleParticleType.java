// Stand-in for the host (Minecraft): a particle, by name.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}

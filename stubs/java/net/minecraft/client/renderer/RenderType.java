// Stand-in for Minecraft's RenderType: which factory made it, for which texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String kind, ResourceLocation texture) {

    public static RenderType m_110446_(ResourceLocation texture) { return new RenderType("m_110446_", texture); }

    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("m_110473_", texture); }
}

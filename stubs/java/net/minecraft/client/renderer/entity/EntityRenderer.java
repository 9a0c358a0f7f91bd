// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

/**
 * An interface here, where Minecraft's EntityRenderer is an abstract class.
 */
public interface EntityRenderer {
    boolean m_5523_(Entity entity, Frustum frustum, double camX, double camY, double camZ);
}

// Stand-in for Minecraft's EntityRenderDispatcher: asks the renderer registered for the entity's type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {

    private final Map<EntityType, EntityRenderer> renderers = new HashMap<>();

    /**
     * Absent from Minecraft's dispatcher, which builds its renderers itself when resources reload.
     */
    public void register(EntityType type, EntityRenderer renderer) { renderers.put(type, renderer); }

    public boolean m_114397_(Entity entity, Frustum frustum, double camX, double camY, double camZ) {
        EntityRenderer renderer = renderers.get(entity.m_6095_());
        return renderer.m_5523_(entity, frustum, camX, camY, camZ);
    }
}

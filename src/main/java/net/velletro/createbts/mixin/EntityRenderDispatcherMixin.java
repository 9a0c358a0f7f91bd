/*
 * Protects the entity render dispatcher's shouldRender method against entities that have no
 * renderer. The redirect sits on the renderer call inside that method. When the renderer is null
 * it logs the entity type and answers false; otherwise it forwards every argument unchanged.
 */
package net.velletro.createbts.mixin;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.velletro.createbts.FlywheelCrashFix;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = EntityRenderDispatcher.class, remap = false)
public class EntityRenderDispatcherMixin {

    // A null renderer is treated as "do not render" instead of being called.
    @Redirect(
        method = "m_114397_",  // shouldRender(Entity, Frustum, double, double, double)
        at = @At(value = "INVOKE",
                 target = "Lnet/minecraft/client/renderer/entity/EntityRenderer;m_5523_(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/client/renderer/culling/Frustum;DDD)Z")
    )
    private boolean createbts$guardShouldRender(
            EntityRenderer renderer,
            Entity entity,
            Frustum frustum,
            double camX, double camY, double camZ) {
        // A false answer culls the entity for this frame, so the null renderer is never called.
        // Each such skip is logged at info level with an identifier taken from the entity's type.
        if (renderer == null) {
            FlywheelCrashFix.LOGGER.info(
                "Skipped shouldRender for {} — null renderer (VS physics shutdown race condition)",
                entity.m_6095_().m_147048_());
            return false;
        }
        return renderer.m_5523_(entity, frustum, camX, camY, camZ);
    }
}

/*
 * Replaces the hypertube renderer's bezier connection drawing with a version that checks its
 * inputs first. Through shadows it uses the target's two texture fields, its geometry method and
 * its component renderer. It builds the tube geometry once and draws it three times, each with its
 * own buffer: the exterior and then the interior with the tube texture, and finally the line with
 * the line texture.
 */
package net.velletro.createbts.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.pedrorok.hypertube.client.BezierTextureRenderer;
import com.pedrorok.hypertube.core.connection.BezierConnection;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = BezierTextureRenderer.class, remap = false, priority = 500)
public abstract class BezierTextureRendererMixin {

    @Shadow private ResourceLocation textureTube;
    @Shadow private ResourceLocation textureLine;

    @Shadow protected abstract List calculateAndCacheGeometry(List bezierPoints);

    @Shadow protected abstract void renderComponent(
            VertexConsumer vb, Matrix4f pose, int lightmap, int overlay,
            List geometry, BezierTextureRenderer.SectionType sectionType, int numberOfSegments);

    /**
     * @reason Skips rendering when the connection or the client level is missing,
     * or when the curve has fewer than two points.
     */
    @Overwrite
    public void renderBezierConnection(BlockPos blockPosInitial, BezierConnection connection,
                                       PoseStack poseStack, MultiBufferSource bufferSource,
                                       int packedLight, int packedOverlay) {
        // A null connection, a client with no level, and a curve with fewer than two points all
        // return before the pose stack is touched, so the two pose stack calls always run as a
        // pair.
        if (connection == null) return;

        ClientLevel clientLevel = Minecraft.m_91087_().f_91073_;
        if (clientLevel == null) return;

        List bezierPoints = connection.getRelativeBezierPoints(clientLevel, blockPosInitial);
        // Two points are the minimum for one span; a list of zero or one point has nothing to draw
        // between.
        if (bezierPoints.size() < 2) return;

        int numberOfSegments = connection.getTubeSegments();

        poseStack.m_85836_();
        Matrix4f pose = poseStack.m_85850_().m_252922_();

        // A single geometry list is shared by all three component passes, so the curve is turned
        // into geometry once per call.
        List rawGeometry = calculateAndCacheGeometry(bezierPoints);

        var geometryBuilder = bufferSource.m_6299_(RenderType.m_110446_(textureTube));
        renderComponent(geometryBuilder, pose, packedLight, packedOverlay,
                        rawGeometry, BezierTextureRenderer.SectionType.EXTERIOR, numberOfSegments);

        // The interior pass reuses the tube texture under a different render type from the
        // exterior pass.
        geometryBuilder = bufferSource.m_6299_(RenderType.m_110473_(textureTube));
        renderComponent(geometryBuilder, pose, packedLight, packedOverlay,
                        rawGeometry, BezierTextureRenderer.SectionType.INTERIOR, numberOfSegments);

        geometryBuilder = bufferSource.m_6299_(RenderType.m_110446_(textureLine));
        renderComponent(geometryBuilder, pose, packedLight, packedOverlay,
                        rawGeometry, BezierTextureRenderer.SectionType.LINE, numberOfSegments);

        // Pairs with the pose stack call made before drawing, so the caller's pose stack is left
        // as it was passed in.
        poseStack.m_85849_();
    }
}

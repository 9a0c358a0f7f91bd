// Stand-in for Hypertube's BezierTextureRenderer: draws a tube's outside, inside and centre line along its curve.
package com.pedrorok.hypertube.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.pedrorok.hypertube.core.connection.BezierConnection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class BezierTextureRenderer {

    public enum SectionType { EXTERIOR, INTERIOR, LINE }

    private ResourceLocation textureTube;
    private ResourceLocation textureLine;
    private final Map<List, List> geometryCache = new HashMap<>();

    public BezierTextureRenderer(ResourceLocation textureTube, ResourceLocation textureLine) {
        this.textureTube = textureTube;
        this.textureLine = textureLine;
    }

    public void renderBezierConnection(BlockPos pos, BezierConnection connection, PoseStack poseStack,
                                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        List points = connection.getRelativeBezierPoints(Minecraft.m_91087_().f_91073_, pos);
        if (points.get(0).equals(points.get(1))) return;
        poseStack.m_85836_();
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        List geometry = calculateAndCacheGeometry(points);
        for (SectionType section : SectionType.values()) {
            RenderType type = section == SectionType.INTERIOR ? RenderType.m_110473_(textureTube)
                    : RenderType.m_110446_(section == SectionType.LINE ? textureLine : textureTube);
            renderComponent(bufferSource.m_6299_(type), pose, packedLight, packedOverlay, geometry, section,
                    connection.getTubeSegments());
        }
        poseStack.m_85849_();
    }

    protected List calculateAndCacheGeometry(List bezierPoints) {
        return geometryCache.computeIfAbsent(bezierPoints, points -> {
            List<Vec3[]> segments = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) segments.add(new Vec3[] { (Vec3) points.get(i - 1), (Vec3) points.get(i) });
            return segments;
        });
    }

    protected void renderComponent(VertexConsumer vb, Matrix4f pose, int lightmap, int overlay, List geometry,
                                   SectionType sectionType, int numberOfSegments) {
        float radius = switch (sectionType) { case EXTERIOR -> 0.5f; case INTERIOR -> 0.45f; case LINE -> 0; };
        int rings = sectionType == SectionType.LINE ? 1 : numberOfSegments;
        for (Object segment : geometry) {
            for (int i = 0; i < rings; i++) {
                double angle = 2 * Math.PI * i / rings;
                float dx = (float) (radius * Math.cos(angle)), dy = (float) (radius * Math.sin(angle));
                for (Vec3 p : (Vec3[]) segment) vb.vertex(pose, (float) p.x() + dx, (float) p.y() + dy, (float) p.z());
            }
        }
    }
}

// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {

    /**
     * Only a matrix; Minecraft's Pose also carries a normal matrix.
     */
    public record Pose(Matrix4f matrix) {
        public Matrix4f m_252922_() { return matrix; }
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f())); }

    public void m_85836_() { poses.push(new Pose(new Matrix4f(poses.peek().matrix))); }

    public Pose m_85850_() { return poses.peek(); }

    public void m_85849_() { poses.pop(); }

    public int depth() { return poses.size(); }
}

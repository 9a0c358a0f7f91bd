// Stand-in for Minecraft's VertexConsumer: keeps the vertices drawn into it, already transformed.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexConsumer {

    public final List<Vector3f> vertices = new ArrayList<>();

    public void vertex(Matrix4f pose, float x, float y, float z) {
        vertices.add(pose.transformPosition(new Vector3f(x, y, z)));
    }
}

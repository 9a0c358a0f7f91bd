// Stand-in for Hypertube's BezierConnection: the tube's curve points in world space.
package com.pedrorok.hypertube.core.connection;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BezierConnection {

    private final List<Vec3> points;
    private final int tubeSegments;

    public BezierConnection(List<Vec3> points, int tubeSegments) {
        this.points = points;
        this.tubeSegments = tubeSegments;
    }

    public List<Vec3> getRelativeBezierPoints(ClientLevel level, BlockPos pos) {
        return points.stream().map(p -> new Vec3(p.x() - pos.x(), p.y() - pos.y(), p.z() - pos.z())).toList();
    }

    public int getTubeSegments() { return tubeSegments; }
}

/*
 * Starts a client with every mod and checks the client-side guards. These are the tick report that
 * resets the crash-fix counters, frogport and chain-conveyor package rendering that drops items
 * lacking package models, entity rendering that drops types with no renderer, and the Bezier tube
 * renderer, which draws only with a level and at least two points. The @BeforeAll step registers
 * two package items that the render tests share. The counters are shared statics, so tests compare
 * with a value read before acting, not with zero.
 */
package net.velletro.createbts;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pedrorok.hypertube.client.BezierTextureRenderer;
import com.pedrorok.hypertube.core.connection.BezierConnection;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlockEntity;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorPackage;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorVisual;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportVisual;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import java.util.List;
import launcher.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client jobs, with the client mixins applied by the launcher's agent. */
class ClientTest {

    /**
     * PACKAGE receives both a package and a rigging model in start; UNMODELLED receives only a
     * package model, so it is the item that the fixes hide or skip.
     */
    static final Item PACKAGE = new Item(), UNMODELLED = new Item();
    static final Vec3 AT = new Vec3(1, 2, 3);

    @BeforeAll
    static void start() {
        Launcher.start(Dist.CLIENT, Launcher.ALL_MODS);
        ResourceLocation id = new ResourceLocation("create", "cardboard_package_12x12");
        ForgeRegistries.ITEMS.register(id, PACKAGE);
        ForgeRegistries.ITEMS.register(new ResourceLocation("create", "rare_package"), UNMODELLED);
        AllPartialModels.PACKAGES.put(id, new PartialModel(id));
        AllPartialModels.PACKAGE_RIGGING.put(id, new PartialModel(id));
        // The rare package reuses the 12x12 package model but has no PACKAGE_RIGGING entry, which
        // is the gap the render tests rely on.
        AllPartialModels.PACKAGES.put(new ResourceLocation("create", "rare_package"), new PartialModel(id));
    }

    @Test
    void clientReportResetsAllThreeCountersOnEndTicks() throws Exception {
        // Distinct non-zero values let the test see a reset of any one counter.
        FlywheelCrashFix.FROGPORT_FIX_COUNT.set(1);
        FlywheelCrashFix.CONVEYOR_FIX_COUNT.set(2);
        FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.set(3);
        // A zero last-report time makes the next report due at once instead of after the interval.
        ServerTest.runOutReportClock(ClientTickHandler.class);
        // A START tick must not report, so the conveyor counter still reads 2 afterwards.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(2, FlywheelCrashFix.CONVEYOR_FIX_COUNT.get());
        // The END tick reports and zeroes all three counters, so their sum is 0.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(0, FlywheelCrashFix.FROGPORT_FIX_COUNT.get() + FlywheelCrashFix.CONVEYOR_FIX_COUNT.get()
                + FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.get());
    }

    /**
     * Builds a visual around a frogport animating one of the given item and draws into the
     * supplied rig and box, so the test can inspect them afterwards.
     */
    static FrogportVisual frogport(Item item, TransformedInstance rig, TransformedInstance box) {
        FrogportBlockEntity port = new FrogportBlockEntity();
        port.animatedPackage = new ItemStack(item, 1);
        return new FrogportVisual(port, rig, box);
    }

    @Test
    void frogportHidesAPackageWithoutModelsAndRendersOthers() {
        long before = FlywheelCrashFix.FROGPORT_FIX_COUNT.get();
        TransformedInstance rig = new TransformedInstance(), box = new TransformedInstance();
        // A fully modelled package shows both parts, and the rig takes the package's id as its
        // model.
        frogport(PACKAGE, rig, box).renderPackage(AT, 1, 1);
        assertTrue(rig.handle().isVisible() && box.handle().isVisible());
        assertEquals(new ResourceLocation("create", "cardboard_package_12x12"), rig.model);

        // The same instances are reused, so the unmodelled package must switch off the visibility
        // that the previous call switched on.
        frogport(UNMODELLED, rig, box).renderPackage(AT, 1, 1);
        assertFalse(rig.handle().isVisible() || box.handle().isVisible());
        // The two unmodelled renders, at 1 and at 0.3, raise the counter by one in total.
        frogport(UNMODELLED, rig, box).renderPackage(AT, 0.3f, 1);
        assertEquals(before + 1, FlywheelCrashFix.FROGPORT_FIX_COUNT.get());
    }

    @Test
    void chainConveyorSkipsABoxWithoutModels() {
        long before = FlywheelCrashFix.CONVEYOR_FIX_COUNT.get();
        ChainConveyorVisual visual = new ChainConveyorVisual();
        ChainConveyorPackage good = new ChainConveyorPackage(new ItemStack(PACKAGE, 1), AT);
        // Each box is set up on its own conveyor, and only the modelled one ends up in the
        // visual's boxes; the skipped box adds one to the counter.
        visual.setupBoxVisual(new ChainConveyorBlockEntity(), good, 0);
        visual.setupBoxVisual(new ChainConveyorBlockEntity(), new ChainConveyorPackage(new ItemStack(UNMODELLED, 1), AT), 0);
        assertEquals(List.of(good), List.copyOf(visual.boxes.keySet()));
        assertEquals(before + 1, FlywheelCrashFix.CONVEYOR_FIX_COUNT.get());
    }

    @Test
    void entityWithoutRendererIsSkipped() {
        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
        EntityType pig = new EntityType("minecraft:pig");
        // This renderer accepts only a positive x, so the first two calls show that the dispatcher
        // still defers to a registered renderer.
        dispatcher.register(pig, (entity, frustum, x, y, z) -> x > 0);
        assertTrue(dispatcher.m_114397_(new Entity(pig), new Frustum(), 1, 0, 0));
        assertFalse(dispatcher.m_114397_(new Entity(pig), new Frustum(), -1, 0, 0));
        // A type with no registered renderer yields false instead of failing.
        assertFalse(dispatcher.m_114397_(new Entity(new EntityType("vs:ship")), new Frustum(), 1, 0, 0));
    }

    @Test
    void bezierDrawsThreePassesInOnePushOnlyWithALevelAndTwoPoints() {
        ResourceLocation tube = new ResourceLocation("hypertube", "tube"), line = new ResourceLocation("hypertube", "line");
        BezierTextureRenderer renderer = new BezierTextureRenderer(tube, line);
        BlockPos pos = new BlockPos(0, 0, 0);
        // Three points are enough to draw; the single-point curve below is not.
        BezierConnection curve = new BezierConnection(List.of(AT, new Vec3(4, 4, 4), new Vec3(8, 4, 4)), 4);
        PoseStack pose = new PoseStack();
        var buffers = new MultiBufferSource.BufferSource();

        // The first call has no client level, and the next two have a level but a null curve or a
        // single point; none of them may open a buffer.
        Minecraft.m_91087_().f_91073_ = null;
        renderer.renderBezierConnection(pos, curve, pose, buffers, 0, 0);
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        renderer.renderBezierConnection(pos, null, pose, buffers, 0, 0);
        renderer.renderBezierConnection(pos, new BezierConnection(List.of(AT), 4), pose, buffers, 0, 0);
        assertTrue(buffers.buffers.isEmpty());

        // With a level and three points, exactly three buffers open, in order: two render types of
        // the tube texture, then one of the line texture.
        renderer.renderBezierConnection(pos, curve, pose, buffers, 0, 0);
        assertEquals(List.of(RenderType.m_110446_(tube), RenderType.m_110473_(tube), RenderType.m_110446_(line)),
                List.copyOf(buffers.buffers.keySet()));
        // Each buffer got vertices, and a pose depth back at 1 shows the renderer's pushes and
        // pops balance.
        buffers.buffers.values().forEach(drawn -> assertFalse(drawn.vertices.isEmpty()));
        assertEquals(1, pose.depth());
    }
}

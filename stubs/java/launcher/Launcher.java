// Stand-in launcher: plays Forge's loader for one dist, then ticks 20 times a second.
package launcher;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;

public class Launcher {

    private static final Logger LOGGER = LogManager.getLogger("Launcher");
    private static final String CONFIG = "create_bts.mixins.json";
    private static final String MIXIN_PACKAGE = "net.velletro.createbts.mixin.";
    /**
     * Blocks under each listed mod's namespace are registered below as plain Block objects,
     * standing in for the blocks those mods would register themselves.
     */
    private static final Map<String, List<String>> BLOCKS = Map.of(
            "createaddition", List.of("alternator", "modular_accumulator"),
            "create_new_age", List.of("carbon_brushes"),
            "createfluidstuffs", List.of("multi_fluid_tank"),
            "createutilities", List.of("void_tank"),
            "enderstorage", List.of("ender_chest", "ender_tank"),
            "trashcans", List.of("item_trash_can", "liquid_trash_can", "ultimate_trash_can"));
    public static final Set<String> ALL_MODS = BLOCKS.keySet();

    private static boolean started;

    public static void main(String[] args) throws InterruptedException {
        Dist dist = switch (args[0]) {
            case "client" -> Dist.CLIENT;
            case "server" -> Dist.DEDICATED_SERVER;
            default -> throw new IllegalArgumentException("Usage: Launcher client|server [mod,mod,...]");
        };
        start(dist, args.length < 2 ? ALL_MODS : Set.copyOf(List.of(args[1].split(","))));
        while (true) {
            for (TickEvent.Phase phase : TickEvent.Phase.values())
                MinecraftForge.EVENT_BUS.post(dist == Dist.CLIENT
                        ? new TickEvent.ClientTickEvent(phase) : new TickEvent.ServerTickEvent(phase));
            Thread.sleep(50);
        }
    }

    public static void start(Dist dist, Set<String> mods) {
        if (started) throw new IllegalStateException("Already started");
        started = true;
        // The loaded mods come from the given set, not from mod files found on disk as Forge's
        // loader does.
        ModList.load(mods);
        BLOCKS.forEach((mod, ids) -> {
            if (mods.contains(mod))
                for (String id : ids) ForgeRegistries.BLOCKS.register(new ResourceLocation(mod, id), new Block());
        });

        if (MixinEnvironment.getDefaultEnvironment().getSide() != (dist == Dist.CLIENT ? Side.CLIENT : Side.SERVER))
            throw new IllegalStateException("The agent started Mixin for another dist");

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            List<Class<?>> classes = modClasses();
            for (Class<?> c : classes)
                if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !List.of(subscriber.value()).contains(dist)) continue;
                Class.forName(c.getName(), true, c.getClassLoader());
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading create_bts failed", e);
        }
        // Only one RegisterEvent and then the load-complete event are posted; Forge fires
        // RegisterEvent once per registry and runs the setup events in between.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLLoadCompleteEvent());
        MixinEnvironment.getCurrentEnvironment().audit();
        LOGGER.info("Started create_bts on {} with mods {}", dist, new TreeSet<>(mods));
    }

    /** The mod's own classes (outside its mixin package), loaded but not initialised. */
    private static List<Class<?>> modClasses() throws Exception {
        URI uri = ClassLoader.getSystemResource(CONFIG).toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("net/velletro"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String path = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                String name = path.substring(0, path.length() - ".class".length());
                if (!name.startsWith(MIXIN_PACKAGE))
                    classes.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
            }
        }
        return classes;
    }
}

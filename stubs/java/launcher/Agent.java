// Stand-in for the loader's class transformation: starts Mixin and passes each loading class through it.
package launcher;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Arrays;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Agent {

    private static final String[] UNTRANSFORMED = { "java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "org.apache.logging.", "org.junit.", "launcher." };

    static volatile IMixinTransformer transformer;

    /** Starts Mixin for the dist named by the agent's argument, before any class of the game loads. */
    public static void premain(String dist, Instrumentation instrumentation) {
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                IMixinTransformer mixin = transformer;
                if (mixin == null || internalName == null) return null;
                String name = internalName.replace('/', '.');
                for (String prefix : UNTRANSFORMED) if (name.startsWith(prefix)) return null;
                try {
                    byte[] result = mixin.transformClassBytes(name, name, bytes);
                    return result == null || Arrays.equals(result, bytes) ? null : result;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide("client".equals(dist) ? Side.CLIENT : Side.SERVER);
        Mixins.addConfiguration("create_bts.mixins.json");
        MixinService.phases.accept(Phase.DEFAULT);
    }
}

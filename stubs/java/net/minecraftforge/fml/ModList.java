// Stand-in for Forge's ModList: answers from the loader's list of present mods.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {

    private static ModList instance = new ModList(Set.of());
    private final Set<String> loaded;

    private ModList(Set<String> loaded) { this.loaded = loaded; }

    public static ModList get() { return instance; }

    public static void load(Set<String> modIds) { instance = new ModList(Set.copyOf(modIds)); }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}

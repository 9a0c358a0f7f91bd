// Stand-in for Minecraft's RecipeManager (as RecipeEssentials leaves it): picks one matching recipe at random.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {

    private final Map<RecipeType, List<Recipe>> recipes = new HashMap<>();
    private final Random random = new Random();

    public void add(RecipeType type, Recipe recipe) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).add(recipe);
    }

    public Optional<Recipe> m_44015_(RecipeType type, Container container, Level level) {
        List<Recipe> matching = recipes.getOrDefault(type, List.of()).stream()
                .filter(r -> r.matches(container, level)).toList();
        // No match throws here, from nextInt(0), where Minecraft gives an empty Optional.
        return Optional.of(matching.get(random.nextInt(matching.size())));
    }
}

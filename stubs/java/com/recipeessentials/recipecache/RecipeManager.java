// Stand-in for RecipeEssentials' caching RecipeManager: spreads repeated lookups over the matching recipes.
package com.recipeessentials.recipecache;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class RecipeManager {

    private final Map<RecipeType, CachedRecipeList> lists = new HashMap<>();
    private final Random random = new Random();

    public CachedRecipeList list(RecipeType type) { return lists.computeIfAbsent(type, t -> new CachedRecipeList()); }

    /**
     * Minecraft returns the first match; here only a type's first lookup does, then picks are
     * random.
     */
    public Optional<Recipe> m_44015_(RecipeType type, Container container, Level level) {
        CachedRecipeList list = list(type);
        List<Recipe> found = list.matching(container, level);
        if (found.isEmpty()) return Optional.empty();
        int pick = list.useCount == 0 ? 0 : random.nextInt(list.useCount * 30) % found.size();
        list.use();
        return Optional.of(found.get(pick));
    }

    public Optional<Recipe> m_220248_(RecipeType type, Container container, Level level, ResourceLocation last) {
        CachedRecipeList list = list(type);
        List<Recipe> found = list.matching(container, level);
        if (found.isEmpty()) return Optional.empty();
        int pick = found.indexOf(list.get(last));
        if (pick < 0) pick = list.useCount == 0 ? 0 : random.nextInt(list.useCount * 30) % found.size();
        list.use();
        return Optional.of(found.get(pick));
    }

    /**
     * Minecraft sorts matches by result description id; here later lookups rotate them randomly.
     */
    public List<Recipe> m_44056_(RecipeType type, Container container, Level level) {
        CachedRecipeList list = list(type);
        List<Recipe> found = list.matching(container, level);
        if (list.useCount > 0) Collections.rotate(found, random.nextInt(list.useCount * 30));
        list.use();
        return found;
    }
}

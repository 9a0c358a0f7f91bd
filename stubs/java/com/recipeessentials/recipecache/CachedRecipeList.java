// Stand-in for RecipeEssentials' CachedRecipeList: one recipe type's recipes and how often they were looked up.
package com.recipeessentials.recipecache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class CachedRecipeList {

    public int useCount;
    private final Map<ResourceLocation, Recipe> recipes = new LinkedHashMap<>();

    public void add(ResourceLocation id, Recipe recipe) { recipes.put(id, recipe); }

    public Recipe get(ResourceLocation id) { return recipes.get(id); }

    public List<Recipe> matching(Container container, Level level) {
        List<Recipe> found = new ArrayList<>();
        for (Recipe r : recipes.values()) if (r.matches(container, level)) found.add(r);
        return found;
    }

    public void use() { useCount++; }
}

// Stand-in for Create Crafts & Additions' LiquidBlazeBurnerBlockEntity: looks up the recipe for its contents.
package com.mrh0.createaddition.blocks.liquid_blaze_burner;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LiquidBlazeBurnerBlockEntity extends BlockEntity {

    private final RecipeManager recipeManager;
    private final RecipeType type;

    public LiquidBlazeBurnerBlockEntity(RecipeManager recipeManager, RecipeType type) {
        this.recipeManager = recipeManager;
        this.type = type;
    }

    public Optional<Recipe> find(Container container, Level level) {
        return recipeManager.m_44015_(type, container, level);
    }
}

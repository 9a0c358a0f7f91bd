/*
 * Wraps the recipe lookup in the liquid blaze burner's find method from the createaddition addon,
 * so that an IllegalArgumentException thrown inside the lookup does not escape. Each successful
 * result, empty or not, is kept in a per-instance field, and a failed lookup hands back that last
 * result instead. The first failure is logged once through a shared counter, and later failures
 * only raise the count.
 */
package net.velletro.createbts.mixin;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.velletro.createbts.FlywheelCrashFix;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.mrh0.createaddition.blocks.liquid_blaze_burner.LiquidBlazeBurnerBlockEntity",
        remap = false)
public class LiquidBlazeBurnerMixin {

    /**
     * Starts empty, so a failure before any successful lookup returns Optional.empty(). Each block
     * entity keeps its own copy of this field.
     */
    @Unique private Optional<?> createbts$lastRecipeResult = Optional.empty();

    @Redirect(method = "find",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/world/item/crafting/RecipeManager;m_44015_(Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/Container;Lnet/minecraft/world/level/Level;)Ljava/util/Optional;"))
    private Optional<?> createbts$safeGetRecipeFor(RecipeManager manager, RecipeType type,
                                                   Container container, Level level) {
        // The result is stored before it is returned, so a later failure repeats exactly what this
        // call answered.
        try {
            Optional<?> result = manager.m_44015_(type, container, level);
            createbts$lastRecipeResult = result;
            return result;
        } catch (IllegalArgumentException e) {
            // RecipeEssentials nextInt(0) bug — return last known recipe result.
            // getAndIncrement returns the old count, so only a failure seen while the count is
            // zero is logged.
            if (FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.getAndIncrement() == 0) {
                FlywheelCrashFix.LOGGER.warn("RecipeEssentials nextInt(0) bug caught in LiquidBlazeBurnerBlockEntity.find() — returning last known result to preserve pipe behaviour. Further occurrences counted for 5-min report.");
            }
            // Returning instead of rethrowing lets find carry on as if the lookup had produced its
            // previous answer.
            return createbts$lastRecipeResult;
        }
    }
}

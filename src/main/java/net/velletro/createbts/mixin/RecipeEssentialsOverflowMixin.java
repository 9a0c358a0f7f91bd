/*
 * Limits the use counter of RecipeEssentials' cached recipe lists when its recipe manager reads
 * the counter. There are three redirects, one each for the single lookup, the keyed lookup and the
 * list lookup. Each replaces only the second useCount read in its method (ordinal = 1), so the
 * other reads see the raw value. A value above MAX_SAFE_USE_COUNT is written back as 1 and 1 is
 * returned; any other value passes through. Only the single-lookup path logs the reset.
 */
package net.velletro.createbts.mixin;

import com.recipeessentials.recipecache.CachedRecipeList;

import net.velletro.createbts.FlywheelCrashFix;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.recipeessentials.recipecache.RecipeManager", remap = false)
public class RecipeEssentialsOverflowMixin {

    /**
     * The check is a strict greater-than, so the limit itself still passes: 71582788 is returned
     * as it is, while 71582789 becomes 1.
     */
    private static final int MAX_SAFE_USE_COUNT = 71582788;

    // m_44015_(RecipeType, Container, Level)
    @Redirect(
        method = "m_44015_",
        at = @At(value = "FIELD",
                 target = "Lcom/recipeessentials/recipecache/CachedRecipeList;useCount:I",
                 ordinal = 1)
    )
    private int createbts$safeUseCount_getRecipeFor(CachedRecipeList list) {
        if (list.useCount > MAX_SAFE_USE_COUNT) {
            FlywheelCrashFix.LOGGER.info(
                "RecipeEssentials useCount overflow detected (useCount={}) — reset to 1. Next overflow in ~13h.",
                list.useCount);
            // Writing 1 back into the list, and not only returning it, keeps later reads of the
            // field in step with the value returned here.
            list.useCount = 1;
            return 1;
        }
        return list.useCount;
    }

    // m_220248_(RecipeType, Container, Level, ResourceLocation) — keyed recipe lookup
    @Redirect(
        method = "m_220248_",
        at = @At(value = "FIELD",
                 target = "Lcom/recipeessentials/recipecache/CachedRecipeList;useCount:I",
                 ordinal = 1)
    )
    private int createbts$safeUseCount_getRecipeForWithId(CachedRecipeList list) {
        // Same reset as the single lookup, but with no log line.
        if (list.useCount > MAX_SAFE_USE_COUNT) {
            list.useCount = 1;
            return 1;
        }
        return list.useCount;
    }

    // m_44056_(RecipeType, Container, Level) — list of matching recipes
    @Redirect(
        method = "m_44056_",
        at = @At(value = "FIELD",
                 target = "Lcom/recipeessentials/recipecache/CachedRecipeList;useCount:I",
                 ordinal = 1)
    )
    private int createbts$safeUseCount_getRecipesFor(CachedRecipeList list) {
        // Same silent reset, applied to the lookup that returns the list of matching recipes.
        if (list.useCount > MAX_SAFE_USE_COUNT) {
            list.useCount = 1;
            return 1;
        }
        return list.useCount;
    }
}

// Stand-in for Ender Storage's EnderItemStorage: a frequency's shared inventory.
package codechicken.enderstorage.storage;

import java.util.Arrays;

import codechicken.enderstorage.api.StorageType;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class EnderItemStorage implements Container {

    public static final StorageType<EnderItemStorage> TYPE = new StorageType<>("item", EnderItemStorage::new);

    private final ItemStack[] items = new ItemStack[27];

    public EnderItemStorage() { Arrays.fill(items, ItemStack.EMPTY); }

    @Override public int getContainerSize() { return items.length; }

    @Override public ItemStack getItem(int slot) { return items[slot]; }

    /**
     * Stores the stack without marking the storage dirty, which Ender Storage's setItem does.
     */
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}

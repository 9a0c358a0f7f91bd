// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    /**
     * Gives null for EMPTY here, where Minecraft gives air for any empty stack.
     */
    public Item m_41720_() { return item; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public ItemStack copy() { return m_41619_() ? EMPTY : new ItemStack(item, count); }
}

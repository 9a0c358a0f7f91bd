// Stand-in for Ender Storage's Frequency: three colours.
package codechicken.enderstorage.api;

import net.minecraft.nbt.CompoundTag;

public record Frequency(int left, int middle, int right) {

    public Frequency(CompoundTag tag) {
        this(tag.m_128451_("left"), tag.m_128451_("middle"), tag.m_128451_("right"));
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        tag.put("left", left);
        tag.put("middle", middle);
        tag.put("right", right);
        return tag;
    }

    public Frequency copy() { return new Frequency(left, middle, right); }
}

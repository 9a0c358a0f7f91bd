// Stand-in for Create Utilities' CUCodecs.
package me.duquee.createutilities;

import com.mojang.serialization.Codec;

import me.duquee.createutilities.blocks.voidtypes.motor.VoidMotorNetworkHandler.NetworkKey;
import net.minecraft.nbt.CompoundTag;

public class CUCodecs {
    public static final Codec<NetworkKey> NETWORK_KEY_CODEC = Codec.of(key -> {
        CompoundTag tag = new CompoundTag();
        tag.put("Owner", key.owner());
        tag.put("Frequency", key.frequency());
        return tag;
    }, data -> new NetworkKey((String) ((CompoundTag) data).get("Owner"), (String) ((CompoundTag) data).get("Frequency")));
}

// Stand-in for Create Utilities' VoidLinkBehaviour: the link's network key.
package me.duquee.createutilities.blocks.voidtypes;

import me.duquee.createutilities.blocks.voidtypes.motor.VoidMotorNetworkHandler.NetworkKey;

public class VoidLinkBehaviour {

    private final NetworkKey key;

    public VoidLinkBehaviour(NetworkKey key) { this.key = key; }

    public NetworkKey getNetworkKey() { return key; }
}

// Stand-in for Create Utilities' VoidMotorNetworkHandler and its network key.
package me.duquee.createutilities.blocks.voidtypes.motor;

public class VoidMotorNetworkHandler {
    public record NetworkKey(String owner, String frequency) {}
}

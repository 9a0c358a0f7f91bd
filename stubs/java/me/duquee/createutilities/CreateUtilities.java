// Stand-in for Create Utilities' main class: its void tank data, set once a world is loaded.
package me.duquee.createutilities;

import me.duquee.createutilities.blocks.voidtypes.tank.VoidTanksData;

public class CreateUtilities {
    public static VoidTanksData VOID_TANKS_DATA;
}

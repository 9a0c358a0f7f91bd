// Stand-in for Flywheel's TransformedInstance: the model it shows.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.InstanceHandle;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the model is kept; Flywheel's instance also holds a pose matrix.
 */
public class TransformedInstance {

    private final InstanceHandle handle = new InstanceHandle();
    public ResourceLocation model;

    public InstanceHandle handle() { return handle; }

    public void setModel(PartialModel partial) { model = partial.modelLocation(); }
}

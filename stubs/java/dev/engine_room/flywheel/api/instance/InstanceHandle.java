// Stand-in for Flywheel's InstanceHandle: keeps whether its instance is visible.
package dev.engine_room.flywheel.api.instance;

public class InstanceHandle {

    private boolean visible = true;

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }
}

// Stand-in for Minecraft's Camera: put at the focused entity's eyes, facing its way.
package net.minecraft;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private float yaw, pitch;

    /**
     * Ignores area, view flags and tickDelta; Minecraft interpolates and handles third person.
     */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        method_19325(focusedEntity.yaw, focusedEntity.pitch);
        method_19327(focusedEntity.x, focusedEntity.getEyeY(), focusedEntity.z);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    protected void method_19327(double x, double y, double z) { pos = new class_243(x, y, z); }

    public class_243 method_19326() { return pos; }

    public float method_19330() { return yaw; }

    public float method_19329() { return pitch; }
}

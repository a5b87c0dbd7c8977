// Stand-in for Minecraft's Entity: a position, a rotation and whether it stands on the ground.
package net.minecraft;

public class class_1297 {
    public double x, y, z;
    public float yaw, pitch;
    public boolean onGround = true;

    public double getEyeY() { return y + 1.62; }

    public boolean method_24828() { return onGround; }

    /**
     * tickDelta is ignored; Minecraft interpolates the rotation by it.
     */
    public class_243 method_5828(float tickDelta) { return class_243.method_1030(pitch, yaw); }
}

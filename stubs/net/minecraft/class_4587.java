// Stand-in for Minecraft's MatrixStack: only the offset it was moved by.
package net.minecraft;

public class class_4587 {
    public double x, y, z;

    public void translate(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }
}

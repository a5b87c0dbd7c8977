// Stand-in for Minecraft's MatrixStack: only the height it was moved by.
package net.minecraft;

public class class_4587 {
    public double y;

    /**
     * Only a summed y; Minecraft's translate takes x, y and z into a matrix.
     */
    public void translate(double y) { this.y += y; }
}

// Stand-in for Minecraft's DrawContext: no rendering; text it is asked to draw is printed.
package net.minecraft;

public class class_332 {
    public void method_51422(float red, float green, float blue, float alpha) {}

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {}

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("  [ " + text + " ]");
    }
}

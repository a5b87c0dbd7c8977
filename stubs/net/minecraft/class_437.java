// Stand-in for Minecraft's Screen: a title and its children, which take clicks and drags.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) { field_22785 = title; }

    /** Takes the client and size, then builds the children. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() { children.clear(); }

    public void method_25420(class_332 context) {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render(context, mouseX, mouseY, delta);
    }

    public void mouseClicked(double mouseX, double mouseY) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                focused = child;
                child.method_25348(mouseX, mouseY);
                return;
            }
        }
    }

    /**
     * Unlike Minecraft's Screen, which forwards a drag only while dragging with the left button,
     * this sends every drag to the last clicked child.
     */
    public void mouseDragged(double mouseX, double mouseY, double deltaX, double deltaY) {
        if (focused != null) focused.method_25349(mouseX, mouseY, deltaX, deltaY);
    }
}

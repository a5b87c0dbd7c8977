// Stand-in for Minecraft's ClickableWidget: a box with a message; the screen hands it clicks and drags.
package net.minecraft;

public abstract class class_339 {
    public static final class_2960 field_22757 = new class_2960("textures/gui/widgets.png");
    private final int x, y;
    protected final int field_22758, field_22759;
    public boolean field_22763 = true;
    protected float field_22765 = 1.0f;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    /**
     * Always false here, whereas Minecraft reports whether the mouse hovers the widget.
     */
    public boolean method_49606() { return false; }

    /**
     * Only the box is checked here; Minecraft's widget also requires it to be active and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public class_2561 getMessage() { return message; }

    public void method_25355(class_2561 message) { this.message = message; }

    public void method_25348(double mouseX, double mouseY) {}

    public void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {}

    public void method_25357(double mouseX, double mouseY) {}

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        method_49604(context, class_310.method_1551().field_1772, 2, 0xFFFFFF);
    }

    protected void method_49604(class_332 context, class_327 textRenderer, int margin, int color) {
        context.method_27534(textRenderer, message, x + field_22758 / 2, y, color);
    }

    protected void method_47399(class_6382 builder) {}

    protected void method_37021(class_6382 builder) {}
}

// Stand-in for Minecraft's ButtonWidget: a click runs its action.
package net.minecraft;

/**
 * A click runs the press action directly, and unlike Minecraft's ButtonWidget builder, this one
 * has no tooltip or narration setters.
 */
public class class_4185 extends class_339 {
    public interface PressAction {
        void onPress(class_4185 button);
    }

    private final PressAction action;

    private class_4185(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height, builder.message);
        this.action = builder.action;
    }

    public static Builder method_46430(class_2561 message, PressAction action) { return new Builder(message, action, 0, 0, 150, 20); }

    @Override
    public void method_25348(double mouseX, double mouseY) { action.onPress(this); }

    public record Builder(class_2561 message, PressAction action, int x, int y, int width, int height) {
        public Builder method_46434(int x, int y, int width, int height) { return new Builder(message, action, x, y, width, height); }

        public class_4185 method_46431() { return new class_4185(this); }
    }
}

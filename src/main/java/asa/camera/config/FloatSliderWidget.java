/*
 * Slider widget that maps the horizontal mouse position to a float between min and max, shows it
 * as the prefix followed by the value to two decimals, and reports every new value to a callback.
 * Click and drag events both run the same mapping. Rendering draws the track from two halves of a
 * shared texture, places an 8-pixel handle by the value's fraction of the range, and then draws
 * the label.
 */
package asa.camera.config;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class FloatSliderWidget extends class_339 {
    private final float min, max;
    private float value;
    private final Consumer<Float> onChange;
    private final class_2561 prefix;

    public FloatSliderWidget(int x, int y, int width, int height, class_2561 prefix, float value, float min, float max, Consumer<Float> onChange) {
        super(x, y, width, height, class_2561.method_43473());
        this.prefix = prefix;
        this.min = min;
        this.max = max;
        // Clamps the starting value into range; the callback is not run at construction.
        this.value = class_3532.method_15363(value, min, max);
        this.onChange = onChange;
        this.updateMessage();
    }

    private void updateMessage() {
        String valStr = String.format("%.2f", this.value);
        this.method_25355(class_2561.method_43470("").method_10852(this.prefix).method_27693(": " + valStr));
    }

    private void setValueFromMouse(double mouseX) {
        // Leaves a 4-pixel margin at each end: with width 200 the usable span is 192 px, so a
        // mouse 100 px from the left edge gives 96/192 = 0.5, which on a 0 to 0.2 slider becomes
        // 0.1.
        double relativeX = (mouseX - (this.method_46426() + 4)) / (this.field_22758 - 8);
        double range = this.max - this.min;
        this.value = (float) (class_3532.method_15350(relativeX, 0.0, 1.0) * range + this.min);
        // Runs on every click and drag event, even when the value has not changed.
        this.onChange.accept(this.value);
        this.updateMessage();
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        this.setValueFromMouse(mouseX);
    }

    @Override
    public void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        this.setValueFromMouse(mouseX);
    }

    /**
     * Overridden with an empty body, so the inherited behaviour of this callback does not run.
     */
    @Override
    public void method_25357(double mouseX, double mouseY) {}

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float partialTicks) {
        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;
        context.method_51422(1.0F, 1.0F, 1.0F, this.field_22765);

        // Custom Slider Render Logic (Since vanilla is encapsulated)
        int i = this.method_49606() ? 2 : 1;
        // The left half is taken from u = 0 and the right half ends at u = 200, so the two pieces
        // join into one bar with both ends shown at this width; the texture row depends on i.
        context.method_25302(class_339.field_22757, this.method_46426(), this.method_46427(), 0, 46 + i * 20, this.field_22758 / 2, this.field_22759);
        context.method_25302(class_339.field_22757, this.method_46426() + this.field_22758 / 2, this.method_46427(), 200 - this.field_22758 / 2, 46 + i * 20, this.field_22758 / 2, this.field_22759);

        // Draw Handle
        float progress = (value - min) / (max - min);
        // Uses the same width - 8 span as the mouse mapping, so the handle lines up with the value
        // the mouse sets.
        int handleX = this.method_46426() + (int)(progress * (this.field_22758 - 8));
        context.method_25302(class_339.field_22757, handleX, this.method_46427(), 0, 66 + (this.method_49606() ? 20 : 0), 4, this.field_22759);
        context.method_25302(class_339.field_22757, handleX + 4, this.method_46427(), 196, 66 + (this.method_49606() ? 20 : 0), 4, this.field_22759);

        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);

        // Text
        int color = this.field_22763 ? 0xFFFFFF : 0xA0A0A0;
        // Combines the RGB colour with the alpha value used above, scaled to 0–255 and shifted
        // into the top byte.
        this.method_49604(context, font, 2, color | class_3532.method_15386(this.field_22765 * 255.0F) << 24);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        this.method_37021(builder);
    }
}

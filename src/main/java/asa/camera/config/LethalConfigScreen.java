/*
 * Builds a config screen whose buttons and sliders write straight into LethalConfig's static
 * fields, so changes reach the camera at once. Each button edits a value and then rebuilds the
 * whole screen so the labels and slider positions show the new state. Any manual edit switches the
 * preset to CUSTOM. Apply writes the values to disk, and Cancel reloads them from the file,
 * dropping unsaved edits; both then return to the parent screen.
 */
package asa.camera.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class LethalConfigScreen extends class_437 {
    private final class_437 parent;

    public LethalConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Inertia Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int center = this.field_22789 / 2;
        // Running row position; each row below moves it down by a fixed amount.
        int y = 40;

        // --- Presets ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Preset: " + LethalConfig.currentPreset.name()), button -> {
            LethalConfig.Preset[] values = LethalConfig.Preset.values();
            // Cycles VANILLA, SMOOTH, CUSTOM and back to VANILLA; choosing CUSTOM keeps the values
            // already in place.
            int nextIndex = (LethalConfig.currentPreset.ordinal() + 1) % values.length;
            LethalConfig.Preset next = values[nextIndex];
            LethalConfig.applyPreset(next);
            // Clears the widgets and runs init again, because labels such as the preset name are
            // fixed when a widget is created.
            this.method_37067();
            this.method_25426();
        }).method_46434(center - 100, y, 200, 20).method_46431());

        y += 30;

        // --- Bobbing ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cam Bob: " + (LethalConfig.cameraBobbing ? "ON" : "OFF")), button -> {
            LethalConfig.cameraBobbing = !LethalConfig.cameraBobbing;
            // Because any manual edit marks the preset CUSTOM, the next press of the preset button
            // moves to VANILLA, since (2 + 1) % 3 = 0.
            LethalConfig.currentPreset = LethalConfig.Preset.CUSTOM;
            this.method_37067();
            this.method_25426();
        }).method_46434(center - 100, y, 98, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Hand Bob: " + (LethalConfig.handBobbing ? "ON" : "OFF")), button -> {
            LethalConfig.handBobbing = !LethalConfig.handBobbing;
            LethalConfig.currentPreset = LethalConfig.Preset.CUSTOM;
            this.method_37067();
            this.method_25426();
        }).method_46434(center + 2, y, 98, 20).method_46431());
        y += 24;

        // --- Mouse ---
        this.method_37063(new FloatSliderWidget(center - 100, y, 200, 20, class_2561.method_43470("Mouse Weight"), LethalConfig.mouseSmoothTime, 0.0f, 0.2f, val -> {
            // A slider at 0 falls below CameraHandler's 0.001 threshold and turns rotation
            // smoothing off.
            LethalConfig.mouseSmoothTime = val;
            LethalConfig.currentPreset = LethalConfig.Preset.CUSTOM;
        }));
        y += 24;

        // --- Y-Axis ---
        this.method_37063(new FloatSliderWidget(center - 100, y, 200, 20, class_2561.method_43470("Vertical Rise Smooth"), LethalConfig.riseSmoothTime, 0.01f, 0.5f, val -> {
            // Range starts at 0.01 rather than 0, so vertical smoothing cannot be set to zero from
            // this screen.
            LethalConfig.riseSmoothTime = val;
            LethalConfig.currentPreset = LethalConfig.Preset.CUSTOM;
        }));
        y += 24;
        this.method_37063(new FloatSliderWidget(center - 100, y, 200, 20, class_2561.method_43470("Vertical Fall Smooth"), LethalConfig.fallSmoothTime, 0.01f, 0.5f, val -> {
            LethalConfig.fallSmoothTime = val;
            LethalConfig.currentPreset = LethalConfig.Preset.CUSTOM;
        }));

        // --- Actions ---
        int footerY = this.field_22790 - 40;
        // Saving writes the values already held in memory; the sliders changed them as they moved.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Apply"), button -> {
            LethalConfig.save();
            field_22787.method_1507(parent);
        }).method_46434(center - 105, footerY, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
            // Reloading from disk restores the saved values; if the file is missing, load applies
            // SMOOTH and writes a new file.
            LethalConfig.load();
            field_22787.method_1507(parent);
        }).method_46434(center + 5, footerY, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTicks) {
        // Draws the background first, then the title, then the widgets on top.
        method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, partialTicks);
    }
}

/*
 * Opens the mod's config screen the way Mod Menu does, through the factory of the first "modmenu"
 * entrypoint, and drives it with clicks and drags aimed at widgets found by their label. Each test
 * starts from the SMOOTH preset. The last test checks Apply and Cancel against what
 * LethalConfig.load reads back from the file.
 */
package asa.camera.config;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LethalConfigScreenTest {
    final class_310 client = class_310.method_1551();
    /**
     * An anonymous subclass gives a distinct parent instance, so assertSame can tell which screen
     * is current after Apply or Cancel.
     */
    final class_437 parent = new class_437(class_2561.method_43470("Mods")) {};

    @BeforeEach
    void openThroughModMenu() {
        LethalConfig.applyPreset(LethalConfig.Preset.SMOOTH);
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
    }

    class_339 widget(String label) {
        // The first widget whose message starts with the label wins; orElseThrow fails the test
        // when no widget matches.
        return client.currentScreen.children.stream().filter(w -> w.getMessage().toString().startsWith(label)).findFirst().orElseThrow();
    }

    void click(String label) {
        class_339 widget = widget(label);
        // Clicks one pixel inside the widget's top-left corner, which always lies in its box for
        // any widget at least 2 by 2.
        client.currentScreen.mouseClicked(widget.method_46426() + 1, widget.method_46427() + 1);
    }

    @Test
    void presetCyclesAndAToggleSwitchesToCustom() {
        click("Preset");
        // The cycle order is SMOOTH, then CUSTOM, then VANILLA, as the two clicks show.
        assertEquals(LethalConfig.Preset.CUSTOM, LethalConfig.currentPreset);
        click("Preset");
        assertEquals(LethalConfig.Preset.VANILLA, LethalConfig.currentPreset);
        assertEquals("Preset: VANILLA", widget("Preset").getMessage().toString());
        click("Cam Bob");
        assertFalse(LethalConfig.cameraBobbing);
        assertEquals(LethalConfig.Preset.CUSTOM, LethalConfig.currentPreset);
        assertEquals("Cam Bob: OFF", widget("Cam Bob").getMessage().toString());
    }

    @Test
    void dragPastTheSliderEndClampsToItsMax() {
        click("Vertical Rise Smooth");
        // Dragging to x 1000, far past the 320-wide screen, must pin the slider at its maximum of
        // 0.5.
        client.currentScreen.mouseDragged(1000, 0, 900, 0);
        assertEquals(0.5f, LethalConfig.riseSmoothTime);
        assertEquals(LethalConfig.Preset.CUSTOM, LethalConfig.currentPreset);
        assertEquals("Vertical Rise Smooth: 0.50", widget("Vertical Rise Smooth").getMessage().toString());
    }

    @Test
    void applyWritesTheFileAndCancelRestoresIt() {
        click("Hand Bob");
        click("Apply");
        assertSame(parent, client.currentScreen);
        LethalConfig.handBobbing = true;
        // Setting the field to true before load proves that the false value came from the file
        // that Apply wrote.
        LethalConfig.load();
        assertFalse(LethalConfig.handBobbing);

        client.method_1507(new LethalConfigScreen(parent));
        click("Hand Bob");
        click("Cancel");
        assertSame(parent, client.currentScreen);
        // Cancel must restore false, the value saved by the earlier Apply, not the value toggled
        // on this screen.
        assertFalse(LethalConfig.handBobbing);
    }
}

/*
 * Exercises LethalConfig's presets and its JSON file lethalcamera.json in the config folder. It
 * covers the first start writing SMOOTH, a save and load round trip, and files that are empty, cut
 * off or invalid being ignored. All tests share the file and the static fields, so each test first
 * sets the state it checks.
 */
package asa.camera.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class LethalConfigTest {
    /**
     * getConfigDir creates the config folder if it is missing, so FILE's parent always exists when
     * the tests write to it.
     */
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("lethalcamera.json");

    @Test
    void startWithNoFileAppliesSmoothAndWritesIt() throws Exception {
        Files.deleteIfExists(FILE);
        LethalConfig.applyPreset(LethalConfig.Preset.VANILLA);
        // The main entrypoints run before the client ones, the same order class_310.main uses.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        assertEquals(LethalConfig.Preset.SMOOTH, LethalConfig.currentPreset);
        assertEquals(0.05f, LethalConfig.mouseSmoothTime);
        assertFalse(LethalConfig.cameraBobbing);
        assertTrue(Files.readString(FILE).contains("\"preset\": \"SMOOTH\""));
    }

    @Test
    void savedValuesSurviveALoad() {
        LethalConfig.applyPreset(LethalConfig.Preset.CUSTOM);
        LethalConfig.riseSmoothTime = 0.3f;
        LethalConfig.handBobbing = false;
        LethalConfig.save();
        LethalConfig.applyPreset(LethalConfig.Preset.VANILLA);
        LethalConfig.load();
        assertEquals(LethalConfig.Preset.CUSTOM, LethalConfig.currentPreset);
        assertEquals(0.3f, LethalConfig.riseSmoothTime);
        assertFalse(LethalConfig.handBobbing);
    }

    @Test
    void emptyOrBrokenFileKeepsTheCurrentValues() throws Exception {
        // The inputs are an empty file, a cut-off object, and valid JSON that names the preset in
        // lowercase. Each must leave the VANILLA values in place.
        for (String json : new String[] {"", "{\"mouseSmoothTime\": ", "{\"preset\": \"smooth\", \"mouseSmoothTime\": 0.0}"}) {
            Files.writeString(FILE, json);
            LethalConfig.applyPreset(LethalConfig.Preset.VANILLA);
            LethalConfig.load();
            assertEquals(LethalConfig.Preset.VANILLA, LethalConfig.currentPreset);
            assertEquals(0.0f, LethalConfig.mouseSmoothTime);
        }
    }

    @Test
    void vanillaSetsItsValuesAndCustomChangesNone() {
        LethalConfig.applyPreset(LethalConfig.Preset.VANILLA);
        assertEquals(0.0f, LethalConfig.mouseSmoothTime);
        assertEquals(0.01f, LethalConfig.riseSmoothTime);
        assertTrue(LethalConfig.cameraBobbing);
        LethalConfig.applyPreset(LethalConfig.Preset.CUSTOM);
        assertEquals(LethalConfig.Preset.CUSTOM, LethalConfig.currentPreset);
        // CUSTOM only changes currentPreset, keeping the fields VANILLA set just before.
        assertEquals(0.01f, LethalConfig.riseSmoothTime);
        assertTrue(LethalConfig.cameraBobbing);
    }
}

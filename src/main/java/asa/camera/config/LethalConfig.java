/*
 * Holds the camera settings as static fields that CameraHandler and the config screen read and
 * write directly, and saves them as pretty-printed JSON in the loader's config directory. load and
 * save copy the fields through a ConfigData mirror object for Gson. On the first run, with no file
 * present, the SMOOTH preset is applied and written out. If the file cannot be read or parsed, the
 * error is printed and the current values stay. applyPreset only changes memory, so callers must
 * call save to keep the result.
 */
package asa.camera.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class LethalConfig {
    @Environment(EnvType.CLIENT)
    public enum Preset { VANILLA, SMOOTH, CUSTOM }

    /**
     * These defaults apply only until load runs, and some differ from the SMOOTH preset, such as a
     * mouse smooth time of 0.04 against 0.05.
     */
    public static Preset currentPreset = Preset.SMOOTH;
    public static float jumpSmoothing = 15.0f;

    public static float mouseSmoothTime = 0.04f;
    public static float riseSmoothTime = 0.05f;
    public static float fallSmoothTime = 0.05f;

    public static boolean cameraBobbing = true;
    public static boolean handBobbing = true;

    public static boolean enabled = true;

    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("lethalcamera.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson builds this through its no-argument constructor, so any key missing from the file keeps
     * the initial value written here.
     */
    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        Preset preset = Preset.SMOOTH;
        float jumpSmoothing = 15.0f;
        float mouseSmoothTime = 0.04f;
        float riseSmoothTime = 0.05f;
        float fallSmoothTime = 0.05f;
        boolean enabled = true;
        boolean cameraBobbing = true;
        boolean handBobbing = true;
    }

    public static void load() {
        if (!Files.exists(CONFIG_FILE)) {
            applyPreset(Preset.SMOOTH);
            save();
            return;
        }
        try {
            String json = Files.readString(CONFIG_FILE);
            // Gson returns null for an empty file, and the check below then leaves every current
            // value unchanged.
            ConfigData data = GSON.fromJson(json, ConfigData.class);
            if (data != null) {
                // A missing or null preset keeps the current preset, while the other fields are
                // copied as read.
                if (data.preset != null) currentPreset = data.preset;
                jumpSmoothing = data.jumpSmoothing;
                mouseSmoothTime = data.mouseSmoothTime;
                riseSmoothTime = data.riseSmoothTime;
                fallSmoothTime = data.fallSmoothTime;
                enabled = data.enabled;
                cameraBobbing = data.cameraBobbing;
                handBobbing = data.handBobbing;
            }
        } catch (IOException | JsonParseException e) { e.printStackTrace(); }
    }

    public static void save() {
        ConfigData data = new ConfigData();
        data.preset = currentPreset;
        data.jumpSmoothing = jumpSmoothing;
        data.mouseSmoothTime = mouseSmoothTime;
        data.riseSmoothTime = riseSmoothTime;
        data.fallSmoothTime = fallSmoothTime;
        data.enabled = enabled;
        data.cameraBobbing = cameraBobbing;
        data.handBobbing = handBobbing;
        try {
            Files.writeString(CONFIG_FILE, GSON.toJson(data));
        } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * Presets never change the enabled flag. VANILLA sets the mouse smooth time to 0, which
     * CameraHandler treats as no rotation smoothing.
     */
    public static void applyPreset(Preset p) {
        currentPreset = p;
        switch (p) {
            case VANILLA -> {
                mouseSmoothTime = 0.0f;
                riseSmoothTime = 0.01f;
                fallSmoothTime = 0.01f;
                jumpSmoothing = 50.0f;
                cameraBobbing = true;
                handBobbing = true;
            }
            case SMOOTH -> {
                mouseSmoothTime = 0.05f;
                riseSmoothTime = 0.1f;
                fallSmoothTime = 0.05f;
                jumpSmoothing = 15.0f;
                cameraBobbing = false;
                handBobbing = true;
            }
            // CUSTOM leaves every value as it is and only records the preset name.
            case CUSTOM -> {}
        }
    }
}

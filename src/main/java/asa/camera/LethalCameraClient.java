/*
 * Client entry point that loads the config from disk and then logs that the client side is ready.
 */
package asa.camera;

import asa.camera.config.LethalConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class LethalCameraClient implements ClientModInitializer {
    /**
     * Uses the same mod id as the common entry point, so both log under one logger name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(LethalCamera.MOD_ID);

    @Override
    public void onInitializeClient() {
        // Load config
        LethalConfig.load();
        LOGGER.info("Lethal Camera Client Initialized");
    }
}

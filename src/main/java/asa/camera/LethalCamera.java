/*
 * Common entry point that only logs a message on start and provides the shared mod id and logger.
 */
package asa.camera;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LethalCamera implements ModInitializer {
    public static final String MOD_ID = "lethal-camera";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}

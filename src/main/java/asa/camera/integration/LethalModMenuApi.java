/*
 * Gives Mod Menu a factory for this mod's settings screen, on the client only.
 */
package asa.camera.integration;

import asa.camera.config.LethalConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LethalModMenuApi implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each time Mod Menu asks, the constructor reference builds a new LethalConfigScreen from
        // the parent screen it passes in.
        return LethalConfigScreen::new;
    }
}

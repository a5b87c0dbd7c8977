// Stand-in for Minecraft's MinecraftClient and the game's main: no window, a few frames printed instead.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_1297 cameraEntity;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_757 gameRenderer = new class_757(this);
    public class_437 currentScreen;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        // Screens always get a fixed 320 by 240 size and the old screen's removed is not called,
        // unlike Minecraft, which uses the window's scaled size.
        if (screen != null) screen.init(this, 320, 240);
    }

    /** Runs the game: frames 10 ms apart while the player turns across the 180-degree line and jumps. */
    public void method_1514() {
        field_1724 = new class_746();
        cameraEntity = field_1724;
        field_1724.yaw = 140.0f;
        // Runs a fixed 40 frames and returns, whereas Minecraft's run loop keeps going until the
        // game stops.
        for (int frame = 0; frame < 40; frame++) {
            if (frame < 10) field_1724.yaw = (field_1724.yaw + 190.0f) % 360.0f - 180.0f; // +10, wrapped
            field_1724.onGround = frame < 15 || frame >= 25;
            field_1724.y = field_1724.onGround ? 0.0 : 1.25 * Math.sin(Math.PI * (frame - 15) / 10.0);
            gameRenderer.render(1.0f);
            class_4184 camera = gameRenderer.camera;
            System.out.printf("frame %2d  player yaw %7.1f pitch %4.1f eyes %4.2f | camera yaw %7.1f pitch %4.1f y %4.2f | bob world %.2f hand %.2f | crosshair %s%n",
                    frame, field_1724.yaw, field_1724.pitch, field_1724.getEyeY(), camera.method_19330(), camera.method_19329(),
                    camera.method_19326().field_1351, gameRenderer.worldMatrices.y, gameRenderer.handMatrices.y, gameRenderer.crosshair);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) { return; }
        }
    }

    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        new MinecraftServer().method_3735(); // the world
        class_310 client = method_1551();
        client.method_1514();

        // Mod Menu's part: open the mod's config screen, press its buttons and Apply
        ModMenuApi modMenu = loader.getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(null));
        class_437 screen = client.currentScreen;
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 1.0f);
        screen.mouseClicked(160, 50); // Preset
        screen.mouseClicked(100, 80); // Cam Bob
        screen.mouseClicked(100, 104); // Mouse Weight, dragged past its end
        screen.mouseDragged(300, 104, 200, 0);
        screen.method_25394(context, 0, 0, 1.0f);
        screen.mouseClicked(100, 210); // Apply
        System.out.println("screen after Apply: " + client.currentScreen);
        System.out.println(Files.readString(loader.getConfigDir().resolve("lethalcamera.json")));
    }
}

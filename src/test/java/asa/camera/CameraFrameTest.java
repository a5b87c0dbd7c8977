/*
 * Checks the camera smoothing end to end by rendering frames a few milliseconds apart and reading
 * back the yaw, pitch and position from class_4184, the crosshair of class_757 and its bob
 * offsets. Every test starts from the SMOOTH preset with the mod enabled. Before each test, one
 * frame runs with no player and then one with the player, so the handler starts fresh. Frames are
 * paced by Thread.sleep, so values in mid-flight are checked as ranges and only settled values are
 * checked closely.
 */
package asa.camera;

import static org.junit.jupiter.api.Assertions.*;

import asa.camera.config.LethalConfig;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Frames a few ms apart through the woven camera and game renderer. */
class CameraFrameTest {
    /**
     * method_1551 hands back one shared client, so cameraEntity, field_1724 and the LethalConfig
     * statics carry over between tests unless enterWorld or the test resets them.
     */
    final class_310 client = class_310.method_1551();
    final class_757 renderer = client.gameRenderer;
    final class_4184 camera = renderer.camera;
    /**
     * JUnit builds a new test instance for each method by default, so every test gets a fresh
     * player at y 0 and yaw 0.
     */
    final class_746 player = new class_746();

    @BeforeEach
    void enterWorld() throws InterruptedException {
        LethalConfig.applyPreset(LethalConfig.Preset.SMOOTH);
        LethalConfig.enabled = true;
        client.cameraEntity = player;
        client.field_1724 = null;
        frames(1); // no player: the handler starts over
        client.field_1724 = player;
        frames(1);
    }

    /**
     * Each frame renders with tickDelta 1.0 and then waits 5 ms, so frames(60) spans at least 300
     * ms.
     */
    void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            renderer.render(1.0f);
            Thread.sleep(5);
        }
    }

    @Test
    void cameraLagsThenConvergesTheShortWayAcross180() throws InterruptedException {
        player.yaw = 170.0f;
        frames(60);
        player.yaw = -170.0f; // 20 degrees on, across the line
        player.pitch = 30.0f;
        player.onGround = false;
        player.y = 1.0;
        frames(1);
        // The range -190 to -170 is 170 to 190 shifted by 360. A camera that turned the long way
        // through 0 would sit above -170, so this passes only if the camera has covered part of
        // the 20 degrees across the line and has not yet arrived.
        assertTrue(camera.method_19330() > -190.0f && camera.method_19330() < -170.0f);
        assertTrue(camera.method_19329() > 0.0f && camera.method_19329() < 30.0f);
        // The eyes start at 0 + 1.62 and the target is 1.0 + 1.62 = 2.62, so a strict range means
        // the camera height is still lagging behind the rise.
        assertTrue(camera.method_19326().field_1351 > 1.62 && camera.method_19326().field_1351 < 2.62);
        frames(100);
        // After 100 more frames (at least 500 ms), yaw and pitch must be within 0.1 degrees and
        // the height within 0.01 blocks.
        assertEquals(-170.0f, camera.method_19330(), 0.1f);
        assertEquals(30.0f, camera.method_19329(), 0.1f);
        assertEquals(2.62, camera.method_19326().field_1351, 0.01);
    }

    @Test
    void disabledOrNoPlayerLeavesTheCameraAsTheGameSetIt() throws InterruptedException {
        LethalConfig.enabled = false;
        player.yaw = 90.0f;
        player.y = 1.0;
        frames(1);
        assertEquals(90.0f, camera.method_19330());
        assertEquals(2.62, camera.method_19326().field_1351, 1e-6);
        LethalConfig.enabled = true;
        // Here the mod is enabled, but field_1724 is null while cameraEntity is still the player,
        // so the frame must pass through unsmoothed: the yaw is exactly 45 and the height is 0 +
        // 1.62.
        client.field_1724 = null;
        player.yaw = 45.0f;
        player.y = 0.0;
        frames(1);
        assertEquals(45.0f, camera.method_19330());
        assertEquals(1.62, camera.method_19326().field_1351, 1e-6);
    }

    @Test
    void crosshairFollowsTheSmoothedViewOnlyForThePlayer() throws InterruptedException {
        player.yaw = 90.0f;
        frames(1);
        renderer.method_3190(1.0f);
        CameraHandler handler = CameraHandler.getInstance();
        class_243 smoothed = class_243.method_1030(handler.getRenderPitch(), handler.getRenderYaw());
        assertEquals(smoothed.field_1352, renderer.crosshair.field_1352, 1e-6);
        // One frame is too short for the camera to reach yaw 90, so the smoothed direction must
        // differ from the player's own look vector by more than 1e-3 in x.
        assertNotEquals(player.method_5828(1.0f).field_1352, renderer.crosshair.field_1352, 1e-3);

        class_1297 other = new class_1297();
        other.yaw = 180.0f;
        client.cameraEntity = other;
        renderer.method_3190(1.0f);
        // A plain class_1297 is not the player, so the crosshair follows its own look vector; at
        // yaw 180, z is cos 180° = -1.
        assertEquals(other.method_5828(1.0f).field_1350, renderer.crosshair.field_1350, 1e-6);
    }

    @Test
    void eachBobFlagCancelsOnlyItsOwnBob() throws InterruptedException {
        // Each pass turns one flag on and the other off. A non-zero y offset means that bob was
        // applied, so each flag must control only its own matrices.
        for (boolean cameraBobbing : new boolean[] {false, true}) {
            LethalConfig.cameraBobbing = cameraBobbing;
            LethalConfig.handBobbing = !cameraBobbing;
            frames(1);
            assertEquals(cameraBobbing, renderer.worldMatrices.y != 0.0);
            assertEquals(!cameraBobbing, renderer.handMatrices.y != 0.0);
        }
        LethalConfig.enabled = false;
        LethalConfig.cameraBobbing = false;
        LethalConfig.handBobbing = false;
        frames(1);
        // With the mod disabled, both bobs stay even though both flags are false.
        assertNotEquals(0.0, renderer.worldMatrices.y);
        assertNotEquals(0.0, renderer.handMatrices.y);
    }
}

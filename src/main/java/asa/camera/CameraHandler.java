/*
 * Smooths the camera once per frame: yaw and pitch chase the camera's own rotation through
 * SpringDamper springs, and the vertical position chases the camera's Y with separate rise and
 * fall smoothing times. The single shared instance keeps the smoothed values and the spring
 * velocities between frames, so each call continues from the previous one. Frame time comes from
 * System.nanoTime and is capped at 0.1 s. When the player field is null the handler marks itself
 * uninitialised, so the next frame snaps every smoothed value to the target instead of springing
 * from stale state.
 */
package asa.camera;

import asa.camera.config.LethalConfig;
import asa.camera.math.SpringDamper;
import asa.camera.mixin.CameraAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class CameraHandler {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CameraHandler instance;

    // Independent Springs
    private double smoothedY = 0.0;

    /**
     * Last rotation written to the camera; other code reads it through the getters.
     */
    private float renderYaw = 0.0f;
    private float renderPitch = 0.0f;

    // Velocity Refs
    private SpringDamper.FloatRef yVelocity = new SpringDamper.FloatRef();
    /**
     * Each ref is passed into its own smoothDamp call every frame, so a spring's velocity carries
     * from one frame to the next.
     */
    private SpringDamper.FloatRef yawVelocity = new SpringDamper.FloatRef();
    private SpringDamper.FloatRef pitchVelocity = new SpringDamper.FloatRef();

    // State
    private float airTime = 0.0f;
    /**
     * False on the first frame and after the player field was null; the next update then resets
     * timing and snaps to the target.
     */
    private boolean initialized = false;
    private long lastFrameTime = 0;

    // Dynamic Smoothing
    private float currentYSmoothTime = 0.05f;

    private CameraHandler() {}

    public static CameraHandler getInstance() {
        if (instance == null) instance = new CameraHandler();
        return instance;
    }

    public float getRenderYaw() { return renderYaw; }
    public float getRenderPitch() { return renderPitch; }

    /**
     * Returns early, touching nothing, when the mod is disabled in the config.
     */
    public void onCameraUpdate(class_4184 camera, float tickDelta) {
        if (!LethalConfig.enabled) return;

        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) {
            initialized = false;
            return;
        }

        long now = System.nanoTime();
        // On the first frame the elapsed time is measured against now, so dt is 0 rather than the
        // time since the handler last ran.
        if (!initialized) lastFrameTime = now;
        float dt = (now - lastFrameTime) / 1_000_000_000.0f;
        lastFrameTime = now;
        // Caps the step so a long stall does not make the springs jump; a 2 s pause is treated as
        // 0.1 s.
        if (dt > 0.1f) dt = 0.1f;

        double targetY = camera.method_19326().field_1351;
        float targetYaw = camera.method_19330();
        float targetPitch = camera.method_19329();

        // Snaps all smoothed values to the current camera so smoothing starts with no offset.
        if (!initialized) {
            smoothedY = targetY;
            currentYSmoothTime = LethalConfig.fallSmoothTime;
            renderYaw = targetYaw;
            renderPitch = targetPitch;
            initialized = true;
        }

        // --- 1. HORIZONTAL SMOOTHING (Filter Jitter Only) ---
        if (LethalConfig.mouseSmoothTime <= 0.001f) {
            // Any mouse smooth time at or below 0.001, such as the VANILLA preset's 0, passes the
            // rotation through unchanged.
            renderYaw = targetYaw;
            renderPitch = targetPitch;
        } else {
            // Unwrap yaw so the spring takes the short way around
            while (renderYaw - targetYaw > 180f) renderYaw -= 360f;
            while (renderYaw - targetYaw < -180f) renderYaw += 360f;

            // 'false' flag: no overshoot for the rotation springs.
            renderYaw = SpringDamper.smoothDamp(
                    renderYaw, targetYaw, yawVelocity,
                    LethalConfig.mouseSmoothTime,
                    Float.MAX_VALUE,
                    dt,
                    false // No Overshoot for Mouse
            );
            // Pitch is not unwrapped like yaw, so it springs straight toward the target value.
            renderPitch = SpringDamper.smoothDamp(
                    renderPitch, targetPitch, pitchVelocity,
                    LethalConfig.mouseSmoothTime,
                    Float.MAX_VALUE,
                    dt,
                    false
            );
        }
        ((CameraAccessor) camera).invokeSetRotation(renderYaw, renderPitch);

        // --- 2. VERTICAL SMOOTHING (Handle Lag & Impact) ---
        if (!player.method_24828()) {
            // Accumulates while the player check is false and returns to zero as soon as it is
            // true.
            airTime += dt;
        } else {
            airTime = 0.0f;
        }

        float targetSmoothTime;
        // Rising toward a higher target uses the rise time; equal or lower targets use the fall
        // time.
        if (targetY > smoothedY) {
            targetSmoothTime = LethalConfig.riseSmoothTime;
        } else {
            targetSmoothTime = LethalConfig.fallSmoothTime;
        }

        // Eases the active smooth time toward the chosen one instead of switching at once; at dt
        // 0.016 the factor is 0.16, so 16% of the gap closes per frame, and at the 0.1 cap the
        // factor reaches 1 and it switches fully.
        currentYSmoothTime = lerp(currentYSmoothTime, targetSmoothTime, dt * 10.0f);

        // 'true' flag allows a slight overshoot for vertical tracking.
        smoothedY = SpringDamper.smoothDamp(
                (float)smoothedY, (float)targetY, yVelocity,
                currentYSmoothTime,
                Float.MAX_VALUE,
                dt,
                true // Allow slight shift
        );

        ((CameraAccessor) camera).invokeSetPos(camera.method_19326().field_1352, smoothedY, camera.method_19326().field_1350);
    }

    /**
     * Clamps t into [0, 1], so a factor above 1 never overshoots b.
     */
    private float lerp(float a, float b, float t) {
        return a + (b - a) * Math.min(1.0f, Math.max(0.0f, t));
    }
}

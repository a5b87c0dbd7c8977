package asa.camera.math;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Critically damped spring ("SmoothDamp"): moves current toward target in about smoothTime seconds.
 */
@Environment(EnvType.CLIENT)
public class SpringDamper {

    @Environment(EnvType.CLIENT)
    public static class FloatRef {
        public float value;
    }

    public static float smoothDamp(float current, float target, FloatRef velocity, float smoothTime, float maxSpeed, float deltaTime, boolean allowOvershoot) {
        float omega = 2.0f / smoothTime;
        float x = omega * deltaTime;
        // 1/(1+x+0.48x²+0.235x³) approximates e^-x; with smoothTime 0.1 and deltaTime 0.01, omega
        // is 20, x is 0.2 and exp is about 0.819.
        float exp = 1.0f / (1.0f + x + 0.48f * x * x + 0.235f * x * x * x);

        // Clamp the change to maxSpeed
        float maxChange = maxSpeed * smoothTime;
        float change = Math.max(-maxChange, Math.min(maxChange, current - target));
        float clampedTarget = current - change;

        float temp = (velocity.value + omega * change) * deltaTime;
        velocity.value = (velocity.value - omega * temp) * exp;
        float output = clampedTarget + (change + temp) * exp;

        // Stop at the target instead of passing it
        if (!allowOvershoot && (target - current > 0.0f) == (output > target)) {
            // Reached when output ended on the far side of target from current; velocity is zeroed
            // so the next call starts from rest.
            output = target;
            velocity.value = 0.0f;
        }
        return output;
    }
}

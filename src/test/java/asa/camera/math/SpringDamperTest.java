/*
 * Checks smoothDamp's steady approach, its overshoot switch and a zero time step. Each case keeps
 * one FloatRef across calls, since smoothDamp both reads and writes the velocity.
 */
package asa.camera.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SpringDamperTest {

    @Test
    void movesTowardTheTargetAndReachesIt() {
        SpringDamper.FloatRef velocity = new SpringDamper.FloatRef();
        float value = 0.0f;
        // 100 steps of 0.01 s make one second, ten times the smoothTime of 0.1, which is enough to
        // come within 0.01 of 10.
        for (int i = 0; i < 100; i++) {
            float next = SpringDamper.smoothDamp(value, 10.0f, velocity, 0.1f, Float.MAX_VALUE, 0.01f, false);
            assertTrue(next >= value && next <= 10.0f);
            value = next;
        }
        assertEquals(10.0f, value, 0.01f);
    }

    @Test
    void overshootOnlyWhenAllowed() {
        for (boolean allowOvershoot : new boolean[] {false, true}) {
            SpringDamper.FloatRef velocity = new SpringDamper.FloatRef();
            // A velocity of 200 over a gap of 1 would carry past the target, so only the overshoot
            // flag decides whether the highest value goes above 1.
            velocity.value = 200.0f; // rushing toward the target
            float value = 0.0f, highest = 0.0f;
            for (int i = 0; i < 50; i++) {
                value = SpringDamper.smoothDamp(value, 1.0f, velocity, 0.1f, Float.MAX_VALUE, 0.01f, allowOvershoot);
                highest = Math.max(highest, value);
            }
            assertEquals(allowOvershoot, highest > 1.0f);
            assertEquals(1.0f, value, 0.05f);
        }
    }

    @Test
    void zeroDeltaTimeStaysFinite() {
        for (float current : new float[] {0.0f, 5.0f}) {
            SpringDamper.FloatRef velocity = new SpringDamper.FloatRef();
            // With deltaTime 0, x is 0, exp is 1 and temp is 0. For current 0 and target 5, change
            // is -5, clampedTarget is 5 and the output is 5 + (-5) = 0, so the value stays put and
            // the velocity is 0.
            float value = SpringDamper.smoothDamp(current, 5.0f, velocity, 0.05f, Float.MAX_VALUE, 0.0f, false);
            assertEquals(current, value);
            assertTrue(Float.isFinite(velocity.value));
        }
    }
}

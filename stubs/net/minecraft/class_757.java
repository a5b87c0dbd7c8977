// Stand-in for Minecraft's GameRenderer: a frame is the crosshair target, the camera, the world's bob and the hand.
package net.minecraft;

public class class_757 {
    private final class_310 client;
    public final class_4184 camera = new class_4184();
    public class_243 crosshair;
    public class_4587 worldMatrices, handMatrices;

    public class_757(class_310 client) { this.client = client; }

    public void render(float tickDelta) {
        method_3190(tickDelta);
        camera.method_19321(null, client.cameraEntity, false, false, tickDelta);
        worldMatrices = new class_4587();
        if (client.field_1690.method_42448().method_41753()) method_3186(worldMatrices, tickDelta);
        handMatrices = new class_4587();
        method_3172(handMatrices, camera, tickDelta);
    }

    /** Finds what the crosshair points at: here, only the direction. */
    public void method_3190(float tickDelta) {
        class_1297 entity = client.cameraEntity;
        crosshair = entity.method_5828(tickDelta);
    }

    /**
     * A fixed -0.05 drop, unlike Minecraft's bob, which follows the player's stride and tickDelta.
     */
    private void method_3186(class_4587 matrices, float tickDelta) { matrices.translate(-0.05); }

    private void method_3172(class_4587 matrices, class_4184 camera, float tickDelta) {
        if (client.field_1690.method_42448().method_41753()) method_3186(matrices, tickDelta);
    }
}

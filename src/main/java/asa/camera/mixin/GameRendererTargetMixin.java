/*
 * Replaces one direction lookup inside class_757.method_3190. For the entity in
 * class_310.method_1551().field_1724, with the mod on, the vector comes from CameraHandler's
 * render pitch and yaw, not from method_5828.
 */
package asa.camera.mixin;

import asa.camera.CameraHandler;
import asa.camera.config.LethalConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Redireciona a chamada a class_1297.method_5828 (getRotationVec) dentro de class_757.method_3190
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererTargetMixin {

    @Redirect(
            method = "method_3190",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5828(F)Lnet/minecraft/class_243;")
    )
    private class_243 redirectGetRotationVec(class_1297 instance, float tickDelta) {
        // Compares by identity, so any other entity passed to method_5828 keeps its normal result.
        // This branch ignores tickDelta.
        if (LethalConfig.enabled && instance == class_310.method_1551().field_1724) {
            CameraHandler handler = CameraHandler.getInstance();
            // cria o vetor com pitch e yaw
            return class_243.method_1030(handler.getRenderPitch(), handler.getRenderYaw());
        } else {
            // Makes the original call, so nothing changes when the mod is off.
            return instance.method_5828(tickDelta);
        }
    }
}

package asa.camera.mixin;

import asa.camera.CameraHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin do Camera para atualizar rotação após cálculo original
 *
 * - Usamos @Inject no RETURN para injetar após o método update (method_19321) executar.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public class CameraMixin {

    /**
     * Runs at RETURN so the handler acts after the camera's own update and that update cannot
     * overwrite its changes within this call.
     */
    @Inject(method = "method_19321", at = @At("RETURN"))
    private void update(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        // The double cast is required because the mixin class is not statically a class_4184.
        CameraHandler.getInstance().onCameraUpdate((class_4184) (Object) this, tickDelta);
    }
}

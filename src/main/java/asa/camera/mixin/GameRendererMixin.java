/*
 * Lets two settings switch off method_3186 on their own, depending on whether it runs inside
 * method_3172 or somewhere else. Hooks at the start and return of method_3172 set and clear a
 * flag, and the hook at the start of method_3186 reads that flag.
 */
package asa.camera.mixin;

import asa.camera.config.LethalConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {
    
    /**
     * Holds true only while method_3172 is running, so onBobView can tell which call path it is
     * on.
     */
    private boolean isRenderingHand = false;
    
    @Inject(method = "method_3172", at = @At("HEAD"))
    private void beforeRenderHand(class_4587 matrices, class_4184 camera, float tickDelta, CallbackInfo ci) {
        isRenderingHand = true;
    }
    
    @Inject(method = "method_3172", at = @At("RETURN"))
    private void afterRenderHand(class_4587 matrices, class_4184 camera, float tickDelta, CallbackInfo ci) {
        isRenderingHand = false;
    }
    
    @Inject(method = "method_3186", at = @At("HEAD"), cancellable = true)
    private void onBobView(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        // With the mod turned off, method_3186 always runs unchanged.
        if (!LethalConfig.enabled) return;
        
        class_310 client = class_310.method_1551();
        if (client.field_1690.method_42448().method_41753()) { // view bobbing enabled in options
            // Example: with handBobbing false and cameraBobbing true, method_3186 is cancelled
            // only while method_3172 is running.
            if (isRenderingHand) {
                if (!LethalConfig.handBobbing) ci.cancel();
            } else {
                if (!LethalConfig.cameraBobbing) ci.cancel();
            }
        }
    }
}

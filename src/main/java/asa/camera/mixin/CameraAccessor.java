/*
 * Lets other code call two class_4184 methods through an interface, by casting a class_4184 to
 * CameraAccessor.
 */
package asa.camera.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker mixin exposing the camera's rotation and position setters.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public interface CameraAccessor {

    /**
     * Takes yaw first and pitch second, the same order method_19325 uses.
     */
    @Invoker("method_19325")
    void invokeSetRotation(float yaw, float pitch);

    @Invoker("method_19327")
    void invokeSetPos(double x, double y, double z);
}

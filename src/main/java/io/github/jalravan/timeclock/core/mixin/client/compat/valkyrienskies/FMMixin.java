/*
 * Intercepts the write to the physics-running flag g inside FM.setArePhysicsRunning. While
 * TimeFreezeHelper reports time as paused for the client's current level, the flag is forced to
 * false and the requested value is dropped. Otherwise the original write goes through unchanged.
 */
package io.github.jalravan.timeclock.core.mixin.client.compat.valkyrienskies;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import io.github.jalravan.timeclock.core.helper.TimeFreezeHelper;

import net.minecraft.class_310;
import net.minecraft.class_638;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.valkyrienskies.core.impl.shadow.FM;

@Mixin(value = FM.class, remap = false)
@Pseudo
public abstract class FMMixin {

    @Shadow private volatile boolean g;

    @WrapWithCondition(method = "setArePhysicsRunning", at = @At(value = "FIELD", target = "Lorg/valkyrienskies/core/impl/shadow/FM;g:Z", opcode = Opcodes.PUTFIELD))
    public boolean pausePhysicsRunning(FM instance, boolean value) {
        class_638 level = class_310.method_1551().field_1687;

        if (TimeFreezeHelper.isTimePaused(level)) {
            // This assignment is needed because returning false skips the original write entirely;
            // without it, g would keep its value from before the pause.
            g = false;
            return false;
        }

        // Returning true lets the wrapped PUTFIELD store the caller's value as normal.
        return true;
    }
}

/*
 * Before class_315 runs method_1636, appends this mod's key bindings to its field_1839 array,
 * skipping any binding whose method_1431 name is already there. Matching by name keeps repeat
 * calls from adding duplicates, and the array is replaced only when something is new.
 */
package com.norvatro.yyzsbackpack.mixin.minecraft.key;

import com.norvatro.yyzsbackpack.client.key.BackpackKeyBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_304;
import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_315.class)
public abstract class GameOptionsMixin {
    @Mutable
    @Final
    @Shadow
    public class_304[] field_1839;

    @Inject(at = @At("HEAD"), method = "method_1636()V")
    private void onInit(CallbackInfo ci) {
        List<class_304> customKeys = BackpackKeyBinding.getAllBindings();
        // Get existing key names to avoid duplicates
        Set<String> existingNames = Arrays.stream(field_1839)
                .map(class_304::method_1431)
                .collect(Collectors.toSet());
        // Only add keys that don't already exist
        List<class_304> toAdd = customKeys.stream()
                .filter(k -> !existingNames.contains(k.method_1431()))
                .toList();
        if (toAdd.isEmpty()) {
            return;
        }
        // For example, 40 existing entries and 2 new ones give a copy of length 42, with the new
        // bindings at indices 40 and 41 in list order.
        class_304[] newMappings = Arrays.copyOf(field_1839, field_1839.length + toAdd.size());
        for (int i = 0; i < toAdd.size(); i++) {
            newMappings[field_1839.length + i] = toAdd.get(i);
        }
        field_1839 = newMappings;
    }
}

// Stand-in for Curios' CuriosApi: each living entity's curios inventory (a "back" slot and two "ring" slots), when Curios is loaded.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModList;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.common.inventory.CurioStacksHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    private CuriosApi() {
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.ofNullable(getCuriosInventoryOrNull(entity));
    }

    @Nullable
    public static ICuriosItemHandler getCuriosInventoryOrNull(LivingEntity entity) {
        if (!ModList.get().isLoaded("curios")) return null;
        // Slots are fixed here (one back, two ring) and made on first request, unlike Curios,
        // whose slot types come from data.
        return INVENTORIES.computeIfAbsent(entity, e -> {
            Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
            curios.put("back", new CurioStacksHandler("back", 1));
            curios.put("ring", new CurioStacksHandler("ring", 2));
            return () -> curios;
        });
    }
}

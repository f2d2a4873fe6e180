// Stand-in for Minecraft's Registry: ids mapped to values; an item takes its id's path as its name.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.entries.put(id, value);
        if (value instanceof Item item) item.named(id.toString().split(":")[1]);
        return value;
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }
}

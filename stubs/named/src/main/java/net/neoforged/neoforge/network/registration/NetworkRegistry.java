// Stand-in for NeoForge's NetworkRegistry: the payload handlers of the server side; fires the registration event at boot.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import standin.loader.BootHook;
import standin.loader.Loader;

public class NetworkRegistry implements BootHook {
    public static final Map<ResourceLocation, IPayloadHandler<?>> SERVER = new LinkedHashMap<>();

    @Override
    public void afterMods() {
        Loader.post(new RegisterPayloadHandlersEvent());
        for (ResourceLocation id : SERVER.keySet()) Loader.report("payload to server: " + id);
    }
}

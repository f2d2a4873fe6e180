/*
 * Sets up the client side of the mod at startup by registering the client packet handlers and
 * adding a reload listener, with a yyzsbackpack identifier, to the resource manager.
 */
package com.norvatro.yyzsbackpack;

import com.norvatro.yyzsbackpack.data.BackpackDataLoaderClient;
import com.norvatro.yyzsbackpack.network.handler.ClientPacketHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

public class BackpackClient implements ClientModInitializer {

    /**
     * Fabric calls this on client startup; it takes no arguments and returns nothing.
     */
    @Override
    public void onInitializeClient() {
        // 注册客户端网络处理程序
        ClientPacketHandler.register();
        // 注册数据重载监听器
        ResourceManagerHelper.get(class_3264.field_14188)
                .registerReloadListener(new BackpackDataLoaderClient.ReloadListener(new class_2960("yyzsbackpack", "client_backpack_data")));
    }
}

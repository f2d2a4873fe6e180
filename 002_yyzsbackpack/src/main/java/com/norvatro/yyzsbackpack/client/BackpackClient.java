/*
 * Supplies the Fabric client entry point, whose initialization runs no code.
 */
package com.norvatro.yyzsbackpack.client;

import net.fabricmc.api.ClientModInitializer;

public class BackpackClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}

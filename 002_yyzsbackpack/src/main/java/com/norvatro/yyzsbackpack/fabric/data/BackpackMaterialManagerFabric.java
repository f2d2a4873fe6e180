/*
 * Reuses the inherited material-loading logic from BackpackMaterialManager unchanged and adds only
 * the fixed ID that Fabric's IdentifiableResourceReloadListener interface requires.
 */
package com.norvatro.yyzsbackpack.fabric.data;

import com.norvatro.yyzsbackpack.data.BackpackMaterialManager;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_2960;

/**
 * Fabric平台的背包材质数据加载器
 * 实现IdentifiableResourceReloadListener以提供Fabric特定的ID
 */
public class BackpackMaterialManagerFabric extends BackpackMaterialManager implements IdentifiableResourceReloadListener {
    
    /**
     * 获取资源重载监听器的ID
     */
    @Override
    public class_2960 getFabricId() {
        // Built from the namespace "yyzsbackpack" and path "backpack_materials"; a new object is
        // returned on every call.
        return class_2960.method_60655("yyzsbackpack", "backpack_materials");
    }
}

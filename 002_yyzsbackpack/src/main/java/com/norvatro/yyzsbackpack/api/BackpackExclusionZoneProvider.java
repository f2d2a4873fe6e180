package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.client.renderer.Rect2i;

/**
 * 背包排除区域提供者接口
 * 提供背包排除区域，避免背包UI渲染在这些区域内
 */
public interface BackpackExclusionZoneProvider {
    
    /**
     * 返回背包不应渲染的排除区域列表
     * 每个Rect2i代表一个矩形区域
     * @return 排除区域列表，如果不需要排除任何区域则返回空列表
     */
    List<Rect2i> getBackpackExclusionZones();
}

/*
 * Four backpack tiers, each with a data name and a default size. getSize asks the material tables
 * by name and uses the default only when neither has an entry, so IRON gives 27 unless data names
 * "iron".
 */
package com.norvatro.yyzsbackpack.item;

import com.norvatro.yyzsbackpack.data.BackpackMaterialManager;

public enum BackpackType {
    IRON("iron", 27),
    GOLD("gold", 36),
    DIAMOND("diamond", 45),
    NETHERITE("netherite", 54);

    private final String name;
    private final int defaultSize;

    BackpackType(String name, int defaultSize) {
        this.name = name;
        this.defaultSize = defaultSize;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return BackpackMaterialManager.getSize(name, defaultSize);
    }
}

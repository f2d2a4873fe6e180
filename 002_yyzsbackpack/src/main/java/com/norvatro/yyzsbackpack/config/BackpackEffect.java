package com.norvatro.yyzsbackpack.config;

/**
 * 背包效果配置类
 */
public class BackpackEffect {
    /**
     * 效果类型
     */
    public String effectType;
    
    /**
     * 效果强度
     */
    public int amplifier;
    
    /**
     * 默认构造函数
     */
    public BackpackEffect() {
        // Defaults to the string "none" rather than null, with amplifier 0, so a bare instance
        // never holds a null type.
        this.effectType = "none";
        this.amplifier = 0;
    }
    
    /**
     * 带参数的构造函数
     * @param effectType 效果类型
     * @param amplifier 效果强度
     */
    public BackpackEffect(String effectType, int amplifier) {
        // Values are stored as given, unchecked; a null type or negative amplifier passes through
        // unchanged.
        this.effectType = effectType;
        this.amplifier = amplifier;
    }
}

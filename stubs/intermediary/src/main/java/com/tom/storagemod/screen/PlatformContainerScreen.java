// Stand-in for Tom's Storage's PlatformContainerScreen: the loader-specific base of its container screens.
package com.tom.storagemod.screen;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_465;

public abstract class PlatformContainerScreen<T extends class_1703> extends class_465<T> {
    public PlatformContainerScreen(T menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }
}

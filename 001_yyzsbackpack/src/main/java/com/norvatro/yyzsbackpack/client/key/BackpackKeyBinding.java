/*
 * Declares two key bindings under one shared category, sort with a -1 key code and open defaulting
 * to GLFW's B key, and hands both out as one fixed-order immutable list.
 */
package com.norvatro.yyzsbackpack.client.key;

import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class BackpackKeyBinding {
    public static final class_304 KEY_SORT = new class_304("key.yyzsbackpack.sort", class_3675.class_307.field_1668, -1, "yyzsbackpack.category");

    public static final class_304 KEY_OPEN = new class_304("key.yyzsbackpack.open", class_3675.class_307.field_1668, GLFW.GLFW_KEY_B, "yyzsbackpack.category");

    public static List<class_304> getAllBindings() {
        return List.of(KEY_SORT, KEY_OPEN);
    }
}

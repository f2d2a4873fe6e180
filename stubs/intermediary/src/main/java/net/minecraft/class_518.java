// Stand-in for Minecraft's RecipeBookProvider (class_518): a screen with a recipe book.
package net.minecraft;

public interface class_518 {
    class_507 method_2659();
}

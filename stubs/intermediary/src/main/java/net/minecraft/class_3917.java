// Stand-in for Minecraft's ScreenHandlerType (class_3917): the menu types the callers name.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> field_17326 = new class_3917<>("generic_9x3");
    public static final class_3917<class_1706> field_17329 = new class_3917<>("anvil");
    public static final class_3917<class_1704> field_17330 = new class_3917<>("beacon");
    public static final class_3917<class_3705> field_17331 = new class_3917<>("blast_furnace");
    public static final class_3917<class_1708> field_17332 = new class_3917<>("brewing_stand");
    public static final class_3917<class_1714> field_17333 = new class_3917<>("crafting");
    public static final class_3917<class_3858> field_17335 = new class_3917<>("furnace");
    public static final class_3917<class_3706> field_17342 = new class_3917<>("smoker");
    public static final class_3917<class_4862> field_22484 = new class_3917<>("smithing");
    public static final class_3917<class_8881> field_46790 = new class_3917<>("crafter_3x3");
    private final String name;

    /**
     * Takes only a name; the game's constructor takes a menu factory and required features
     * instead.
     */
    public class_3917(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

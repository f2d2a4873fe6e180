// Stand-in for Minecraft's GenericContainerScreen (class_476): the chest screen, its background in two draws.
package net.minecraft;

public class class_476 extends class_465<class_1707> implements class_3936<class_1707> {
    private static final class_2960 field_2861 = class_2960.method_60655("minecraft", "textures/gui/container/generic_54.png");
    private final int field_2864;

    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2864 = handler.method_17388();
        // The game also sets the inventory title's y to this minus 94.
        this.field_2779 = 114 + field_2864 * 18;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(field_2861, field_2776, field_2800, 0, 0, field_2792, field_2864 * 18 + 17);
        context.method_25302(field_2861, field_2776, field_2800 + field_2864 * 18 + 17, 0, 126, field_2792, 96);
    }
}

// Stand-in for Minecraft's ForgingScreenHandler (class_4861): inputs, output, player slots (anvil, smithing).
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1277 field_22480;
    protected final class_1277 field_22479 = new class_1277(1);
    private final int inputs;

    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId);
        this.inputs = type == class_3917.field_22484 ? 3 : 2;
        this.field_22480 = new class_1277(inputs);
        // Smithing inputs reuse anvil spacing; the game's sit at x 8, 26, 44.
        for (int i = 0; i < inputs; i++) {
            method_7621(new class_1735(field_22480, i, 27 + i * 49, 47));
        }
        method_7621(new class_1735(field_22479, 0, 134, 47));
        addInventorySlots(playerInventory, 8, 84);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMoveBetween(index, inputs + 1);
    }
}

// Stand-in for Minecraft's LockableContainerBlockEntity (class_2624): a block entity holding stacks.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263 {
    private final class_1277 stacks;

    protected class_2624(int size) {
        this.stacks = new class_1277(size);
    }

    @Override
    public int method_5439() {
        return stacks.method_5439();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.method_5438(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Only forwards; the game's also caps count, marks dirty.
        stacks.method_5447(slot, stack);
    }
}

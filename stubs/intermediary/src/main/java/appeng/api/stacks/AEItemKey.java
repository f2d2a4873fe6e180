// Stand-in for AE2's AEItemKey: an item type (item and components) as an ME storage key.
package appeng.api.stacks;

import net.minecraft.class_1799;

public final class AEItemKey extends AEKey {
    private final class_1799 stack;

    private AEItemKey(class_1799 stack) {
        this.stack = stack.method_46651(1);
    }

    public static AEItemKey of(class_1799 stack) {
        return stack.method_7960() ? null : new AEItemKey(stack);
    }

    public class_1799 toStack() {
        return toStack(1);
    }

    public class_1799 toStack(int count) {
        return stack.method_46651(count);
    }

    @Override
    public int getMaxStackSize() {
        return stack.method_7914();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AEItemKey k && class_1799.method_31577(stack, k.stack);
    }

    @Override
    public int hashCode() {
        return stack.method_7909().hashCode();
    }
}

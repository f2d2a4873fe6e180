// Stand-in for AE2's AEKey: a kind of thing an ME storage counts (items here).
package appeng.api.stacks;

public abstract class AEKey {
    public abstract int getMaxStackSize();
}

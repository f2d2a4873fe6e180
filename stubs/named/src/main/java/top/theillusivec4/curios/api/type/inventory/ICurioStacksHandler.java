// Stand-in for Curios' ICurioStacksHandler: one slot type (identifier, stacks, slot count).
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();

    int getSlots();

    String getIdentifier();
}

// Stand-in for Curios' CurioStacksHandler: one slot type and its stacks.
package top.theillusivec4.curios.common.inventory;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CurioStacksHandler implements ICurioStacksHandler {
    private final String identifier;
    private final DynamicStackHandler stacks;

    public CurioStacksHandler(String identifier, int slots) {
        this.identifier = identifier;
        this.stacks = new DynamicStackHandler(slots);
    }

    @Override
    public IDynamicStackHandler getStacks() {
        return stacks;
    }

    @Override
    public int getSlots() {
        return stacks.getSlots();
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }
}

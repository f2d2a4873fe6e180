// Stand-in for Curios' CuriosMenu: armor (inventory 39..36), offhand (40), the player's inventory, then one page of curio slots.
package top.theillusivec4.curios.common.inventory.container;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.common.inventory.CurioSlot;

public class CuriosMenu extends AbstractContainerMenu {
    public final Player player;
    private final Inventory playerInventory;

    public CuriosMenu(int containerId, Inventory playerInventory) {
        super(null, containerId);
        this.playerInventory = playerInventory;
        this.player = playerInventory.player;
        setPage(0);
    }

    /**
     * The page argument is ignored and all curio slots are added, back at y 12 and rings at 30 and
     * 48, unlike Curios, which pages them.
     */
    public void setPage(int page) {
        slots.clear();
        for (int k = 0; k < 4; k++) {
            addSlot(new Slot(playerInventory, 39 - k, 8, 8 + k * 18));
        }
        addSlot(new Slot(playerInventory, 40, 77, 62));
        addStandardInventorySlots(playerInventory, 8, 84);
        ICuriosItemHandler curios = CuriosApi.getCuriosInventoryOrNull(player);
        if (curios == null) return;
        int y = 12;
        for (ICurioStacksHandler handler : curios.getCurios().values()) {
            for (int i = 0; i < handler.getSlots(); i++, y += 18) {
                addSlot(new CurioSlot(player, handler.getStacks(), i, handler.getIdentifier(), -18, y));
            }
        }
    }
}

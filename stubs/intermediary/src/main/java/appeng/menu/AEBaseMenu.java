// Stand-in for AE2's AEBaseMenu: the base of AE2's menus, opened on a host; the player's slots come first.
package appeng.menu;

import appeng.api.networking.security.IActionSource;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;

public abstract class AEBaseMenu extends class_1703 {
    private final class_1661 playerInventory;
    protected final Object host;

    public AEBaseMenu(class_3917<?> menuType, int id, class_1661 playerInventory, Object host) {
        super(menuType, id);
        this.playerInventory = playerInventory;
        this.host = host;
        addInventorySlots(playerInventory, 8, 84);
    }

    public IActionSource getActionSource() {
        return new IActionSource(playerInventory.field_7546);
    }
}

// Stand-in for Curios' CurioSlot: a menu slot over one curio stack, owned by a player.
package top.theillusivec4.curios.common.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.items.SlotItemHandler;

import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CurioSlot extends SlotItemHandler {
    private final Player player;
    private final String identifier;

    public CurioSlot(Player player, IDynamicStackHandler handler, int index, String identifier, int xPosition, int yPosition) {
        super(handler, index, xPosition, yPosition);
        this.player = player;
        this.identifier = identifier;
    }
}

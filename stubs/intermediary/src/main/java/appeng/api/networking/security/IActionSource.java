// Stand-in for AE2's IActionSource: who acts on a storage (the menu's player).
package appeng.api.networking.security;

import net.minecraft.class_1657;

public record IActionSource(class_1657 player) {
}

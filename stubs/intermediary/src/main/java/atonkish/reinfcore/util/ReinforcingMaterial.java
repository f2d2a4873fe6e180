// Stand-in for Reinforced Core's ReinforcingMaterial: a material and its storage size.
package atonkish.reinfcore.util;

public record ReinforcingMaterial(String getName, int getSize) {
}

// Stand-in for Minecraft 1.21.11's Identifier (the renamed ResourceLocation).
package net.minecraft.resources;

public class Identifier extends ResourceLocation {
    public Identifier(String namespace, String path) {
        super(namespace, path);
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }
}

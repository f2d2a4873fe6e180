// Stand-in for NeoForge's RegisterEvent: posted on the mod buses once the mods are constructed.
package net.neoforged.neoforge.registries;

/**
 * Empty here, unlike NeoForge's RegisterEvent, which gives the registry key and a register method.
 */
public class RegisterEvent {
}

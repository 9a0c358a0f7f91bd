// Stand-in for Forge's RegisterEvent, posted on the MOD bus once the mods are constructed.
package net.minecraftforge.registries;

public class RegisterEvent {}

// Stand-in for FML's FMLInitializationEvent: a load phase, handed to the mods' @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {}

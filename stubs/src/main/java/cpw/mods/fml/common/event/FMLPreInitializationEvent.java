// Stand-in for FML's FMLPreInitializationEvent: a load phase, handed to the mods' @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {}

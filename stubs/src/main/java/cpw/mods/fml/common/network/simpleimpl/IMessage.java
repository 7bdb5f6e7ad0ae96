// Stand-in for FML's IMessage: a packet of a SimpleNetworkWrapper channel.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessage {}

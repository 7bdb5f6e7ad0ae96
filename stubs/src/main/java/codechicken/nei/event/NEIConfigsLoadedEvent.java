// Stand-in for NEI's NEIConfigsLoadedEvent: posted once NEI has loaded its plugins.
package codechicken.nei.event;

import cpw.mods.fml.common.eventhandler.Event;

public class NEIConfigsLoadedEvent extends Event {}

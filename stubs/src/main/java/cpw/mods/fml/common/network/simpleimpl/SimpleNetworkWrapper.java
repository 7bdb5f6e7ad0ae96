// Stand-in for FML's SimpleNetworkWrapper: a channel whose packets reach the handler registered for their class
// on the receiving side. Client and server share this JVM, so a packet is handed over, not serialized.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleNetworkWrapper {

    private final Map<Class<?>, Class<?>> serverHandlers = new ConcurrentHashMap<>();

    public SimpleNetworkWrapper(String channel) {}

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        if (side == Side.SERVER) {
            serverHandlers.put(message, handler);
        }
    }

    @SuppressWarnings("unchecked")
    public void sendToServer(IMessage message) {
        Class<?> handler = serverHandlers.get(message.getClass());
        if (handler == null) {
            return;
        }
        try {
            ((IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance())
                    .onMessage(message, new MessageContext(Side.SERVER));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/* Stand-in for Forge's SimpleNetworkWrapper: a message sent is written to a ByteBuf, read into a new instance and handed to the handler registered for the receiving side. */
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
	public final Map<Side, Map<Class<?>, IMessageHandler<?, ?>>> handlers = new EnumMap<>(Side.class);

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side)
	{
		try
		{
			handlers.computeIfAbsent(side, s -> new HashMap<>()).put(message, handler.newInstance());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The client handler runs at once on this thread and its reply is dropped, where Forge sends a
	 * packet and returns replies to the sender.
	 */
	@SuppressWarnings("unchecked")
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		try
		{
			ByteBuf buf = Unpooled.buffer();
			message.toBytes(buf);
			IMessage received = message.getClass().newInstance();
			received.fromBytes(buf);
			((IMessageHandler<IMessage, ?>) handlers.get(Side.CLIENT).get(message.getClass())).onMessage(received, new MessageContext(null, Side.CLIENT));
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}

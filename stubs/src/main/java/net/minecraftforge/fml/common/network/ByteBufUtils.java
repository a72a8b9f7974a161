/* Stand-in for Forge's ByteBufUtils: writes and reads a tag through Java serialization. */
package net.minecraftforge.fml.common.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	/**
	 * Writes a Java object stream, unlike Forge, which writes the tag in NBT binary form.
	 */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		try(ObjectOutputStream out = new ObjectOutputStream(new ByteBufOutputStream(to)))
		{
			out.writeObject(tag);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		try(ObjectInputStream in = new ObjectInputStream(new ByteBufInputStream(from)))
		{
			return (NBTTagCompound) in.readObject();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}
}

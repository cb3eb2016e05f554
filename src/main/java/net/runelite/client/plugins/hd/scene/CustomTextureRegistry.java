package net.runelite.client.plugins.hd.scene;

import com.evnebex.cache.UvModelStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.runelite.client.plugins.hd.data.materials.Material;

/**
 * Fixed custom texture slots. Each slot maps, by name, to a {@link Material}
 * entry {@code Material.CUSTOM_N}.
 *
 * Whether a given slot actually contains anything is decided at runtime, by
 * whether an image file exists for it in {@link UvModelStore#textureDirectory()}.
 */
public final class CustomTextureRegistry
{
	/**
	 * How many {@code Material.CUSTOM_N} entries this registry resolves to a
	 * {@link Material}.
	 */
	public static final int SLOT_COUNT = 128;

	/**
	 * Filled once by the static block below; every entry is non-null, since a missing entry
	 * defaults to Material.NONE.
	 */
	private static final Material[] SLOTS = new Material[SLOT_COUNT];

	static
	{
		for (int slot = 0; slot < SLOT_COUNT; slot++)
		{
			// Look each slot's entry up by name rather than relying on its ordinal.
			Material material = Material.NONE;
			try
			{
				material = Material.valueOf("CUSTOM_" + slot);
			}
			catch (IllegalArgumentException e)
			{
				// The enum has no such entry; the slot stays Material.NONE.
			}
			SLOTS[slot] = material;
		}
	}

	private CustomTextureRegistry()
	{
	}

	/**
	 * The {@link Material} assigned to a custom slot, or {@link Material#NONE} for
	 * an out-of-range id.
	 */
	public static Material material(int customId)
	{
		// Negative or too-large ids return NONE instead of throwing
		// ArrayIndexOutOfBoundsException.
		return customId >= 0 && customId < SLOT_COUNT ? SLOTS[customId] : Material.NONE;
	}

	/**
	 * Whether {@code material} is one of the {@code Material.CUSTOM_N} entries,
	 * rather than any other material.
	 */
	public static boolean isCustom(Material material)
	{
		return slotOf(material) != -1;
	}

	/**
	 * The slot index a {@code Material.CUSTOM_N} entry refers to (the {@code N} in
	 * its name), or {@code -1} for any other material.
	 */
	public static int slotOf(Material material)
	{
		String name = material.name();
		if (!name.startsWith("CUSTOM_"))
		{
			return -1;
		}

		try
		{
			// CUSTOM_12 gives 12. A suffix at or above SLOT_COUNT still parses, so this can return
			// a slot that material() never resolves.
			return Integer.parseInt(name.substring("CUSTOM_".length()));
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	/** Where {@code slot}'s image is read from, regardless of whether it exists. */
	private static File imageFile(int slot)
	{
		// Slot 5 maps to 5.png inside the texture directory.
		return new File(UvModelStore.textureDirectory(), slot + ".png");
	}

	/** Whether an image file exists for {@code material}'s slot. */
	public static boolean hasImage(Material material)
	{
		int slot = slotOf(material);
		// isFile is false both for a missing path and for a directory with that name.
		return slot != -1 && imageFile(slot).isFile();
	}

	/**
	 * Reads {@code material}'s slot's image, or {@code null} if there is none --
	 * or if there is one but it could not be read. A read failure is treated
	 * exactly like an absent file rather than thrown.
	 */
	public static BufferedImage loadImage(Material material)
	{
		int slot = slotOf(material);
		if (slot == -1)
		{
			return null;
		}

		File file = imageFile(slot);
		if (!file.isFile())
		{
			return null;
		}

		try
		{
			// ImageIO.read also returns null when no installed reader recognizes the file's
			// format.
			return ImageIO.read(file);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}

/*
 * Draws a glow around the equipped-item model of each player and NPC on every overlay frame, but
 * only while ClientConstants.allowGlow is set. Each entity is kept only if it is this client's own
 * entity class, has a glow model and has a local location. It is then drawn by the shared renderer
 * at its tile position, ground height and current orientation, using the fixed EquippedItemGlow
 * colour, radius and maximum alpha. render always returns null.
 */
package net.runelite.client.plugins.equippedglow;

import com.evnebex.ClientConstants;
import com.evnebex.entity.EquippedItemGlow;
import com.evnebex.entity.EquippedItemGlowRenderer;
import com.evnebex.entity.Npc;
import com.evnebex.entity.model.Model;

import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;

public class EquippedItemGlowOverlay extends Overlay
{
	private final Client client;
	private final EquippedItemGlowRenderer renderer = new EquippedItemGlowRenderer();

	@Inject
	private EquippedItemGlowOverlay(Client client)
	{
		this.client = client;
		// The dynamic position and above-scene layer let the glow be drawn in scene coordinates on
		// top of the 3D world.
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.ABOVE_SCENE);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		if (!ClientConstants.allowGlow)
		{
			return null;
		}

		for (Player player : client.getPlayers())
		{
			// Players from the API may be other implementations; only this client's own Player
			// class provides getEquippedGlowModel.
			if (!(player instanceof com.evnebex.entity.Player))
			{
				continue;
			}

			drawPlayer((com.evnebex.entity.Player) player);
		}

		for (NPC npc : client.getNpcs())
		{
			if (!(npc instanceof Npc))
			{
				continue;
			}

			drawNpc((Npc) npc);
		}

		return null;
	}

	private void drawPlayer(com.evnebex.entity.Player player)
	{
		// Hidden players are skipped; drawNpc has no such check.
		if (!player.visible)
		{
			return;
		}

		Model model = player.getEquippedGlowModel();
		if (model == null)
		{
			return;
		}

		LocalPoint lp = player.getLocalLocation();
		if (lp == null)
		{
			return;
		}

		// Ground height under the entity's tile on the current plane anchors the model vertically.
		int height = Perspective.getTileHeight(client, lp, client.getPlane());

		// The face range 0..getFaceCount() draws the whole glow model.
		renderer.draw(
			client,
			model,
			0,
			model.getFaceCount(),
			lp.getX(),
			lp.getY(),
			height,
			player.getCurrentOrientation(),
			EquippedItemGlow.GLOW_COLOR,
			EquippedItemGlow.GLOW_RADIUS,
			EquippedItemGlow.GLOW_MAX_ALPHA
		);
	}

	private void drawNpc(Npc npc)
	{
		Model model = npc.getEquippedGlowModel();
		if (model == null)
		{
			return;
		}

		LocalPoint lp = npc.getLocalLocation();
		if (lp == null)
		{
			return;
		}

		int height = Perspective.getTileHeight(client, lp, client.getPlane());

		renderer.draw(
			client,
			model,
			0,
			model.getFaceCount(),
			lp.getX(),
			lp.getY(),
			height,
			npc.getCurrentOrientation(),
			EquippedItemGlow.GLOW_COLOR,
			EquippedItemGlow.GLOW_RADIUS,
			EquippedItemGlow.GLOW_MAX_ALPHA
		);
	}
}

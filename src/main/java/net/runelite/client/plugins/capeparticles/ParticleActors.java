/*
 * Reads equipment, visibility, appearance key and size scale from an actor. Each helper branches
 * on Player; equipment and appearance cast any other actor to Npc.
 */
package net.runelite.client.plugins.capeparticles;

import com.evnebex.entity.Entity;
import com.evnebex.entity.Npc;
import com.evnebex.entity.Player;

final class ParticleActors
{
	private ParticleActors()
	{
	}

	static int[] equipment(Entity actor)
	{
		return actor instanceof Player ? ((Player) actor).equipment : ((Npc) actor).equipment;
	}

	static boolean visible(Entity actor, CapeParticlesConfig config)
	{
		if (actor instanceof Player)
		{
			Player p = (Player) actor;
			// A player counts only when visible, without an NPC definition and not in reference
			// pose.
			return p.visible && p.npcDefinition == null && !p.reference_pose;
		}
		if (actor instanceof Npc)
		{
			Npc n = (Npc) actor;
			// NPCs qualify only with the mini-me option on, a player appearance and a definition.
			return config.miniMeEnabled() && n.hasPlayerAppearance && n.desc != null;
		}
		return false;
	}

	static long appearance(Entity actor)
	{
		return actor instanceof Player ? ((Player) actor).getEffectAppearanceKey()
			: ((Npc) actor).appearance_offset;
	}

	static double scale(Entity actor)
	{
		// For example, a heightScale of 192 gives 1.5; players and NPCs without a definition give
		// 1.
		return actor instanceof Npc && ((Npc) actor).desc != null ? ((Npc) actor).desc.heightScale / 128.0 : 1;
	}
}

/*
 * Stand-in for the plugin host's RSDirectByteArrayCopier type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.rs.api;

public interface RSDirectByteArrayCopier extends RSAbstractByteArrayCopier
{
}

/*
 * Declares the byte-array get/set pair that concrete copiers implement.
 */
package com.evnebex.net;

import net.runelite.rs.api.RSAbstractByteArrayCopier;

public abstract class AbstractByteArrayCopier implements RSAbstractByteArrayCopier {
    public abstract byte[] get();

    public abstract void set(byte[] data);
}

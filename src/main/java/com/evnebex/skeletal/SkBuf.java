package com.evnebex.skeletal;

// big-endian reader over one skeletal record; reading past the end throws
final class SkBuf
{
	private final byte[] data;
	private int pos;

	SkBuf(byte[] data)
	{
		this.data = data;
	}

	int u8()
	{
		return data[pos++] & 0xFF;
	}

	int u16()
	{
		return u8() << 8 | u8();
	}

	int s16()
	{
		return (short) u16();
	}

	int s32()
	{
		return u16() << 16 | u16();
	}

	float f32()
	{
		return Float.intBitsToFloat(s32());
	}
}

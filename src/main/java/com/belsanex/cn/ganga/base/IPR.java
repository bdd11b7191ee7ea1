package com.belsanex.cn.ganga.base;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads big-endian values from a byte array.
 */
public class IPR {
	private final DataInputStream in;

	public IPR(byte[] data) {
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	public int readI32() throws IOException {
		return in.readInt();
	}

	/** A UTF-8 string after its length, which takes lengthSize bytes. */
	public String readUTF8AsStringWithLength(int lengthSize) throws IOException {
		int length = 0;
		for (int i = 0; i < lengthSize; i++)
			length = (length << 8) | in.readUnsignedByte();
		byte[] bytes = new byte[length];
		in.readFully(bytes);
		return new String(bytes, "UTF-8");
	}
}

package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes of a resource in memory.
 */
public class IPW extends ByteArrayOutputStream {
}

package com.belsanex.cn.ganga.btgame.config;

/**
 * The byte-coded name of the channel config; this build ships no config, so it names none.
 */
final class ConfigResourceName {
	static final byte[] resourceName = {};
}

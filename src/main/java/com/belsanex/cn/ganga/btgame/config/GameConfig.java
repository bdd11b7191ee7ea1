/*
 * Holds the app id, app key and server id that the BTGame stubs share, as a singleton built
 * lazily. getInstance reads a bundled resource through readConfigData and decodes it with
 * IBH.decodeXorVB1. It checks a fixed 32-bit header, then reads appId and appKey as
 * length-prefixed UTF-8 strings. serverId starts at "1" and BTGameExtend.setRoleData replaces it
 * later.
 */
package com.belsanex.cn.ganga.btgame.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class GameConfig {
	private static GameConfig instance;
	public String appId = "";
	public String appKey = "";
	public String serverId = "1";
	
	public static GameConfig getInstance() {
		if (instance == null) {
			try {
				// The instance is assigned before parsing, so any failure, including the null from
				// readConfigData or a header mismatch, leaves an object with the empty defaults,
				// and later calls return it without reading again.
				instance = new GameConfig();
				byte[] cp = IBH.decodeXorVB1(readConfigData().toByteArray(), 7);
				IPR ins = new IPR(cp);
				if(ins.readI32() != -1995896575)
					throw new Exception();
				instance.appId = ins.readUTF8AsStringWithLength(2);
				instance.appKey = ins.readUTF8AsStringWithLength(2);
			} catch (Throwable throwable) {
				new Exception("don't find the necessary configuration file").printStackTrace();
			}
		}

		return instance;
	}

	private static IPW readConfigData() {
		InputStream stream = null;
		IPW ins = null;
		try {
			stream = GameConfig.class.getResourceAsStream(IR.Base() + new String(ConfigResourceName.resourceName));
			ins = new IPW();
			byte[] buffer = new byte[1024];
			int ts;
			while((ts = stream.read(buffer, 0, buffer.length)) >= 0)
				ins.write(buffer, 0, ts);
		} catch (Throwable throwable) {
			ins = null;
		} finally{
			try{
				if(stream != null)
					stream.close();
			}catch (Throwable throwable){
			}
		}
		return ins;
	}
}

/*
 * Listener that receives a download's progress as a single long value.
 */
package com.dortano.cocos.library.base;

public interface IDownloadProgressListener {

	public void onProgressChanged(long doneProgress);
	
}

// Stand-in for the BT game SDK's payment request.
package com.quavizo.sdk.model;

public class PayParams {
	public String extendsinfo;
	public String username;
	public String token;
	public String serverid;
	public float amount;

	@Override
	public String toString() {
		return "amount=" + amount + " username=" + username + " token=" + token + " serverid=" + serverid
				+ " extendsinfo=" + extendsinfo;
	}
}

/*
 * Holds a title and content pair that can be read through getters only.
 */
package com.lansator.sportsapp.model.socket;

import java.io.Serializable;

public class MessageDataFastReply implements Serializable {

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
}

/*
 * Signals a source failure by string resource ID; the message shows only the numeric ID, so
 * callers use getMessageId to look up the text.
 */
package com.dratevan.base.source;

public final class SourceException extends Exception {
	
	private final int messageId;
	
	public SourceException(int messageId) {
		super(String.format("Message ID %d", messageId));
		this.messageId = messageId;
	}
	
	public SourceException(int messageId, Throwable cause) {
		super(String.format("Message ID %d", messageId), cause);
		this.messageId = messageId;
	}
	
	public int getMessageId() {
		return messageId;
	}

}

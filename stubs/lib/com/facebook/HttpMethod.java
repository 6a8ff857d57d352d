/*
 * Stand-in for com.facebook.HttpMethod of the Facebook Android SDK 3.x, written for this project.
 */
package com.facebook;

public enum HttpMethod {
	/**
	 * The SDK's enum also has DELETE.
	 */
	GET, POST
}

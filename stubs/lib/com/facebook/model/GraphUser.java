/*
 * Stand-in for com.facebook.model.GraphUser of the Facebook Android SDK 3.x, written for this
 * project: a Graph user. The game reads its fields through getProperty only.
 */
package com.facebook.model;

/**
 * Declares none of the SDK's getters, such as getId or getName.
 */
public interface GraphUser extends GraphObject {
}

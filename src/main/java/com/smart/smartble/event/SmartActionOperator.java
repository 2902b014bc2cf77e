package com.smart.smartble.event;

/**
 * Declares no members and does not implement ISmartActionOperator.
 */
public class SmartActionOperator {
}

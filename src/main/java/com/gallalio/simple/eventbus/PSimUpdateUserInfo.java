/*
 * An empty event type with no fields or methods; only its type matters.
 */
package com.gallalio.simple.eventbus;

public class PSimUpdateUserInfo {
}

/*
 * Carries no data; subscribers recognise it by its class alone.
 */
package com.welvarix.live.eventbus;

public class ImLoginEvent {
}

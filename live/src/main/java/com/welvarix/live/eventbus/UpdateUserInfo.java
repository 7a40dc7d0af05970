/*
 * Fieldless event; receivers act on its arrival, not on any content.
 */
package com.welvarix.live.eventbus;

public class UpdateUserInfo {
}

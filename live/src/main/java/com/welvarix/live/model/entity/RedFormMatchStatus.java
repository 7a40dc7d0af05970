/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class RedFormMatchStatus implements Serializable {
}

/*
 * Declares an empty Serializable type, so no field of its payload is kept.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class CodeMsg implements Serializable {
}

/*
 * Serializable type with no fields or methods of its own.
 */
package com.gallalio.common.model;

import java.io.Serializable;

public class NoUnderLineSpan implements Serializable {
}

/*
 * Declares no fields, so instances carry no data of their own.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimCodeMsg implements Serializable {
}

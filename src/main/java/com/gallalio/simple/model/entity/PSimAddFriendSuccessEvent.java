/*
 * Holds no fields or methods, so an instance carries meaning only through its type.
 */
package com.gallalio.simple.model.entity;

public class PSimAddFriendSuccessEvent {
}

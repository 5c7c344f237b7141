/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.nortafen.shop.me.changePhone.entity;

import java.io.Serializable;

public class ChangePhoneData implements Serializable {
}

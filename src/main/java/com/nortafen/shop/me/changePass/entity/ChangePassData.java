/*
 * Empty class with no fields, methods or explicit constructors.
 */
package com.nortafen.shop.me.changePass.entity;

public class ChangePassData {
}

/*
 * Subclass of MeizuPushReceiver that adds no members, so all handling is inherited.
 */
package com.nortafen.shop.receive;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}

/*
 * A FileProvider subclass with no added behaviour, giving the file-sharing provider its own class
 * name.
 */
package com.studio.sfkr.healthier.common.util;

import android.support.v4.content.FileProvider;

public class WeChatShareProvider extends FileProvider {}

/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class SceneInfo {
}

/*
 * Read-only contract exposing an article's title, image and URL strings.
 */
package com.studio.sfkr.healthier.data.bean;

public interface ArticalAble {
    String getTitle();
    String getImage();
    String getUrl();
}

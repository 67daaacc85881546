package com.studio.sfkr.healthier.common.net.support.bean.base;

/**
 * Request body of a new comment; the target type travels in the URL.
 */
public class CommentEntity {
}

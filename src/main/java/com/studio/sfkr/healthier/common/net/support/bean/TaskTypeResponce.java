/*
 * Adds no members; it is TaskTypeListResponse under a second name.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class TaskTypeResponce extends TaskTypeListResponse {
}

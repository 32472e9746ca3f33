/*
 * Adds nothing to BaseJSON, so only retCode and the other head fields are read.
 */
package com.cytatia.onlinered.bean;

public class CelebrityRecommendBean extends BaseJSON {
}

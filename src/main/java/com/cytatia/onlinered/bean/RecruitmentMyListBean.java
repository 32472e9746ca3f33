/*
 * Adds nothing of its own; only BaseJSON's fields are available.
 */
package com.cytatia.onlinered.bean;

public class RecruitmentMyListBean extends BaseJSON {
}

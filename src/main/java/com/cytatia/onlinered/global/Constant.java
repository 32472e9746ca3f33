/*
 * Declares an empty class with no members.
 */
package com.cytatia.onlinered.global;

public class Constant {
}

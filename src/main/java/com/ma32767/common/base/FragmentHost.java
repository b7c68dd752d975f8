/*
 * Empty marker interface with no members of its own.
 */
package com.ma32767.common.base;

public interface FragmentHost {
}

package com.galvanex.sino.base;

/**
 * Base of the four main tab fragments and the moment search fragments. Despite its name it is a
 * fragment: an app-level base over MyBaseFragment that declares no members of its own.
 */
public abstract class BaseActivity2 extends MyBaseFragment {


}
